/*
 * Holds the about page's views as public final fields. Each is set once in the constructor and
 * then read directly, with no lookup at read time.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralterix.android.extrainfo.ExtraInfoLayout;

/**
 * Views of the about page: version, the three agreement links and the extra-info rows.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ExtraInfoLayout extraInfoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersion;

  /**
   * Four parameters share the type TextView, so the caller must pass them in exactly this order. A
   * swapped pair still compiles and puts the wrong view in a field.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root,
      ExtraInfoLayout extraInfoLayout, ImageView ivBack, TextView tvPolicy, TextView tvProtocol,
      TextView tvService, TextView tvVersion) {
    super(_bindingComponent, _root, 0);
    this.extraInfoLayout = extraInfoLayout;
    this.ivBack = ivBack;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
    this.tvService = tvService;
    this.tvVersion = tvVersion;
  }
}
