/*
 * Carries the two phone login views that the page reads directly, set once by the constructor into
 * final fields.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the phone login page. checkbox is the agreement box.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvMessage;

  public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, CheckBox checkbox,
      TextView tvMessage) {
    // Zero local fields, so this binding observes no data variables.
    super(_bindingComponent, _root, 0);
    this.checkbox = checkbox;
    this.tvMessage = tvMessage;
  }
}
