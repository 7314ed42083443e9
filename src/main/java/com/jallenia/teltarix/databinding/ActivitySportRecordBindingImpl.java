/*
 * Builds the sport record binding by looking up six views under the root and storing them through
 * the superclass, then tags the root and requests a first bind. The dirty flag stays at 1 until
 * executeBindings resets it, and executeBindings writes no views.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.csch.moneywalk.R;

/**
 * The mapper hands the inflated view to this constructor, which finds the views by id and
 * tags the root with this binding.
 */
public class ActivitySportRecordBindingImpl extends ActivitySportRecordBinding  {

    public ActivitySportRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent,
                root,
                (ImageView) root.findViewById(R.id.iv_back),
                (com.jallenia.teltarix.view.weight.LineChartView) root.findViewById(R.id.line_chart),
                (TextView) root.findViewById(R.id.tv_calorie),
                (TextView) root.findViewById(R.id.tv_distance),
                (TextView) root.findViewById(R.id.tv_hour),
                (TextView) root.findViewById(R.id.tv_minute));
        // Clears the root's plain tag so that setRootTag's link is the one left.
        root.setTag(null);
        setRootTag(root);
        // Comes after all six fields are assigned, so the rebind it requests sees them set.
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
