package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The feedback page; its views are looked up by the activity.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public ActivityFeedbackBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
