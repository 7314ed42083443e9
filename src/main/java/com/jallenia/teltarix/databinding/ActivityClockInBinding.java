/*
 * Keeps eighteen views of the clock-in page as public final fields, each assigned exactly once in
 * the constructor so the page reads them without repeated lookups. The subclass decides which view
 * goes into which field by the order of its arguments.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the early-sleep / early-rise clock-in page.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so only TextView methods are available on it without a further cast.
   */
  @NonNull
  public final TextView btnGoRule;

  @NonNull
  public final FrameLayout clockRoot;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivMascot;

  @NonNull
  public final LinearLayout layoutReceive;

  @NonNull
  public final LinearLayout layoutSleep;

  @NonNull
  public final LinearLayout layoutWake;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nine TextView, three ImageView, three LinearLayout and two FrameLayout parameters share types,
   * so arguments must arrive in exactly this order. A swap within one type still compiles and
   * binds the wrong view without error, for example tvDate and tvDay trading places.
   */
  public ActivityClockInBinding(Object _bindingComponent, View _root, TextView btnGoRule,
      FrameLayout clockRoot, FrameLayout flCenter, ImageView ivBack, ImageView ivDecor,
      ImageView ivMascot, LinearLayout layoutReceive, LinearLayout layoutSleep,
      LinearLayout layoutWake, RelativeLayout rlButton, TextView tvCountdown, TextView tvDate,
      TextView tvDay, TextView tvNickname, TextView tvReceive, TextView tvTimeRange,
      TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.btnGoRule = btnGoRule;
    this.clockRoot = clockRoot;
    this.flCenter = flCenter;
    this.ivBack = ivBack;
    this.ivDecor = ivDecor;
    this.ivMascot = ivMascot;
    this.layoutReceive = layoutReceive;
    this.layoutSleep = layoutSleep;
    this.layoutWake = layoutWake;
    this.rlButton = rlButton;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvNickname = tvNickname;
    this.tvReceive = tvReceive;
    this.tvTimeRange = tvTimeRange;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }
}
