/*
 * Abstract holder for the lucky fragment's views. The constructor stores seven references in
 * public final fields and passes a fixed 0 as the third argument to ViewDataBinding, leaving the
 * binding logic to a subclass.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.jallenia.teltarix.databinding.ViewDataBinding;

import com.jallenia.teltarix.view.weight.MyTextView;

public abstract class FragmentLuckyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRule;

  /**
   * Holds a nested LayoutLuckViewBinding rather than a View, so that layout's views are reached
   * through this object.
   */
  @NonNull
  public final LayoutLuckViewBinding luckInclude;

  @NonNull
  public final ProgressBar pbMotionProcess;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDuihuan;

  @NonNull
  public final MyTextView tvLuckPeople;

  @NonNull
  public final TextView tvProgress;

  public FragmentLuckyBinding(Object _bindingComponent, View _root,
      ImageView ivRule, LayoutLuckViewBinding luckInclude, ProgressBar pbMotionProcess,
      ScrollView scrollView, TextView tvDuihuan, MyTextView tvLuckPeople, TextView tvProgress) {
    super(_bindingComponent, _root, 0);
    this.ivRule = ivRule;
    this.luckInclude = luckInclude;
    this.pbMotionProcess = pbMotionProcess;
    this.scrollView = scrollView;
    this.tvDuihuan = tvDuihuan;
    this.tvLuckPeople = tvLuckPeople;
    this.tvProgress = tvProgress;
  }
}
