/*
 * Concrete binding for the step clock-in page. A static table gives 22 view ids their slots, the
 * constructor forwards 21 views to the base fields, and one lock-guarded dirty flag marks a
 * pending rebind. invalidateAll raises the flag and requests a rebind, hasPendingBindings reports
 * it, and executeBindings lowers it. No view is written, because the page has no variables or
 * observed fields.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csch.moneywalk.R;
import com.jallenia.teltarix.view.weight.HalfCircleView;

public class FragmentStepClockinBindingImpl extends FragmentStepClockinBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids in slots 1 to 22; slot 1 (the background) is not kept in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        // Slots follow neither constructor order nor name order. tv_rule is slot 2 but the last
        // view argument, and cl_progress, the first argument, is slot 11.
        sViewsWithIds.put(R.id.tv_rule, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_change_target, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.ll_set_target, 6);
        sViewsWithIds.put(R.id.iv_minus, 7);
        sViewsWithIds.put(R.id.tv_selected_target, 8);
        sViewsWithIds.put(R.id.iv_plus, 9);
        sViewsWithIds.put(R.id.sll_confirm, 10);
        sViewsWithIds.put(R.id.cl_progress, 11);
        sViewsWithIds.put(R.id.half_circle_view, 12);
        sViewsWithIds.put(R.id.tv_half_target, 13);
        sViewsWithIds.put(R.id.tv_target, 14);
        sViewsWithIds.put(R.id.tv_target_des, 15);
        sViewsWithIds.put(R.id.tv_current_steps, 16);
        sViewsWithIds.put(R.id.ll_tip, 17);
        sViewsWithIds.put(R.id.tv_tip, 18);
        // sll_clock_in at slot 19 belongs to the sllClockIn field, which the constructor takes
        // eighth.
        sViewsWithIds.put(R.id.sll_clock_in, 19);
        sViewsWithIds.put(R.id.iv_ad, 20);
        sViewsWithIds.put(R.id.tv_button, 21);
        sViewsWithIds.put(R.id.fl_ad, 22);
    }

    public FragmentStepClockinBindingImpl(Object bindingComponent, View root, ConstraintLayout clProgress,
            FrameLayout flAd, HalfCircleView halfCircleView, ImageView ivAd, ImageView ivPlus,
            ImageView ivMinus, LinearLayout llTip, ShapeLinearLayout sllClockIn, LinearLayout llSetTarget,
            ShapeLinearLayout sllConfirm, TextView tvCurrentSteps, TextView tvHalfTarget, TextView tvTip,
            TextView tvTarget, TextView tvButton, TextView tvTargetDes, ShapeTextView tvSelectedTarget,
            TextView tvSubtitle, TextView tvTitle, ShapeTextView tvChangeTarget, ShapeTextView tvRule) {
        // Arguments go to the base constructor unchanged and in the same order.
        super(bindingComponent, root, clProgress, flAd, halfCircleView, ivAd, ivPlus, ivMinus, llTip,
                sllClockIn, llSetTarget, sllConfirm, tvCurrentSteps, tvHalfTarget, tvTip, tvTarget, tvButton,
                tvTargetDes, tvSelectedTarget, tvSubtitle, tvTitle, tvChangeTarget, tvRule);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock that hasPendingBindings and executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        // Made outside the lock, so the inherited rebind request is never made while this monitor
        // is held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id; no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, because there is no observable field to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire rebind; after it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
