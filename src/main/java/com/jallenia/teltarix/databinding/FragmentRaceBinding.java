/*
 * Keeps typed references to the step race page's views, from the race stages and countdown to
 * yesterday's and today's panels. The constructor stores each of its 32 views in a final field and
 * passes zero local fields to the base, so nothing is bound from data. FragmentRaceBindingImpl
 * supplies the id-to-slot table and the dirty flag. Parameters run in alphabetical order of field
 * name, which differs from the slot order in that table.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the step race: yesterday's result, today's race, the free entry and the countdown.
 */
public abstract class FragmentRaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFreeEnrollAd;

  @NonNull
  public final ImageView ivRule;

  /**
   * ivStage1 to ivStage3 are separate fields rather than an array, so code that loops over the
   * stages must list each one.
   */
  @NonNull
  public final ImageView ivStage1;

  @NonNull
  public final ImageView ivStage2;

  @NonNull
  public final ImageView ivStage3;

  /**
   * The only field whose type comes from the Lottie library rather than the platform.
   */
  @NonNull
  public final LottieAnimationView lavRun;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llGold;

  /**
   * rlFreeEnroll, rlToday and rlYesterday are the three RelativeLayout fields and sit next to each
   * other in the constructor.
   */
  @NonNull
  public final RelativeLayout rlFreeEnroll;

  @NonNull
  public final RelativeLayout rlToday;

  @NonNull
  public final RelativeLayout rlYesterday;

  /**
   * These names have digits right after tv, so in the alphabetical parameter list the three come
   * before the other tv fields.
   */
  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv3000;

  @NonNull
  public final TextView tv8000;

  @NonNull
  public final TextView tvBeforeJoinNum;

  @NonNull
  public final TextView tvBeforeTotalIncome;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvEnrollNum;

  @NonNull
  public final TextView tvFreeEnrollGold;

  @NonNull
  public final TextView tvGetReward;

  /**
   * The constructor order is tvHour, tvMill, tvMin, not the slot order 13 hour, 14 min, 15 mill.
   * All three are TextView, so a mix-up compiles.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMill;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOngoingIncome;

  @NonNull
  public final TextView tvOngoingTotalRedWall;

  @NonNull
  public final TextView tvRaceAfterDay;

  @NonNull
  public final TextView tvRaceAfterDayDes;

  @NonNull
  public final TextView tvRaceBeforeDay;

  @NonNull
  public final TextView tvRaceCurrentDay;

  @NonNull
  public final TextView tvRaceGoingCompleteNum;

  @NonNull
  public final TextView tvRaceGoingJoinNum;

  @NonNull
  public final TextView tvRaceStep;

  /**
   * Twenty-one TextView parameters close the list back to back, so the compiler catches no swap
   * among them; match this declared order exactly.
   */
  public FragmentRaceBinding(Object _bindingComponent, View _root, ImageView ivFreeEnrollAd,
      ImageView ivRule, ImageView ivStage1, ImageView ivStage2, ImageView ivStage3,
      LottieAnimationView lavRun, LinearLayout llAdContainer, LinearLayout llGold,
      RelativeLayout rlFreeEnroll, RelativeLayout rlToday, RelativeLayout rlYesterday,
      TextView tv1000, TextView tv3000, TextView tv8000, TextView tvBeforeJoinNum,
      TextView tvBeforeTotalIncome, TextView tvCurrentDate, TextView tvEnrollNum,
      TextView tvFreeEnrollGold, TextView tvGetReward, TextView tvHour, TextView tvMill,
      TextView tvMin, TextView tvOngoingIncome, TextView tvOngoingTotalRedWall,
      TextView tvRaceAfterDay, TextView tvRaceAfterDayDes, TextView tvRaceBeforeDay,
      TextView tvRaceCurrentDay, TextView tvRaceGoingCompleteNum, TextView tvRaceGoingJoinNum,
      TextView tvRaceStep) {
    // Zero local fields: the base tracks no observable values for this page.
    super(_bindingComponent, _root, 0);
    this.ivFreeEnrollAd = ivFreeEnrollAd;
    this.ivRule = ivRule;
    this.ivStage1 = ivStage1;
    this.ivStage2 = ivStage2;
    this.ivStage3 = ivStage3;
    this.lavRun = lavRun;
    this.llAdContainer = llAdContainer;
    this.llGold = llGold;
    this.rlFreeEnroll = rlFreeEnroll;
    this.rlToday = rlToday;
    this.rlYesterday = rlYesterday;
    this.tv1000 = tv1000;
    this.tv3000 = tv3000;
    this.tv8000 = tv8000;
    this.tvBeforeJoinNum = tvBeforeJoinNum;
    this.tvBeforeTotalIncome = tvBeforeTotalIncome;
    this.tvCurrentDate = tvCurrentDate;
    this.tvEnrollNum = tvEnrollNum;
    this.tvFreeEnrollGold = tvFreeEnrollGold;
    this.tvGetReward = tvGetReward;
    this.tvHour = tvHour;
    this.tvMill = tvMill;
    this.tvMin = tvMin;
    this.tvOngoingIncome = tvOngoingIncome;
    this.tvOngoingTotalRedWall = tvOngoingTotalRedWall;
    this.tvRaceAfterDay = tvRaceAfterDay;
    this.tvRaceAfterDayDes = tvRaceAfterDayDes;
    this.tvRaceBeforeDay = tvRaceBeforeDay;
    this.tvRaceCurrentDay = tvRaceCurrentDay;
    this.tvRaceGoingCompleteNum = tvRaceGoingCompleteNum;
    this.tvRaceGoingJoinNum = tvRaceGoingJoinNum;
    this.tvRaceStep = tvRaceStep;
  }
}
