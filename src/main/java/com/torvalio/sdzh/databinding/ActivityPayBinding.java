/*
 * Holds typed references to the pay screen's button, root container and two text views, and
 * supplies the static inflate and bind entry points for R.layout.activity_pay. The short overloads
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), and those in turn
 * call inflateInternal or bind. The subclass passes the mapped views to the protected constructor,
 * which stores each of them once.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_pay: the amount, the order number and the pay button.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Parameters follow the field names alphabetically; the subclass passes the views in this order.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, LinearLayout contrain, TextView tvMoney, TextView tvOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.contrain = contrain;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityPayBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for its root.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityPayBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityPayBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this when the layout is already inflated, for example by setContentView; the cast needs
    // the view to be this layout's root.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
