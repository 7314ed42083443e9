/*
 * Binds the earn-gold fragment layout: a static table gives 29 view ids their own slots, and the
 * constructor hands 20 views plus seven nested sign-item bindings to the base class. A single
 * dirty bit in mDirtyFlags records whether a rebind is owed. invalidateAll sets the bit and asks
 * the base class to rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view, so the three form a set, check and clear cycle.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csch.moneywalk.R;

public class FragmentEarnGoldBindingImpl extends FragmentEarnGoldBinding  {

    /**
     * Keys are R.id values, and each of the 29 ids gets its own slot, 2 through 30 with no gaps or
     * repeats. Looking up an id that is not listed returns SparseIntArray's default of 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_item1, 2);
        sViewsWithIds.put(R.id.sign_item2, 3);
        sViewsWithIds.put(R.id.sign_item3, 4);
        sViewsWithIds.put(R.id.sign_item4, 5);
        sViewsWithIds.put(R.id.sign_item5, 6);
        sViewsWithIds.put(R.id.sign_item6, 7);
        sViewsWithIds.put(R.id.sign_item7, 8);
        sViewsWithIds.put(R.id.scl_top, 9);
        sViewsWithIds.put(R.id.ll_1, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.tv_1, 12);
        sViewsWithIds.put(R.id.tv_total_gold, 13);
        sViewsWithIds.put(R.id.tv_withdraw, 14);
        sViewsWithIds.put(R.id.ll_sign, 15);
        sViewsWithIds.put(R.id.tv_total_sign_day, 16);
        sViewsWithIds.put(R.id.tv_sign_status, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.ll_ad_content, 19);
        sViewsWithIds.put(R.id.iv_hot_item1, 20);
        sViewsWithIds.put(R.id.iv_hot_item2, 21);
        sViewsWithIds.put(R.id.iv_hot_item3, 22);
        sViewsWithIds.put(R.id.ll_new_task_frame, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.ll_task_new, 25);
        sViewsWithIds.put(R.id.ll_task, 26);
        sViewsWithIds.put(R.id.ll_day_task, 27);
        sViewsWithIds.put(R.id.ll_motion_text, 28);
        sViewsWithIds.put(R.id.ll_motion, 29);
        sViewsWithIds.put(R.id.rl_data_detail, 30);
    }

    /**
     * Arguments go to the base constructor by position. Six LinearLayouts, four TextViews and
     * seven ViewSignItemBindings share types, so reordering them still compiles but fills the
     * wrong fields.
     */
    public FragmentEarnGoldBindingImpl(Object bindingComponent, View root, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ShapeLinearLayout shapeLinearLayout, LinearLayout linearLayout1,
            LinearLayout linearLayout2, TextView textView1, LinearLayout linearLayout3, LinearLayout linearLayout4,
            LinearLayout linearLayout5, LinearLayout linearLayout6, RelativeLayout relativeLayout,
            ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ScrollView scrollView,
            ViewSignItemBinding signItem1, ViewSignItemBinding signItem2, ViewSignItemBinding signItem3,
            ViewSignItemBinding signItem4, ViewSignItemBinding signItem5, ViewSignItemBinding signItem6,
            ViewSignItemBinding signItem7, TextView textView2, ShapeTextView shapeTextView1, TextView textView3,
            TextView textView4, ShapeTextView shapeTextView2) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, shapeLinearLayout, linearLayout1,
                linearLayout2, textView1, linearLayout3, linearLayout4, linearLayout5, linearLayout6, relativeLayout,
                constraintLayout1, constraintLayout2, scrollView, signItem1, signItem2, signItem3, signItem4,
                signItem5, signItem6, signItem7, textView2, shapeTextView1, textView3, textView4, shapeTextView2);
    }

    @Override
    public final void invalidateAll() {
        // This assigns rather than ORs, so bit 0 becomes the only set bit; no other bit is written
        // anywhere in this class.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so this method does not hold the
        // monitor while the base class handles the rebind.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after invalidateAll the flag is 0x1, so this returns true; after
            // executeBindings it is 0 and the result is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored and variableId is not checked; every call reports true whatever id
        // or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every local field, and sets no dirty bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings reads under keeps the two
            // consistent across threads. No view is written here, so a rebind only resets the
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
