package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the idiom game: gold icon, ad slot, progress, answer list, counters and the four word cells.
 */
public abstract class FragmentIdiomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final ProgressBar c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  public FragmentIdiomBinding(Object _bindingComponent, View _root, ImageView a, LinearLayout b,
      ProgressBar c, RecyclerView d, TextView e, TextView f, TextView g, TextView h, TextView i,
      TextView j, TextView k, TextView l, TextView m) {
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }
}
