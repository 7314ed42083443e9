/*
 * Concrete binding for the race page. A static table maps 34 view ids to slot numbers, and the
 * constructor forwards 32 views to FragmentRaceBinding's final fields. One dirty flag, guarded by
 * this object's lock, records a pending rebind. invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.csch.moneywalk.R;

public class FragmentRaceBindingImpl extends FragmentRaceBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids in slots 1 to 34; slots 4 and 31 are not kept in fields.
        sViewsWithIds = new SparseIntArray();
        // Each key is a resource id and each value its slot. Slots do not match constructor order:
        // iv_rule is slot 1 but the second view argument, and iv_free_enroll_ad, the first
        // argument, is slot 17.
        sViewsWithIds.put(R.id.iv_rule, 1);
        sViewsWithIds.put(R.id.tv_race_step, 2);
        sViewsWithIds.put(R.id.lav_run, 3);
        sViewsWithIds.put(R.id.tv_race_title, 4);
        sViewsWithIds.put(R.id.tv_1000, 5);
        sViewsWithIds.put(R.id.tv_3000, 6);
        sViewsWithIds.put(R.id.tv_8000, 7);
        sViewsWithIds.put(R.id.iv_stage_1, 8);
        sViewsWithIds.put(R.id.iv_stage_2, 9);
        sViewsWithIds.put(R.id.iv_stage_3, 10);
        sViewsWithIds.put(R.id.tv_race_after_day, 11);
        sViewsWithIds.put(R.id.tv_race_after_day_des, 12);
        // Slots 13 to 15 run hour, min, mill, which is not the constructor's hour, mill, min
        // order.
        sViewsWithIds.put(R.id.tv_hour, 13);
        sViewsWithIds.put(R.id.tv_min, 14);
        sViewsWithIds.put(R.id.tv_mill, 15);
        sViewsWithIds.put(R.id.rl_free_enroll, 16);
        sViewsWithIds.put(R.id.iv_free_enroll_ad, 17);
        sViewsWithIds.put(R.id.ll_gold, 18);
        sViewsWithIds.put(R.id.tv_free_enroll_gold, 19);
        sViewsWithIds.put(R.id.ll_ad_container, 20);
        sViewsWithIds.put(R.id.rl_today, 21);
        sViewsWithIds.put(R.id.tv_race_current_day, 22);
        sViewsWithIds.put(R.id.tv_enroll_num, 23);
        sViewsWithIds.put(R.id.tv_race_going_complete_num, 24);
        sViewsWithIds.put(R.id.tv_ongoing_income, 25);
        sViewsWithIds.put(R.id.tv_race_going_join_num, 26);
        sViewsWithIds.put(R.id.tv_ongoing_total_red_wall, 27);
        sViewsWithIds.put(R.id.rl_yesterday, 28);
        sViewsWithIds.put(R.id.tv_race_before_day, 29);
        sViewsWithIds.put(R.id.tv_before_total_income, 30);
        sViewsWithIds.put(R.id.ll_before, 31);
        sViewsWithIds.put(R.id.tv_current_date, 32);
        sViewsWithIds.put(R.id.tv_before_join_num, 33);
        sViewsWithIds.put(R.id.tv_get_reward, 34);
    }

    public FragmentRaceBindingImpl(Object bindingComponent, View root, ImageView ivFreeEnrollAd,
            ImageView ivRule, ImageView ivStage1, ImageView ivStage2, ImageView ivStage3,
            LottieAnimationView lavRun, LinearLayout llAdContainer, LinearLayout llGold,
            RelativeLayout rlFreeEnroll, RelativeLayout rlToday, RelativeLayout rlYesterday,
            TextView tv1000, TextView tv3000, TextView tv8000, TextView tvBeforeJoinNum,
            TextView tvBeforeTotalIncome, TextView tvCurrentDate, TextView tvEnrollNum,
            TextView tvFreeEnrollGold, TextView tvGetReward, TextView tvHour, TextView tvMill,
            TextView tvMin, TextView tvOngoingIncome, TextView tvOngoingTotalRedWall,
            TextView tvRaceAfterDay, TextView tvRaceAfterDayDes, TextView tvRaceBeforeDay,
            TextView tvRaceCurrentDay, TextView tvRaceGoingCompleteNum,
            TextView tvRaceGoingJoinNum, TextView tvRaceStep) {
        // Every argument goes to FragmentRaceBinding unchanged and in the same order: 32 views
        // after the component and the root.
        super(bindingComponent, root, ivFreeEnrollAd, ivRule, ivStage1, ivStage2, ivStage3, lavRun,
                llAdContainer, llGold, rlFreeEnroll, rlToday, rlYesterday, tv1000, tv3000, tv8000,
                tvBeforeJoinNum, tvBeforeTotalIncome, tvCurrentDate, tvEnrollNum, tvFreeEnrollGold,
                tvGetReward, tvHour, tvMill, tvMin, tvOngoingIncome, tvOngoingTotalRedWall,
                tvRaceAfterDay, tvRaceAfterDayDes, tvRaceBeforeDay, tvRaceCurrentDay,
                tvRaceGoingCompleteNum, tvRaceGoingJoinNum, tvRaceStep);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding ever sets, so any nonzero value means a full
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Requested after leaving the synchronized block, so the base's rebind path is entered
        // without this monitor held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this page; the call returns true for any id and does not
        // store the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base, so no field ever reports a change and false
        // is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; the views keep whatever callers last wrote
            // to them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
