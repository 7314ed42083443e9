/*
 * Binding implementation for the lucky-capsule fragment. Fifteen view ids receive slots in a
 * static table, the constructor forwards only a local field count, and a single dirty bit records
 * whether a rebind is pending. invalidateAll sets the bit and then requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it with no view updates.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;

public class FragmentLuckyCapsuleBindingImpl extends FragmentLuckyCapsuleBinding  {

    /**
     * Slots run 2 through 16, one per id with no repeats; the eight item layouts take slots 2 to 9
     * in order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_item1_layout, 2);
        sViewsWithIds.put(R.id.must_item2_layout, 3);
        sViewsWithIds.put(R.id.must_item3_layout, 4);
        sViewsWithIds.put(R.id.must_item4_layout, 5);
        sViewsWithIds.put(R.id.must_item5_layout, 6);
        sViewsWithIds.put(R.id.must_item6_layout, 7);
        sViewsWithIds.put(R.id.must_item7_layout, 8);
        sViewsWithIds.put(R.id.must_item8_layout, 9);
        sViewsWithIds.put(R.id.must_lottie_animation_view, 10);
        sViewsWithIds.put(R.id.must_start_any, 11);
        sViewsWithIds.put(R.id.must_start_ad_any, 12);
        sViewsWithIds.put(R.id.must_start_tv, 13);
        sViewsWithIds.put(R.id.must_multiple_tv, 14);
        sViewsWithIds.put(R.id.must_ad_fl, 15);
        sViewsWithIds.put(R.id.must_back_any, 16);
    }

    /**
     * localFieldCount is passed through unchanged, and no view references are taken here.
     */
    public FragmentLuckyCapsuleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
            // Any nonzero value counts as pending, though this class only ever writes 0x1 or 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call returns true; the variable is neither checked nor kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for all inputs, and no dirty bit is raised by a field change.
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
