/*
 * Stores three text views of the device details page as final fields set once at construction.
 */
package com.jallenia.teltarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the device details page: address and the measured speeds.
 */
public abstract class ActivityDeviceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvUploadSpeed;

  /**
   * All three parameters are TextView, so only their order decides which view lands in which
   * field.
   */
  public ActivityDeviceDetailsBinding(Object _bindingComponent, View _root,
      TextView tvDownloadSpeed, TextView tvIp, TextView tvUploadSpeed) {
    super(_bindingComponent, _root, 0);
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvIp = tvIp;
    this.tvUploadSpeed = tvUploadSpeed;
  }
}
