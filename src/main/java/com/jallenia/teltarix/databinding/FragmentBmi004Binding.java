package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the BMI calculator: a back button, height and weight fields, the status bar spacer and the calculate button.
 */
public abstract class FragmentBmi004Binding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  public FragmentBmi004Binding(Object _bindingComponent, View _root, TextView a, EditText b,
      EditText c, View d, TextView e) {
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
