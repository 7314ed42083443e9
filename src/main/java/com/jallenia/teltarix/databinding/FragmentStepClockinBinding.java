package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.teltarix.view.weight.HalfCircleView;

/**
 * Views of the step clock-in page: the target panel, the half-circle progress, the clock-in button and the ad slot.
 */
public abstract class FragmentStepClockinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final HalfCircleView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final ShapeLinearLayout h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final ShapeLinearLayout j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final ShapeTextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final ShapeTextView t;

  @NonNull
  public final ShapeTextView u;

  public FragmentStepClockinBinding(Object _bindingComponent, View _root, ConstraintLayout a,
      FrameLayout b, HalfCircleView c, ImageView d, ImageView e, ImageView f, LinearLayout g,
      ShapeLinearLayout h, LinearLayout i, ShapeLinearLayout j, TextView k, TextView l, TextView m,
      TextView n, TextView o, TextView p, ShapeTextView q, TextView r, TextView s, ShapeTextView t,
      ShapeTextView u) {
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
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }
}
