/*
 * Binds the battery-info fragment layout, with four ids in its slot table and a constructor that
 * passes the local field count straight through. The remaining methods keep one dirty bit, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;

public class FragmentLibBatteryInfoBindingImpl extends FragmentLibBatteryInfoBinding  {

    /**
     * Four ids take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_temperature_tv, 1);
        sViewsWithIds.put(R.id.must_health_tv, 2);
        sViewsWithIds.put(R.id.must_voltage_tv, 3);
        sViewsWithIds.put(R.id.must_status_tv, 4);
    }

    /**
     * No views are passed here. localFieldCount is forwarded unchanged, so the base class receives
     * whatever count the caller supplies.
     */
    public FragmentLibBatteryInfoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, and the value passed in is dropped.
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
