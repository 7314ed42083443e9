package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The settings page; its views are looked up by the activity.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  public ActivitySettingBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
