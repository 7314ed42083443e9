/*
 * Keeps typed references to the step clock-in page's views. Each view is received by the
 * constructor and stored in a final field, and zero local fields are passed to the base, so
 * nothing is observed. Parameter order is neither alphabetical nor the slot order used in
 * FragmentStepClockinBindingImpl.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.teltarix.view.weight.HalfCircleView;

/**
 * Views of the step clock-in page: the target panel, the half-circle progress, the clock-in button and the ad slot.
 */
public abstract class FragmentStepClockinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final FrameLayout flAd;

  /**
   * HalfCircleView is the app's own view class, not a platform widget.
   */
  @NonNull
  public final HalfCircleView halfCircleView;

  @NonNull
  public final ImageView ivAd;

  /**
   * ivPlus comes before ivMinus here and in the constructor, the reverse of their slots (iv_minus
   * 7, iv_plus 9). Both are ImageView, so a swap compiles.
   */
  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout llTip;

  /**
   * sllClockIn and sllConfirm are ShapeLinearLayout, while llTip and llSetTarget are plain
   * LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout sllClockIn;

  @NonNull
  public final LinearLayout llSetTarget;

  @NonNull
  public final ShapeLinearLayout sllConfirm;

  @NonNull
  public final TextView tvCurrentSteps;

  @NonNull
  public final TextView tvHalfTarget;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTargetDes;

  /**
   * tvSelectedTarget, tvChangeTarget and tvRule are the three ShapeTextView fields; every other
   * text field is a TextView.
   */
  @NonNull
  public final ShapeTextView tvSelectedTarget;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvChangeTarget;

  @NonNull
  public final ShapeTextView tvRule;

  /**
   * Six TextView parameters run from tvCurrentSteps to tvTargetDes, and tvSubtitle and tvTitle
   * follow one ShapeTextView. Argument order must therefore match exactly, because a swap among
   * same-typed views compiles.
   */
  public FragmentStepClockinBinding(Object _bindingComponent, View _root,
      ConstraintLayout clProgress, FrameLayout flAd, HalfCircleView halfCircleView, ImageView ivAd,
      ImageView ivPlus, ImageView ivMinus, LinearLayout llTip, ShapeLinearLayout sllClockIn,
      LinearLayout llSetTarget, ShapeLinearLayout sllConfirm, TextView tvCurrentSteps,
      TextView tvHalfTarget, TextView tvTip, TextView tvTarget, TextView tvButton,
      TextView tvTargetDes, ShapeTextView tvSelectedTarget, TextView tvSubtitle, TextView tvTitle,
      ShapeTextView tvChangeTarget, ShapeTextView tvRule) {
    // Zero local fields, so the base observes no values for this page.
    super(_bindingComponent, _root, 0);
    this.clProgress = clProgress;
    this.flAd = flAd;
    this.halfCircleView = halfCircleView;
    this.ivAd = ivAd;
    this.ivPlus = ivPlus;
    this.ivMinus = ivMinus;
    this.llTip = llTip;
    this.sllClockIn = sllClockIn;
    this.llSetTarget = llSetTarget;
    this.sllConfirm = sllConfirm;
    this.tvCurrentSteps = tvCurrentSteps;
    this.tvHalfTarget = tvHalfTarget;
    this.tvTip = tvTip;
    this.tvTarget = tvTarget;
    this.tvButton = tvButton;
    this.tvTargetDes = tvTargetDes;
    this.tvSelectedTarget = tvSelectedTarget;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvChangeTarget = tvChangeTarget;
    this.tvRule = tvRule;
  }
}
