/*
 * Binding implementation for the "my" fragment layout. Seventeen view ids get slots 1 through 17
 * in a static table, and the constructor forwards 17 views, including a CircleImageView and
 * shape-library layouts, to the base class in the order given. One dirty bit in mDirtyFlags is set
 * by invalidateAll before it requests a rebind, read by hasPendingBindings, and cleared by
 * executeBindings, which writes to no views.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csch.moneywalk.R;
import com.jallenia.teltarix.view.weight.CircleImageView;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * One slot per id, 1 to 17 in listing order, and none are shared.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.ll_not_login, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.ll_login, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_invite_code, 6);
        sViewsWithIds.put(R.id.tv_copy, 7);
        sViewsWithIds.put(R.id.tv_withdraw, 8);
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.tv_before_total_income, 10);
        sViewsWithIds.put(R.id.ll_withdraw, 11);
        sViewsWithIds.put(R.id.tv_before_join_num, 12);
        sViewsWithIds.put(R.id.ll_ad_content, 13);
        sViewsWithIds.put(R.id.rl_mine_sport, 14);
        sViewsWithIds.put(R.id.rl_fankui, 15);
        sViewsWithIds.put(R.id.rl_clear_cache, 16);
        sViewsWithIds.put(R.id.rl_about, 17);
    }

    /**
     * Parameters are named only by type and number, so position alone ties each one to a base
     * field; six TextViews and four RelativeLayouts in a row make a swap easy to miss.
     */
    public FragmentMyBindingImpl(Object bindingComponent, View root, CircleImageView circleImageView,
            LinearLayout linearLayout1, ShapeLinearLayout shapeLinearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, ShapeTextView shapeTextView) {
        super(bindingComponent, root, circleImageView, linearLayout1, shapeLinearLayout, linearLayout2,
                linearLayout3, linearLayout4, relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4,
                textView1, textView2, textView3, textView4, textView5, textView6, shapeTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set inside the lock so that hasPendingBindings on another thread sees it.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block.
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
        // Returns true whatever id is given, and the object passed in is not kept.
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
            // No view is touched; only the pending state is reset to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
