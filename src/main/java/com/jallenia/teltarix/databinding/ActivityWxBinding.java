package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The WeChat callback page; only its root is mapped.
 */
public abstract class ActivityWxBinding extends ViewDataBinding {
  public ActivityWxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
