package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The personal information page; its views are looked up by the activity.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
  public ActivityPersonalBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
