package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The BMI screen hosts its calculator fragment; no view is read through the binding.
 */
public abstract class ActivityBmiFlashearnBinding extends ViewDataBinding {
  public ActivityBmiFlashearnBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
