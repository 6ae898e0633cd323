/*
 * Holds typed references to the views of activity_login, such as the account and password
 * EditTexts and several TextViews. It offers static factories that inflate that layout or wrap an
 * inflated one. The overloads without a component hand DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_login. ActivityLoginBindingImpl passes the found views to the protected
 * constructor, which assigns each final field once.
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
 * Exposes each view as a public final field, so callers need no findViewById lookups.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Parameters follow field-name order. ActivityLoginBindingImpl passes 0 for _localFieldCount
   * because it watches no observable fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditText, Button btnLogin, LinearLayout contrain, EditText passwordEditText, TextView tvAgreement, TextView tvForgetPsd, TextView tvPrivacy, TextView tvRegister, TextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditText = accountEditText;
    this.btnLogin = btnLogin;
    this.contrain = contrain;
    this.passwordEditText = passwordEditText;
    this.tvAgreement = tvAgreement;
    this.tvForgetPsd = tvForgetPsd;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvVerifyCode = tvVerifyCode;
  }

  /**
   * root lends layout params, and attachToRoot true also adds the inflated tree to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityLoginBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and returns the binding tied to the new views.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityLoginBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_login; its existing views are wrapped and
   * nothing is inflated.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityLoginBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns ViewDataBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
