/*
 * Concrete binding for the reward video tip dialog. It maps tv_tip to slot 1 and forwards that
 * view to the base field. One dirty flag tracks pending work, and executeBindings clears it
 * without writing to the view.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;

public class DialogRewardVideoTipBindingImpl extends DialogRewardVideoTipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // One id, in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 1);
    }

    public DialogRewardVideoTipBindingImpl(Object bindingComponent, View root, TextView tvTip) {
        // The tip view goes straight to the base constructor; this class keeps no other reference
        // to it.
        super(bindingComponent, root, tvTip);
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
        // No variable is stored, and the call returns true whatever id or value is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so there is nothing to observe and false is
        // returned.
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
