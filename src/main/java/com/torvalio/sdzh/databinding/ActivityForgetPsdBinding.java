/*
 * Holds final references to the ten views of activity_forget_psd, which the subclass fills once.
 * These are four edit texts, the submit and verification-code buttons, three text views and the
 * root. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload in
 * ViewDataBinding.bind, using the default component unless one is passed in.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

/**
 * Abstract so that ActivityForgetPsdBindingImpl supplies the slot mapping and the binding pass.
 */
public abstract class ActivityForgetPsdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Parameters follow the fields' alphabetical order, which ActivityForgetPsdBindingImpl must
   * match slot by slot.
   */
  protected ActivityForgetPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Button btnVerifyCode, LinearLayout contrain, EditText edConfirmPassword, EditText edPassword, EditText edPhone, EditText edVerifyCode, TextView tvAccountLogin, TextView tvAgreement, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnVerifyCode = btnVerifyCode;
    this.contrain = contrain;
    this.edConfirmPassword = edConfirmPassword;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.edVerifyCode = edVerifyCode;
    this.tvAccountLogin = tvAccountLogin;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityForgetPsdBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPsdBinding>inflateInternal(inflater, R.layout.activity_forget_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityForgetPsdBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPsdBinding>inflateInternal(inflater, R.layout.activity_forget_psd, null, false, component);
  }

  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityForgetPsdBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding recorded for the view under activity_forget_psd; the cast assumes the
    // view came from that layout.
    return (ActivityForgetPsdBinding)bind(component, view, R.layout.activity_forget_psd);
  }
}
