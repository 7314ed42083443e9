package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The scratch card page; its views are looked up by the activity.
 */
public abstract class ActivityGuaguaBinding extends ViewDataBinding {
  public ActivityGuaguaBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
