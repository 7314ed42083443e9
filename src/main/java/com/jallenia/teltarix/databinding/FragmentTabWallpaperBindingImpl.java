/*
 * Data-binding implementation for the wallpaper tab layout, which has no variables and no observed
 * fields. Its only state is mDirtyFlags: invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings clears it to 0. hasPendingBindings reports true between those two calls.
 * onFieldChange always answers false, because nothing is observed.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class FragmentTabWallpaperBindingImpl extends FragmentTabWallpaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the root is mapped, and it is found by its tag.
        sViewsWithIds = null;
    }

    public FragmentTabWallpaperBindingImpl(Object bindingComponent, View root,
            FrameLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it marks the whole binding as stale.
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the pass that follows
        // sees it.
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
            // There are no expressions to evaluate, so a binding pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
