/*
 * Turns an inflated idiom-page root into a binding: the constructor finds action_button by id,
 * resets and sets the root tag and marks the binding dirty. Its only state is a dirty long under
 * the instance lock, which is 1 after invalidateAll and 0 after executeBindings.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csch.moneywalk.R;

/**
 * The mapper hands the inflated view to this constructor, which finds the views by id and
 * tags the root with this binding.
 */
public class ActivityIdiomBindingImpl extends ActivityIdiomBinding  {

    public ActivityIdiomBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // An absent action_button id leaves null in actionButton, and a non-TextView at that id
        // makes the cast throw ClassCastException.
        super(bindingComponent,
                root,
                (TextView) root.findViewById(R.id.action_button));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * No fields are observed, so no change leads to a rebind.
     */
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
