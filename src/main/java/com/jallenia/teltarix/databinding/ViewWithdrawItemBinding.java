/*
 * View binding for one withdraw amount. bind finds an inner RelativeLayout and three texts under
 * the given root, casts the root to FrameLayout and builds the binding. getRoot returns the
 * FrameLayout. If any id is missing, bind throws a NullPointerException that names the first id
 * not found.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csch.moneywalk.R;

/**
 * Views of one withdraw amount (view_withdraw_item).
 */
public final class ViewWithdrawItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a layout inside the root, separate from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUnit;

  private ViewWithdrawItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCheck, @NonNull TextView tvMoney, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvCheck = tvCheck;
    this.tvMoney = tvMoney;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithdrawItemBinding bind(@NonNull View rootView) {
    // The views are looked up by id among the root's descendants; a missing one is a layout error.
    int id;
    missingId: {
      // findChildViewById searches the root's children and not the root itself, so rl_root has to
      // be a nested view.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewWithdrawItemBinding((FrameLayout) rootView, rlRoot, tvCheck, tvMoney, tvUnit);
    }
    // The failing id becomes its resource name, for example one ending in id/tv_money, in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
