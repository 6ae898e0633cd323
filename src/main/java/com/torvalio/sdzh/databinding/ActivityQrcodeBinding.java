/*
 * Holds the root container and the scanning camera view of R.layout.activity_qrcode as final
 * fields, and offers static factories that inflate the layout or bind an existing view. Every path
 * ends in inflateInternal or bind with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import camera.QrCameraView;
import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_qrcode: the camera view that reads a device code.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final QrCameraView scanView;

  /**
   * Parameters follow the field names alphabetically; the subclass passes the views in this order.
   */
  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, QrCameraView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.scanView = scanView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root is only used
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityQrcodeBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This returns a binding for the new root, typed by the generic argument.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityQrcodeBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, so the caller adds the root itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View view) {
    // The default component is filled in here, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityQrcodeBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reads an existing view instead of inflating, and the view must be this layout's root
    // for the cast to hold.
    return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
  }
}
