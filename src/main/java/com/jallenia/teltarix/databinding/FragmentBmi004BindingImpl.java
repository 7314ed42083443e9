/*
 * Concrete binding for the BMI screen. Six view ids are mapped to slots, and five of the views
 * reach the base class through the constructor. A single dirty flag records whether a rebind is
 * pending, and executeBindings only resets that flag.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;

public class FragmentBmi004BindingImpl extends FragmentBmi004Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six ids in slots 1 to 6; slot 2 (the title) is not kept in a field.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the constructor's parameter order. status_bar_view is slot 1
        // but the fourth view argument, and btn_back is slot 5 but the first.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_height, 3);
        sViewsWithIds.put(R.id.et_weight, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_calculate, 6);
    }

    public FragmentBmi004BindingImpl(Object bindingComponent, View root, TextView btnBack, EditText etHeight,
            EditText etWeight, View statusBarView, TextView tvCalculate) {
        // etHeight and etWeight are both EditText, so swapping them still compiles; keep the order
        // the base constructor declares.
        super(bindingComponent, root, btnBack, etHeight, etWeight, statusBarView, tvCalculate);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses.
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
