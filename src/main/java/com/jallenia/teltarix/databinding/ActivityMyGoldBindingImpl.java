/*
 * Builds the sign-in page binding from an inflated root. The constructor resolves each view and
 * nested day-cell binding, stores them through the superclass, then raises the dirty flag.
 * invalidateAll sets that flag to 1 and requests a rebind, and executeBindings only resets it to
 * 0. hasPendingBindings is therefore true between those two calls.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csch.moneywalk.R;

/**
 * The mapper hands the inflated view to this constructor, which finds the views by id and
 * tags the root with this binding.
 */
public class ActivityMyGoldBindingImpl extends ActivityMyGoldBinding  {

    public ActivityMyGoldBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent,
                root,
                (TextView) root.findViewById(R.id.btn_sign_action),
                (TextView) root.findViewById(R.id.btn_title_action),
                (FrameLayout) root.findViewById(R.id.fl_ad),
                ViewSignItemBinding.bind(root.findViewById(R.id.item_day1)),
                ViewSignItemBinding.bind(root.findViewById(R.id.item_day2)),
                ViewSignItemBinding.bind(root.findViewById(R.id.item_day3)),
                ViewSignItemBinding.bind(root.findViewById(R.id.item_day4)),
                ViewSignItemBinding.bind(root.findViewById(R.id.item_day5)),
                ViewSignItemBinding.bind(root.findViewById(R.id.item_day6)),
                (TextView) root.findViewById(R.id.tv_continuity_days),
                (TextView) root.findViewById(R.id.tv_max_gold),
                (TextView) root.findViewById(R.id.tv_sign_state));
        // Drops the root's plain tag before setRootTag attaches this binding.
        root.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a complete
        // binding.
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
