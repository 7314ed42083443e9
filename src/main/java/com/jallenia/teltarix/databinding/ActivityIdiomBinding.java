/*
 * Holds the idiom page's single action view, a TextView, as a final field set once by the
 * constructor.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The idiom game entry page.
 */
public abstract class ActivityIdiomBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  public ActivityIdiomBinding(Object _bindingComponent, View _root, TextView actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
