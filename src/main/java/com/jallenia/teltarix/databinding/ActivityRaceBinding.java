package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The race page hosts its fragment; nothing is read through the binding.
 */
public abstract class ActivityRaceBinding extends ViewDataBinding {
  public ActivityRaceBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
