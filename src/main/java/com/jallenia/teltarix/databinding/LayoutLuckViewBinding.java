package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The lucky wheel (layout_luck_view). The fragment binding checks its cells; the wheel itself keeps only its root.
 */
public final class LayoutLuckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public LayoutLuckViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckViewBinding bind(@NonNull View rootView) {
    return new LayoutLuckViewBinding((LinearLayout) rootView);
  }
}
