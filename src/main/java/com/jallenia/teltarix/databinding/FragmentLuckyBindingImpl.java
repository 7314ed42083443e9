/*
 * Concrete binding for the lucky fragment. It forwards seven references to FragmentLuckyBinding,
 * whose constructor stores them and passes 0 as the third base argument. A static table gives
 * eight view ids slots 2 through 9. One dirty bit in mDirtyFlags drives the rebind cycle:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * updating any view.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;
import com.jallenia.teltarix.view.weight.MyTextView;

public class FragmentLuckyBindingImpl extends FragmentLuckyBinding  {

    /**
     * Eight entries take slots 2 to 9. The table is built in the static initializer, so it is
     * complete before the first instance exists.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.luck, 2);
        sViewsWithIds.put(R.id.iv_rule, 3);
        sViewsWithIds.put(R.id.tv_luck_people, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.pb_motion_process, 7);
        sViewsWithIds.put(R.id.tv_duihuan, 8);
        sViewsWithIds.put(R.id.ll_ad_content, 9);
    }

    public FragmentLuckyBindingImpl(Object bindingComponent, View root, ImageView ivRule,
            LayoutLuckViewBinding luckInclude, ProgressBar pbMotionProcess, ScrollView scrollView,
            TextView tvDuihuan, MyTextView tvLuckPeople, TextView tvProgress) {
        // Forwards views in the base's parameter order. TextView appears twice (tvDuihuan,
        // tvProgress), so a swap compiles but mixes them up.
        super(bindingComponent, root, ivRule, luckInclude, pbMotionProcess, scrollView, tvDuihuan, tvLuckPeople,
                tvProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 0x1 under the lock; requestRebind below runs only after
                // the lock is dropped.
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
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resets the flag to 0, so a call to hasPendingBindings right after this returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
