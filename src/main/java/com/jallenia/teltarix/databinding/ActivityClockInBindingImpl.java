/*
 * Builds the clock-in binding from an inflated root: it finds eighteen views by id, resets and
 * sets the root tag and marks the binding dirty. The only mutable state is mDirtyFlags, which this
 * class reads or writes only under the instance lock. invalidateAll sets it to 1 and calls
 * requestRebind. executeBindings sets it back to 0, after which hasPendingBindings returns false.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csch.moneywalk.R;

/**
 * The mapper hands the inflated view to this constructor, which finds the views by id and
 * tags the root with this binding.
 */
public class ActivityClockInBindingImpl extends ActivityClockInBinding  {

    public ActivityClockInBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ids map to fields by position, and an id missing from the layout leaves null in that
        // field. A view whose type differs from its cast throws ClassCastException here, for
        // example a TextView found at clock_root.
        super(bindingComponent,
                root,
                (TextView) root.findViewById(R.id.btn_go_rule),
                (FrameLayout) root.findViewById(R.id.clock_root),
                (FrameLayout) root.findViewById(R.id.fl_center),
                (ImageView) root.findViewById(R.id.iv_back),
                (ImageView) root.findViewById(R.id.iv_decor),
                (ImageView) root.findViewById(R.id.iv_mascot),
                (LinearLayout) root.findViewById(R.id.layout_receive),
                (LinearLayout) root.findViewById(R.id.layout_sleep),
                (LinearLayout) root.findViewById(R.id.layout_wake),
                (RelativeLayout) root.findViewById(R.id.rl_button),
                (TextView) root.findViewById(R.id.tv_countdown),
                (TextView) root.findViewById(R.id.tv_date),
                (TextView) root.findViewById(R.id.tv_day),
                (TextView) root.findViewById(R.id.tv_nickname),
                (TextView) root.findViewById(R.id.tv_receive),
                (TextView) root.findViewById(R.id.tv_time_range),
                (TextView) root.findViewById(R.id.tv_tip),
                (TextView) root.findViewById(R.id.tv_title));
        // Any tag already on the root is removed before setRootTag is called.
        root.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
