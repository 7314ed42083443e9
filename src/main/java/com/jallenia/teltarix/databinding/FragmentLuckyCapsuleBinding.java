package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The capsule machine page; its views are looked up by id.
 */
public abstract class FragmentLuckyCapsuleBinding extends ViewDataBinding {
  public FragmentLuckyCapsuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
