/*
 * Abstract holder for the main fragment's layout. Its constructor takes 29 references, 24 views
 * and five nested ViewStormItemBinding objects, and stores each in a public final field of the
 * same name. It passes a fixed 0 as the third ViewDataBinding argument. No binding logic lives
 * here; FragmentMainBindingImpl supplies the dirty-flag handling and forwards the references in
 * this same parameter order.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jallenia.teltarix.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShake;

  @NonNull
  public final FrameLayout flTop1;

  @NonNull
  public final FrameLayout flTop2;

  @NonNull
  public final FrameLayout flTop3;

  @NonNull
  public final FrameLayout flTop4;

  /**
   * Typed as TextView, so callers get TextView methods directly, and any other view type needs a
   * cast that is checked at runtime.
   */
  @NonNull
  public final TextView ivTopTurntable;

  @NonNull
  public final ConstraintLayout lavDoubleGold;

  /**
   * Typed as ShapeFrameLayout from com.allen.library.shape rather than a platform layout class.
   */
  @NonNull
  public final ShapeFrameLayout llAdContent;

  @NonNull
  public final LinearLayout llStorm;

  @NonNull
  public final LinearLayout llStormCheck;

  @NonNull
  public final ConstraintLayout rlClockIn;

  @NonNull
  public final RelativeLayout rlGetGold;

  @NonNull
  public final ConstraintLayout rlShake;

  /**
   * Field prefixes don't fix the type: rlTimer is a LinearLayout, rlGetGold is a RelativeLayout,
   * and rlClockIn and rlShake are ConstraintLayouts, so check the declared type before casting.
   */
  @NonNull
  public final LinearLayout rlTimer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The five seizeGoldItem fields hold nested bindings, not Views, and each item's views are
   * reached through its own binding object.
   */
  @NonNull
  public final ViewStormItemBinding seizeGoldItem1;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem2;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem3;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem4;

  @NonNull
  public final ViewStormItemBinding seizeGoldItem5;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGetgold;

  @NonNull
  public final ShapeTextView tvStartDouble;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTodayStepNum;

  @NonNull
  public final TextView tvTopGold1;

  @NonNull
  public final TextView tvTopGold2;

  @NonNull
  public final TextView tvTopGold3;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Parameters follow the field order. Nine TextViews, four FrameLayouts and four
   * ConstraintLayouts are among them, so a positional slip still compiles but fills the wrong
   * fields.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, ConstraintLayout clShake,
      FrameLayout flTop1, FrameLayout flTop2, FrameLayout flTop3, FrameLayout flTop4,
      TextView ivTopTurntable, ConstraintLayout lavDoubleGold, ShapeFrameLayout llAdContent,
      LinearLayout llStorm, LinearLayout llStormCheck, ConstraintLayout rlClockIn,
      RelativeLayout rlGetGold, ConstraintLayout rlShake, LinearLayout rlTimer,
      ScrollView scrollView, ViewStormItemBinding seizeGoldItem1,
      ViewStormItemBinding seizeGoldItem2, ViewStormItemBinding seizeGoldItem3,
      ViewStormItemBinding seizeGoldItem4, ViewStormItemBinding seizeGoldItem5,
      TextView tvDownload, TextView tvGetgold, ShapeTextView tvStartDouble, TextView tvTimer,
      TextView tvTodayStepNum, TextView tvTopGold1, TextView tvTopGold2, TextView tvTopGold3,
      TextView tvWithdraw) {
    // The third argument is a fixed 0, whatever the caller passes.
    super(_bindingComponent, _root, 0);
    // References are stored without null checks; the @NonNull annotations are not enforced at
    // runtime.
    this.clShake = clShake;
    this.flTop1 = flTop1;
    this.flTop2 = flTop2;
    this.flTop3 = flTop3;
    this.flTop4 = flTop4;
    this.ivTopTurntable = ivTopTurntable;
    this.lavDoubleGold = lavDoubleGold;
    this.llAdContent = llAdContent;
    this.llStorm = llStorm;
    this.llStormCheck = llStormCheck;
    this.rlClockIn = rlClockIn;
    this.rlGetGold = rlGetGold;
    this.rlShake = rlShake;
    this.rlTimer = rlTimer;
    this.scrollView = scrollView;
    this.seizeGoldItem1 = seizeGoldItem1;
    this.seizeGoldItem2 = seizeGoldItem2;
    this.seizeGoldItem3 = seizeGoldItem3;
    this.seizeGoldItem4 = seizeGoldItem4;
    this.seizeGoldItem5 = seizeGoldItem5;
    this.tvDownload = tvDownload;
    this.tvGetgold = tvGetgold;
    this.tvStartDouble = tvStartDouble;
    this.tvTimer = tvTimer;
    this.tvTodayStepNum = tvTodayStepNum;
    this.tvTopGold1 = tvTopGold1;
    this.tvTopGold2 = tvTopGold2;
    this.tvTopGold3 = tvTopGold3;
    this.tvWithdraw = tvWithdraw;
  }
}
