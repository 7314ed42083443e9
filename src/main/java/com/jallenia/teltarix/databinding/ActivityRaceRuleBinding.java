package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The race rules page; its views are looked up by the activity.
 */
public abstract class ActivityRaceRuleBinding extends ViewDataBinding {
  public ActivityRaceRuleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
