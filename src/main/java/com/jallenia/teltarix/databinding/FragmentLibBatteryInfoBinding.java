package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The battery information page; its views are looked up by id.
 */
public abstract class FragmentLibBatteryInfoBinding extends ViewDataBinding {
  public FragmentLibBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
