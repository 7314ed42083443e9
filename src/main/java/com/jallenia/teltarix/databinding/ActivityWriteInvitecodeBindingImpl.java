/*
 * Concrete binding for the invite code page. It maps four view ids to slots and tracks pending
 * work with one dirty flag. It holds no variables and no observed fields, so a rebind only clears
 * that flag and touches no view.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;

public class ActivityWriteInvitecodeBindingImpl extends ActivityWriteInvitecodeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids in slots 1 to 4; none is kept in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_invite_code, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public ActivityWriteInvitecodeBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks everything stale. The lock keeps this write from
                // racing with executeBindings clearing the flag on another thread.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the inherited rebind request never runs while this
        // object's monitor is held.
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
