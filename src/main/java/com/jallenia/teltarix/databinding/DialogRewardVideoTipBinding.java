/*
 * Holds the dialog's single tip text view, which the constructor receives; zero local fields are
 * passed to the base binding.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The tip shown before a reward video.
 */
public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  public DialogRewardVideoTipBinding(Object _bindingComponent, View _root, TextView tvTip) {
    super(_bindingComponent, _root, 0);
    this.tvTip = tvTip;
  }
}
