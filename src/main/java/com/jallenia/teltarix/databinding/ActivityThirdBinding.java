package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The third-party entry page; nothing is read through the binding.
 */
public abstract class ActivityThirdBinding extends ViewDataBinding {
  public ActivityThirdBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
