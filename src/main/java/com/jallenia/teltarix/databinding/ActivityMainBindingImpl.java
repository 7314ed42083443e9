/*
 * Tracks pending work for the main page with one dirty flag and maps the pager and tab bar ids to
 * slot numbers in a static table. invalidateAll sets the flag to 1 and requests a rebind.
 * executeBindings sets it back to 0 and writes no views.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.csch.moneywalk.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 (found by its tag); the pager and the tab bar follow.
        sViewsWithIds = new SparseIntArray();
        // A lookup by id gives 1 for R.id.view_pager and 2 for R.id.tab_container; any unlisted id
        // reads back as 0 from get(key).
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_container, 2);
    }

    /**
     * This constructor takes the views ready-made and neither tags the root nor calls
     * invalidateAll, so the caller decides when a first bind is requested.
     */
    public ActivityMainBindingImpl(Object bindingComponent, View root, LinearLayout tabContainer,
            LinearLayout rootLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, tabContainer, rootLayout, viewPager);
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
