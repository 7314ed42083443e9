package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the withdraw page read through the binding; the page finds the others by id.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRule;

  public ActivityWithdrawBinding(Object _bindingComponent, View _root, TextView tvRule) {
    super(_bindingComponent, _root, 0);
    this.tvRule = tvRule;
  }
}
