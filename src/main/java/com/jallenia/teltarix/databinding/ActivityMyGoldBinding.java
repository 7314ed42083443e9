/*
 * Holds the sign-in page's views as final fields that the subclass constructor sets once, so each
 * reference is fixed for the binding's life. The day cells arrive as nested ViewSignItemBinding
 * objects, not as plain views.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the daily sign-in page: six day cells, the sign button and the ad slot.
 */
public abstract class ActivityMyGoldBinding extends ViewDataBinding {
  /**
   * Both action controls are typed as TextView, so only TextView members are reachable without a
   * cast.
   */
  @NonNull
  public final TextView btnSignAction;

  @NonNull
  public final TextView btnTitleAction;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Each day cell is a nested binding, numbered 1 to 6, and its inner views are reached through
   * the matching itemDay field.
   */
  @NonNull
  public final ViewSignItemBinding itemDay1;

  @NonNull
  public final ViewSignItemBinding itemDay2;

  @NonNull
  public final ViewSignItemBinding itemDay3;

  @NonNull
  public final ViewSignItemBinding itemDay4;

  @NonNull
  public final ViewSignItemBinding itemDay5;

  @NonNull
  public final ViewSignItemBinding itemDay6;

  @NonNull
  public final TextView tvContinuityDays;

  @NonNull
  public final TextView tvMaxGold;

  @NonNull
  public final TextView tvSignState;

  public ActivityMyGoldBinding(Object _bindingComponent, View _root, TextView btnSignAction,
      TextView btnTitleAction, FrameLayout flAd, ViewSignItemBinding itemDay1,
      ViewSignItemBinding itemDay2, ViewSignItemBinding itemDay3, ViewSignItemBinding itemDay4,
      ViewSignItemBinding itemDay5, ViewSignItemBinding itemDay6, TextView tvContinuityDays,
      TextView tvMaxGold, TextView tvSignState) {
    super(_bindingComponent, _root, 0);
    this.btnSignAction = btnSignAction;
    this.btnTitleAction = btnTitleAction;
    this.flAd = flAd;
    this.itemDay1 = itemDay1;
    this.itemDay2 = itemDay2;
    this.itemDay3 = itemDay3;
    this.itemDay4 = itemDay4;
    this.itemDay5 = itemDay5;
    this.itemDay6 = itemDay6;
    this.tvContinuityDays = tvContinuityDays;
    this.tvMaxGold = tvMaxGold;
    this.tvSignState = tvSignState;
  }
}
