/*
 * Holds the sport record page's back button, step chart and four text views as final fields set
 * once by the subclass constructor.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jallenia.teltarix.view.weight.LineChartView;

/**
 * Views of the sport record page: today's totals and the 7-day step chart.
 */
public abstract class ActivitySportRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the app's LineChartView rather than View, so callers need no cast to reach it.
   */
  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  /**
   * Arguments are stored in the order given; swapping two TextView arguments still compiles but
   * wires the wrong views.
   */
  public ActivitySportRecordBinding(Object _bindingComponent, View _root, ImageView ivBack,
      LineChartView lineChart, TextView tvCalorie, TextView tvDistance, TextView tvHour, TextView tvMinute) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.lineChart = lineChart;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
  }
}
