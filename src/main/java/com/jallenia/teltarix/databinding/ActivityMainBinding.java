package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the main page: the fragment pager above the bottom tab bar. rootLayout is the root view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, LinearLayout tabContainer,
      LinearLayout rootLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabContainer = tabContainer;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }
}
