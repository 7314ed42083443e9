package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShake;

  @NonNull
  public final FrameLayout flTop1;

  @NonNull
  public final FrameLayout flTop2;

  @NonNull
  public final FrameLayout flTop3;

  @NonNull
  public final FrameLayout flTop4;

  @NonNull
  public final TextView tvTodayStepNum;

  @NonNull
  public final ConstraintLayout rlGetGold;

  @NonNull
  public final ShapeFrameLayout shapeFlShake;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llStormCheck;

  @NonNull
  public final ConstraintLayout rlClockIn;

  @NonNull
  public final RelativeLayout rlShake;

  @NonNull
  public final ConstraintLayout rlTimer;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bindings for the included item layouts, one per item, numbered 1 to 5. Their views are reached
   * through these objects.
   */
  @NonNull
  public final ViewStormItemBinding seizeGoldItem1;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem2;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem3;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem4;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem5;

  @NonNull
  public final TextView tvStartDouble;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final ShapeTextView tvGetGold;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTopGold1;

  @NonNull
  public final TextView tvTopGold2;

  @NonNull
  public final TextView tvTopGold3;

  @NonNull
  public final TextView tvExtra;

  public FragmentMainBinding(Object _bindingComponent, View _root,
      ConstraintLayout clShake, FrameLayout flTop1, FrameLayout flTop2, FrameLayout flTop3,
      FrameLayout flTop4, TextView tvTodayStepNum, ConstraintLayout rlGetGold,
      ShapeFrameLayout shapeFlShake, LinearLayout llHot, LinearLayout llStormCheck,
      ConstraintLayout rlClockIn, RelativeLayout rlShake, ConstraintLayout rlTimer,
      LinearLayout llAdContent, ScrollView scrollView, ViewStormItemBinding seizeGoldItem1,
      ViewStormItemBinding seizeGoldItem2, ViewStormItemBinding seizeGoldItem3,
      ViewStormItemBinding seizeGoldItem4, ViewStormItemBinding seizeGoldItem5,
      TextView tvStartDouble, TextView tvDownload, ShapeTextView tvGetGold, TextView tvWithdraw,
      TextView tvTimer, TextView tvTopGold1, TextView tvTopGold2, TextView tvTopGold3,
      TextView tvExtra) {
    // Passing 0 means this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    // Each field takes the parameter of the same name. Four FrameLayout, four ConstraintLayout and
    // nine TextView parameters share types, so subclass calls must keep exactly this order.
    this.clShake = clShake;
    this.flTop1 = flTop1;
    this.flTop2 = flTop2;
    this.flTop3 = flTop3;
    this.flTop4 = flTop4;
    this.tvTodayStepNum = tvTodayStepNum;
    this.rlGetGold = rlGetGold;
    this.shapeFlShake = shapeFlShake;
    this.llHot = llHot;
    this.llStormCheck = llStormCheck;
    this.rlClockIn = rlClockIn;
    this.rlShake = rlShake;
    this.rlTimer = rlTimer;
    this.llAdContent = llAdContent;
    this.scrollView = scrollView;
    this.seizeGoldItem1 = seizeGoldItem1;
    this.seizeGoldItem2 = seizeGoldItem2;
    this.seizeGoldItem3 = seizeGoldItem3;
    this.seizeGoldItem4 = seizeGoldItem4;
    this.seizeGoldItem5 = seizeGoldItem5;
    this.tvStartDouble = tvStartDouble;
    this.tvDownload = tvDownload;
    this.tvGetGold = tvGetGold;
    this.tvWithdraw = tvWithdraw;
    this.tvTimer = tvTimer;
    this.tvTopGold1 = tvTopGold1;
    this.tvTopGold2 = tvTopGold2;
    this.tvTopGold3 = tvTopGold3;
    this.tvExtra = tvExtra;
  }
}
