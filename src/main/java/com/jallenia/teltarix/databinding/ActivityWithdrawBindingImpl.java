/*
 * Pairs a static id-to-slot table for the withdraw page with a dirty flag. invalidateAll sets the
 * flag to 1 and requests a rebind, and executeBindings clears it and writes no views. Of the
 * listed ids, only tv_rule is also held as a field. The constructor takes that view ready-made and
 * neither tags the root nor calls invalidateAll.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.csch.moneywalk.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the two rows of withdraw items, found by their binding_ tags.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 3 through 22 with no gaps, one per id and twenty ids in all; item1 to
        // item6 take slots 3 to 8.
        sViewsWithIds.put(R.id.item1, 3);
        sViewsWithIds.put(R.id.item2, 4);
        sViewsWithIds.put(R.id.item3, 5);
        sViewsWithIds.put(R.id.item4, 6);
        sViewsWithIds.put(R.id.item5, 7);
        sViewsWithIds.put(R.id.item6, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_withdraw_notify, 11);
        sViewsWithIds.put(R.id.tv_withdraw_money, 12);
        sViewsWithIds.put(R.id.tv_withdraw_gold, 13);
        sViewsWithIds.put(R.id.tv_need_gold, 14);
        sViewsWithIds.put(R.id.sll_withdraw_button, 15);
        // A lookup of R.id.tv_rule gives 16, and this is the one entry also exposed as the tvRule
        // field.
        sViewsWithIds.put(R.id.tv_rule, 16);
        sViewsWithIds.put(R.id.tv_withdraw_button, 17);
        sViewsWithIds.put(R.id.sll_countdown_button, 18);
        sViewsWithIds.put(R.id.tv_countdown_button, 19);
        sViewsWithIds.put(R.id.ll_ad_content, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 22);
    }

    public ActivityWithdrawBindingImpl(Object bindingComponent, View root, TextView tvRule) {
        super(bindingComponent, root, tvRule);
    }

    /**
     * Assigns 1 outright; 1 and 0 are the only values this class writes to the flag.
     */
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
