/*
 * Keeps typed references to the earn page's views. The constructor receives every view and stores
 * each one in a final field; nothing is bound from data, and zero local fields are passed to the
 * base. The seven sign-in cells are nested ViewSignItemBinding objects rather than plain views, so
 * their inner views are reached through those bindings.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of the earn page: balance, the seven sign-in days, the task lists and the ad slot. rootLayout is the root view.
 */
public abstract class FragmentEarnGoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHotItem1;

  @NonNull
  public final ImageView ivHotItem2;

  @NonNull
  public final ImageView ivHotItem3;

  /**
   * A ShapeLinearLayout here, while FragmentIdiomBinding's field of the same name is a plain
   * LinearLayout. Code shared between the two pages therefore cannot assume one type for both.
   */
  @NonNull
  public final ShapeLinearLayout llAdContent;

  @NonNull
  public final LinearLayout llDayTask;

  @NonNull
  public final LinearLayout llMotion;

  /**
   * Typed as a TextView, though its name starts with ll like the layout fields.
   */
  @NonNull
  public final TextView llMotionText;

  @NonNull
  public final LinearLayout llNewTaskFrame;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTaskNew;

  @NonNull
  public final RelativeLayout rlDataDetail;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout sclTop;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each sign item is a child binding, and its own views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final ViewSignItemBinding signItem1;

  @NonNull
  public final ViewSignItemBinding signItem2;

  @NonNull
  public final ViewSignItemBinding signItem3;

  @NonNull
  public final ViewSignItemBinding signItem4;

  @NonNull
  public final ViewSignItemBinding signItem5;

  @NonNull
  public final ViewSignItemBinding signItem6;

  @NonNull
  public final ViewSignItemBinding signItem7;

  @NonNull
  public final TextView tvMoney;

  /**
   * tvSignStatus and tvWithdraw are the only ShapeTextView fields; every other text field here is
   * a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvSignStatus;

  @NonNull
  public final TextView tvTotalGold;

  @NonNull
  public final TextView tvTotalSignDay;

  @NonNull
  public final ShapeTextView tvWithdraw;

  public FragmentEarnGoldBinding(Object _bindingComponent, View _root, ImageView ivHotItem1,
      ImageView ivHotItem2, ImageView ivHotItem3, ShapeLinearLayout llAdContent,
      LinearLayout llDayTask, LinearLayout llMotion, TextView llMotionText,
      LinearLayout llNewTaskFrame, LinearLayout llSign, LinearLayout llTask,
      LinearLayout llTaskNew, RelativeLayout rlDataDetail, ConstraintLayout rootLayout,
      ConstraintLayout sclTop, ScrollView scrollView, ViewSignItemBinding signItem1,
      ViewSignItemBinding signItem2, ViewSignItemBinding signItem3, ViewSignItemBinding signItem4,
      ViewSignItemBinding signItem5, ViewSignItemBinding signItem6, ViewSignItemBinding signItem7,
      TextView tvMoney, ShapeTextView tvSignStatus, TextView tvTotalGold, TextView tvTotalSignDay,
      ShapeTextView tvWithdraw) {
    // Zero local fields means the base tracks no observable values for this binding.
    super(_bindingComponent, _root, 0);
    this.ivHotItem1 = ivHotItem1;
    this.ivHotItem2 = ivHotItem2;
    this.ivHotItem3 = ivHotItem3;
    this.llAdContent = llAdContent;
    this.llDayTask = llDayTask;
    this.llMotion = llMotion;
    this.llMotionText = llMotionText;
    this.llNewTaskFrame = llNewTaskFrame;
    this.llSign = llSign;
    this.llTask = llTask;
    this.llTaskNew = llTaskNew;
    this.rlDataDetail = rlDataDetail;
    this.rootLayout = rootLayout;
    this.sclTop = sclTop;
    this.scrollView = scrollView;
    // signItem1 to signItem7 share one type, so two swapped arguments still compile; the call site
    // must pass them in the declared order.
    this.signItem1 = signItem1;
    this.signItem2 = signItem2;
    this.signItem3 = signItem3;
    this.signItem4 = signItem4;
    this.signItem5 = signItem5;
    this.signItem6 = signItem6;
    this.signItem7 = signItem7;
    this.tvMoney = tvMoney;
    this.tvSignStatus = tvSignStatus;
    this.tvTotalGold = tvTotalGold;
    this.tvTotalSignDay = tvTotalSignDay;
    this.tvWithdraw = tvWithdraw;
  }
}
