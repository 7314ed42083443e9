/*
 * Holds five views of the date calculator as final fields set once at construction.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the date calculator: a start date, a day count and the resulting end date.
 */
public abstract class ActivityDataCountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a plain View, so any view class can fill it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * tvCurrentTime and tvEndTime are both TextView, so swapping them in the call compiles but puts
   * each view in the other's field.
   */
  public ActivityDataCountBinding(Object _bindingComponent, View _root, EditText etTime,
      ImageView ivBack, View statusBarView, TextView tvCurrentTime, TextView tvEndTime) {
    super(_bindingComponent, _root, 0);
    this.etTime = etTime;
    this.ivBack = ivBack;
    this.statusBarView = statusBarView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEndTime = tvEndTime;
  }
}
