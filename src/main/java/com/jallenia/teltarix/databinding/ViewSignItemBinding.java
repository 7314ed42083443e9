/*
 * View binding for one sign-in day. bind looks up five child views by id in a fixed order: iv_ad,
 * iv_double_sign, iv_seize_gold_icon, tv_seize_gold_des, tv_seize_gold_num. It then casts the root
 * to LinearLayout and builds the binding. getRoot returns that root. The first id that is not
 * found stops the lookups and becomes the name in a NullPointerException.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csch.moneywalk.R;

/**
 * Views of one sign-in day (view_sign_item).
 */
public final class ViewSignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivDoubleSign;

  @NonNull
  public final ImageView ivSeizeGoldIcon;

  @NonNull
  public final TextView tvSeizeGoldDes;

  @NonNull
  public final TextView tvSeizeGoldNum;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ViewSignItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivDoubleSign, @NonNull ImageView ivSeizeGoldIcon,
      @NonNull TextView tvSeizeGoldDes, @NonNull TextView tvSeizeGoldNum) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivDoubleSign = ivDoubleSign;
    this.ivSeizeGoldIcon = ivSeizeGoldIcon;
    this.tvSeizeGoldDes = tvSeizeGoldDes;
    this.tvSeizeGoldNum = tvSeizeGoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignItemBinding bind(@NonNull View rootView) {
    // The views are looked up by id among the root's descendants; a missing one is a layout error.
    int id;
    // Lookups run in the order written, and the error names only the first gap: if both iv_ad and
    // tv_seize_gold_num are absent, the message names iv_ad.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_double_sign;
      ImageView ivDoubleSign = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleSign == null) {
        break missingId;
      }

      id = R.id.iv_seize_gold_icon;
      ImageView ivSeizeGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeizeGoldIcon == null) {
        break missingId;
      }

      id = R.id.tv_seize_gold_des;
      TextView tvSeizeGoldDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSeizeGoldDes == null) {
        break missingId;
      }

      id = R.id.tv_seize_gold_num;
      TextView tvSeizeGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeizeGoldNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views are found; another root type
      // throws ClassCastException.
      return new ViewSignItemBinding((LinearLayout) rootView, ivAd, ivDoubleSign, ivSeizeGoldIcon,
          tvSeizeGoldDes, tvSeizeGoldNum);
    }
    // The failing id is turned back into its resource name for the message, for example one ending
    // in id/tv_seize_gold_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
