/*
 * Keeps the splash loading include as a nested binding, so the loading bar's views are reached
 * through progressLayout.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Views of the splash page: the loading bar include.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSplashLayoutLoadingBinding progressLayout;

  /**
   * Stores the include binding without a null check.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root,
      IncludeSplashLayoutLoadingBinding progressLayout) {
    super(_bindingComponent, _root, 0);
    this.progressLayout = progressLayout;
  }
}
