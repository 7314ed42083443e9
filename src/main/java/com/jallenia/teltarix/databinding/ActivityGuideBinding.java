package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The guide page; nothing is read through the binding.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  public ActivityGuideBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
