package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The address lookup page; nothing is read through the binding.
 */
public abstract class ActivityIpBinding extends ViewDataBinding {
  public ActivityIpBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
