/*
 * Abstract data binding for the splash loading include. It holds the ProgressBar and passes zero
 * observed fields to the base constructor.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * The loading bar under the splash picture.
 */
public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  public IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
  }
}
