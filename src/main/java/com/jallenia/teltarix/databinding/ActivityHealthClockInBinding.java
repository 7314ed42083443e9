package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The health clock-in page; its views are looked up by the activity.
 */
public abstract class ActivityHealthClockInBinding extends ViewDataBinding {
  public ActivityHealthClockInBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
