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
  public final TextView btnBack;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCalculate;

  public FragmentBmi004Binding(Object _bindingComponent, View _root, TextView btnBack,
      EditText etHeight, EditText etWeight, View statusBarView, TextView tvCalculate) {
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.statusBarView = statusBarView;
    this.tvCalculate = tvCalculate;
  }
}
