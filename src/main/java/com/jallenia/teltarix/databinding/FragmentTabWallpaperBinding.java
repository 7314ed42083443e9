package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The wallpaper tab: its root is the container the wallpaper list is put into.
 */
public abstract class FragmentTabWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public FragmentTabWallpaperBinding(Object _bindingComponent, View _root, FrameLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
