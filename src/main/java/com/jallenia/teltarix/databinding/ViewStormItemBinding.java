/*
 * View binding for one gold bubble on the home page. bind searches under the given root for an
 * icon and three texts, in the order icon, description, number, suspension. It then casts the root
 * to LinearLayout and builds the binding. getRoot returns it. A missing id throws a
 * NullPointerException naming the first resource that was not found.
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
 * Views of one gold bubble on the home page (view_storm_item).
 */
public final class ViewStormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeizeGoldIcon;

  @NonNull
  public final TextView tvSeizeGoldDes;

  @NonNull
  public final TextView tvSeizeGoldNum;

  /**
   * The fourth view looked up, so it is reported only when the icon and both gold texts were all
   * found.
   */
  @NonNull
  public final TextView tvSuspension;

  private ViewStormItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSeizeGoldIcon,
      @NonNull TextView tvSeizeGoldDes, @NonNull TextView tvSeizeGoldNum,
      @NonNull TextView tvSuspension) {
    this.rootView = rootView;
    this.ivSeizeGoldIcon = ivSeizeGoldIcon;
    this.tvSeizeGoldDes = tvSeizeGoldDes;
    this.tvSeizeGoldNum = tvSeizeGoldNum;
    this.tvSuspension = tvSuspension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStormItemBinding bind(@NonNull View rootView) {
    // The views are looked up by id among the root's descendants; a missing one is a layout error.
    int id;
    // The block's break skips the constructor call and leaves id set to the lookup that failed.
    missingId: {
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

      id = R.id.tv_suspension;
      TextView tvSuspension = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspension == null) {
        break missingId;
      }

      // The root is cast after the four views are found, so a root that is not a LinearLayout
      // fails with ClassCastException instead.
      return new ViewStormItemBinding((LinearLayout) rootView, ivSeizeGoldIcon, tvSeizeGoldDes,
          tvSeizeGoldNum, tvSuspension);
    }
    // The resource name of the failing id, such as one ending in id/tv_suspension, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
