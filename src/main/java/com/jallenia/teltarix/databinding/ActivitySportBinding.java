package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The sport page; nothing is read through the binding.
 */
public abstract class ActivitySportBinding extends ViewDataBinding {
  public ActivitySportBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
