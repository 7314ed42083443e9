/*
 * Binding implementation for the idiom fragment layout. The static table assigns 21 view ids to
 * slots, and the constructor passes 13 views, among them a ProgressBar and a RecyclerView,
 * straight to the base class. invalidateAll raises bit 0 of mDirtyFlags and requests a rebind,
 * hasPendingBindings reads that bit, and executeBindings drops it to zero without updating any
 * view.
 */
package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.csch.moneywalk.R;

public class FragmentIdiomBindingImpl extends FragmentIdiomBinding  {

    /**
     * Slots run 1 through 21, one per id, and none are shared. The table is filled once during
     * class initialization, before any instance exists.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice, 1);
        sViewsWithIds.put(R.id.iv_rule, 2);
        sViewsWithIds.put(R.id.iv_center, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv_des, 5);
        sViewsWithIds.put(R.id.pb_motion_process, 6);
        sViewsWithIds.put(R.id.iv_gold, 7);
        sViewsWithIds.put(R.id.marginSpacer, 8);
        sViewsWithIds.put(R.id.tv_gold, 9);
        sViewsWithIds.put(R.id.marginBottomSpacer, 10);
        sViewsWithIds.put(R.id.tv_progress, 11);
        sViewsWithIds.put(R.id.tv_today_num_des, 12);
        sViewsWithIds.put(R.id.tv_today_num, 13);
        sViewsWithIds.put(R.id.tv_correct_num_des, 14);
        sViewsWithIds.put(R.id.tv_correct_num, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.tv_word_1, 17);
        sViewsWithIds.put(R.id.tv_word_2, 18);
        sViewsWithIds.put(R.id.tv_word_3, 19);
        sViewsWithIds.put(R.id.tv_word_4, 20);
        sViewsWithIds.put(R.id.ll_ad_content, 21);
    }

    /**
     * Nine TextView parameters sit together at the end, so only their position decides which base
     * field each one fills.
     */
    public FragmentIdiomBindingImpl(Object bindingComponent, View root, ImageView imageView,
            LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8, TextView textView9) {
        super(bindingComponent, root, imageView, linearLayout, progressBar, recyclerView, textView1, textView2,
                textView3, textView4, textView5, textView6, textView7, textView8, textView9);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a fresh value of 0x1 instead of adding to existing bits.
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
        // Ignores both arguments and reports success for any id.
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
