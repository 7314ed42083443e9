package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The red envelope page; its views are looked up by the activity.
 */
public abstract class ActivityOpenRedEnvelopesBinding extends ViewDataBinding {
  public ActivityOpenRedEnvelopesBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
