/*
 * Keeps typed references to the idiom game's views. Each view is taken from the constructor and
 * stored in a final field; no data is bound, and zero local fields are passed to the base.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the idiom game: gold icon, ad slot, progress, answer list, counters and the four word cells.
 */
public abstract class FragmentIdiomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGold;

  /**
   * A plain LinearLayout, unlike the ShapeLinearLayout of the same name in
   * FragmentEarnGoldBinding.
   */
  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final ProgressBar pbMotionProcess;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTodayNum;

  /**
   * The four word cells are separate TextView fields rather than an array, so code that steps
   * through them must name each one.
   */
  @NonNull
  public final TextView tvWord1;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final TextView tvWord3;

  @NonNull
  public final TextView tvWord4;

  /**
   * Nine TextView parameters sit in a row from tvCorrectNum to tvWord4, so the compiler cannot
   * catch two of them swapped; match the declared order.
   */
  public FragmentIdiomBinding(Object _bindingComponent, View _root, ImageView ivGold,
      LinearLayout llAdContent, ProgressBar pbMotionProcess, RecyclerView recyclerview,
      TextView tvCorrectNum, TextView tvDes, TextView tvGold, TextView tvProgress,
      TextView tvTodayNum, TextView tvWord1, TextView tvWord2, TextView tvWord3, TextView tvWord4) {
    super(_bindingComponent, _root, 0);
    this.ivGold = ivGold;
    this.llAdContent = llAdContent;
    this.pbMotionProcess = pbMotionProcess;
    this.recyclerview = recyclerview;
    this.tvCorrectNum = tvCorrectNum;
    this.tvDes = tvDes;
    this.tvGold = tvGold;
    this.tvProgress = tvProgress;
    this.tvTodayNum = tvTodayNum;
    this.tvWord1 = tvWord1;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord4 = tvWord4;
  }
}
