package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the login choice page. agreementCheck is the agreement box; its selected state is the user's consent.
 */
public abstract class ActivityChooseLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final TextView tvProtocol;

  public ActivityChooseLoginBinding(Object _bindingComponent, View _root, ImageView agreementCheck,
      TextView tvProtocol) {
    super(_bindingComponent, _root, 0);
    this.agreementCheck = agreementCheck;
    this.tvProtocol = tvProtocol;
  }
}
