package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The unit converter page; nothing is read through the binding.
 */
public abstract class ActivityUnitConvertFlashearnBinding extends ViewDataBinding {
  public ActivityUnitConvertFlashearnBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
