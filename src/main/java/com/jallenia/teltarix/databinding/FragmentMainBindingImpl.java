/*
 * Concrete binding for the main fragment. The constructor passes its 29 references unchanged and
 * in the same order to FragmentMainBinding, which stores them, and a static table assigns 31 view
 * ids to slots 2 through 32. mDirtyFlags carries one bit: invalidateAll sets it under the instance
 * lock and then calls requestRebind, and hasPendingBindings reports whether it is set.
 * executeBindings clears the bit without writing to any view, so a rebind here only resets state.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.csch.moneywalk.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * Thirty-one ids take slots 2 to 32 with no repeats, and seize_gold_item1 to seize_gold_item5
     * take slots 2 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seize_gold_item1, 2);
        sViewsWithIds.put(R.id.seize_gold_item2, 3);
        sViewsWithIds.put(R.id.seize_gold_item3, 4);
        sViewsWithIds.put(R.id.seize_gold_item4, 5);
        sViewsWithIds.put(R.id.seize_gold_item5, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tv_today_step_num, 8);
        sViewsWithIds.put(R.id.fl_top_3, 9);
        sViewsWithIds.put(R.id.tv_top_gold3, 10);
        sViewsWithIds.put(R.id.fl_top_1, 11);
        sViewsWithIds.put(R.id.tv_top_gold1, 12);
        sViewsWithIds.put(R.id.fl_top_2, 13);
        sViewsWithIds.put(R.id.tv_top_gold2, 14);
        sViewsWithIds.put(R.id.iv_top_turntable, 15);
        sViewsWithIds.put(R.id.fl_top_4, 16);
        sViewsWithIds.put(R.id.cl_shake, 17);
        sViewsWithIds.put(R.id.iv_2, 18);
        sViewsWithIds.put(R.id.lav_double_gold, 19);
        sViewsWithIds.put(R.id.iv_1, 20);
        sViewsWithIds.put(R.id.tv_start_double, 21);
        sViewsWithIds.put(R.id.tv_download, 22);
        sViewsWithIds.put(R.id.rl_get_gold, 23);
        sViewsWithIds.put(R.id.tv_getgold, 24);
        sViewsWithIds.put(R.id.tv_withdraw, 25);
        sViewsWithIds.put(R.id.ll_ad_content, 26);
        sViewsWithIds.put(R.id.ll_hot, 27);
        sViewsWithIds.put(R.id.rl_shake, 28);
        sViewsWithIds.put(R.id.rl_clock_in, 29);
        sViewsWithIds.put(R.id.ll_storm_check, 30);
        sViewsWithIds.put(R.id.rl_timer, 31);
        sViewsWithIds.put(R.id.tv_timer, 32);
    }

    /**
     * The signature mirrors FragmentMainBinding's constructor exactly. The forward below depends
     * on that, since many neighbouring parameters share a type.
     */
    public FragmentMainBindingImpl(Object bindingComponent, View root, ConstraintLayout clShake,
            FrameLayout flTop1, FrameLayout flTop2, FrameLayout flTop3, FrameLayout flTop4,
            TextView ivTopTurntable, ConstraintLayout lavDoubleGold, ShapeFrameLayout llAdContent,
            LinearLayout llStorm, LinearLayout llStormCheck, ConstraintLayout rlClockIn,
            RelativeLayout rlGetGold, ConstraintLayout rlShake, LinearLayout rlTimer,
            ScrollView scrollView, ViewStormItemBinding seizeGoldItem1,
            ViewStormItemBinding seizeGoldItem2, ViewStormItemBinding seizeGoldItem3,
            ViewStormItemBinding seizeGoldItem4, ViewStormItemBinding seizeGoldItem5,
            TextView tvDownload, TextView tvGetgold, ShapeTextView tvStartDouble, TextView tvTimer,
            TextView tvTodayStepNum, TextView tvTopGold1, TextView tvTopGold2, TextView tvTopGold3,
            TextView tvWithdraw) {
        super(bindingComponent, root, clShake, flTop1, flTop2, flTop3, flTop4, ivTopTurntable,
                lavDoubleGold, llAdContent, llStorm, llStormCheck, rlClockIn, rlGetGold, rlShake,
                rlTimer, scrollView, seizeGoldItem1, seizeGoldItem2, seizeGoldItem3,
                seizeGoldItem4, seizeGoldItem5, tvDownload, tvGetgold, tvStartDouble, tvTimer,
                tvTodayStepNum, tvTopGold1, tvTopGold2, tvTopGold3, tvWithdraw);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with 0x1. Repeated calls before executeBindings leave
                // the same single bit set, and each one still requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll and executeBindings write under, so a
        // value set on another thread is seen once that thread's synchronized block exits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and the value are both ignored, and true is returned for every pair.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, and nothing here changes on a field callback.
        return false;
    }

    @Override
    public final void executeBindings() {
        // For example, invalidateAll leaves 0x1; this resets it to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
