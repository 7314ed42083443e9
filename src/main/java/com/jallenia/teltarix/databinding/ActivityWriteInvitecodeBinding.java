package com.jallenia.teltarix.databinding;

import android.view.View;

/**
 * The invite code page; no view is read through the binding.
 */
public abstract class ActivityWriteInvitecodeBinding extends ViewDataBinding {
  public ActivityWriteInvitecodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
