/*
 * View binding for one capsule. bind looks up the background image and the number text under the
 * given root, casts the root to FrameLayout and builds the binding. getRoot returns that
 * FrameLayout. A missing id ends in a NullPointerException naming the resource.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csch.moneywalk.R;

/**
 * Views of one capsule (item_lucky_capsule).
 */
public final class ItemLuckyCapsuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mustBgIv;

  @NonNull
  public final TextView mustNumTv;

  private ItemLuckyCapsuleBinding(@NonNull FrameLayout rootView, @NonNull ImageView mustBgIv,
      @NonNull TextView mustNumTv) {
    this.rootView = rootView;
    this.mustBgIv = mustBgIv;
    this.mustNumTv = mustNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyCapsuleBinding bind(@NonNull View rootView) {
    // The views are looked up by id among the root's descendants; a missing one is a layout error.
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves the failing id for the
    // error message.
    missingId: {
      id = R.id.must_bg_iv;
      ImageView mustBgIv = ViewBindings.findChildViewById(rootView, id);
      if (mustBgIv == null) {
        break missingId;
      }

      id = R.id.must_num_tv;
      TextView mustNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mustNumTv == null) {
        break missingId;
      }

      // This cast is reached only when both views were found; a root of another type throws
      // ClassCastException here.
      return new ItemLuckyCapsuleBinding((FrameLayout) rootView, mustBgIv, mustNumTv);
    }
    // The numeric id is turned back into its resource name, ending in id/must_num_tv when the
    // number text is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
