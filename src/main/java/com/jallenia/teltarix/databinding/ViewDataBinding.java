package com.jallenia.teltarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the app's bindings. The generated mapper lives outside the runtime's class hierarchy,
 * yet calls mapBindings and setRootTag, which the runtime keeps protected; this class makes both
 * public.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, numBindings,
        includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }
}
