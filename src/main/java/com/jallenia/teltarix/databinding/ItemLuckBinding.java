/*
 * View binding for one prize cell of the lucky wheel. bind finds three child views by id under the
 * given root, casts the root to RelativeLayout and wraps all four. getRoot hands back that root.
 * If any id is absent, bind throws a NullPointerException that names the first missing resource.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csch.moneywalk.R;

/**
 * Views of one prize cell of the lucky wheel (item_luck).
 */
public final class ItemLuckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconItem0;

  @NonNull
  public final ImageView ivLuck;

  @NonNull
  public final TextView tvDesItem0;

  private ItemLuckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconItem0,
      @NonNull ImageView ivLuck, @NonNull TextView tvDesItem0) {
    this.rootView = rootView;
    this.ivIconItem0 = ivIconItem0;
    this.ivLuck = ivLuck;
    this.tvDesItem0 = tvDesItem0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckBinding bind(@NonNull View rootView) {
    // The views are looked up by id among the root's descendants; a missing one is a layout error.
    int id;
    // The labelled block gives every failed lookup one shared exit, and id still holds the id
    // whose lookup failed.
    missingId: {
      id = R.id.iv_icon_item0;
      ImageView ivIconItem0 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconItem0 == null) {
        break missingId;
      }

      id = R.id.iv_luck;
      ImageView ivLuck = ViewBindings.findChildViewById(rootView, id);
      if (ivLuck == null) {
        break missingId;
      }

      id = R.id.tv_des_item0;
      TextView tvDesItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesItem0 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException, not with the missing-id message.
      return new ItemLuckBinding((RelativeLayout) rootView, ivIconItem0, ivLuck, tvDesItem0);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing cell
    // icon is reported by a name ending in id/iv_icon_item0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
