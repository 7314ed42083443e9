/*
 * Keeps typed references to the mine page's views. All of them are received by the constructor and
 * stored in final fields, with no data binding. Zero local fields go to the base, so nothing here
 * is observed.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.teltarix.view.weight.CircleImageView;

/**
 * Views of the "mine" page: head image, login state, balance, menu rows and the ad slot (adContainer).
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * CircleImageView comes from the app's own view package, not the platform.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout ll;

  /**
   * Named adContainer, while the ad slot on the earn and idiom pages is llAdContent and on the
   * race page llAdContainer.
   */
  @NonNull
  public final ShapeLinearLayout adContainer;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlFankui;

  @NonNull
  public final RelativeLayout rlMineSport;

  /**
   * tvBeforeJoinNum and tvBeforeTotalIncome share their names with fields of FragmentRaceBinding,
   * but here they hold this page's views.
   */
  @NonNull
  public final TextView tvBeforeJoinNum;

  @NonNull
  public final TextView tvBeforeTotalIncome;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserName;

  /**
   * Same ShapeTextView type and name as the withdraw field in FragmentEarnGoldBinding.
   */
  @NonNull
  public final ShapeTextView tvWithdraw;

  /**
   * Takes seventeen views. Four RelativeLayout parameters and six TextView parameters each sit
   * next to one another, so a swap within either group compiles without error.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, CircleImageView ivHead,
      LinearLayout ll, ShapeLinearLayout adContainer, LinearLayout llLogin,
      LinearLayout llNotLogin, LinearLayout llWithdraw, RelativeLayout rlAbout,
      RelativeLayout rlClearCache, RelativeLayout rlFankui, RelativeLayout rlMineSport,
      TextView tvBeforeJoinNum, TextView tvBeforeTotalIncome, TextView tvCopy,
      TextView tvInviteCode, TextView tvLogin, TextView tvUserName, ShapeTextView tvWithdraw) {
    super(_bindingComponent, _root, 0);
    this.ivHead = ivHead;
    this.ll = ll;
    this.adContainer = adContainer;
    this.llLogin = llLogin;
    this.llNotLogin = llNotLogin;
    this.llWithdraw = llWithdraw;
    this.rlAbout = rlAbout;
    this.rlClearCache = rlClearCache;
    this.rlFankui = rlFankui;
    this.rlMineSport = rlMineSport;
    this.tvBeforeJoinNum = tvBeforeJoinNum;
    this.tvBeforeTotalIncome = tvBeforeTotalIncome;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvLogin = tvLogin;
    this.tvUserName = tvUserName;
    this.tvWithdraw = tvWithdraw;
  }
}
