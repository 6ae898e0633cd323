/*
 * Declares the typed view fields of the activity_real_name_auth layout and the static entry points
 * that inflate it or bind an existing view. The three-argument inflate, the one-argument inflate
 * and bind(View) each forward to a component-taking overload with DataBindingUtil's default
 * component. That overload gives the layout id to ViewDataBinding, which creates the concrete
 * binding. ActivityRealNameAuthBindingImpl fills every field through the protected constructor.
 * The fields are final, so each view reference is fixed for the binding's lifetime.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_real_name_auth.
 */
public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerifyCode;

  /**
   * Holds the layout root, because the Impl passes binding slot 0, the view that mapBindings
   * starts from.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edIdcard;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView ivCardImg;

  @NonNull
  public final RadioButton rbM;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * View arguments come in alphabetical order of field name, not layout order. The Impl's casts
   * therefore take slots 11, 9, 0, 6, 4, 3, 7, 8, 2, 5, 10, in that sequence.
   */
  protected ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Button btnVerifyCode, LinearLayout contrain, EditText edAddress, EditText edIdcard, EditText edName, EditText edPhone, EditText edVerifyCode, ImageView ivCardImg, RadioButton rbM, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnVerifyCode = btnVerifyCode;
    this.contrain = contrain;
    this.edAddress = edAddress;
    this.edIdcard = edIdcard;
    this.edName = edName;
    this.edPhone = edPhone;
    this.edVerifyCode = edVerifyCode;
    this.ivCardImg = ivCardImg;
    this.rbM = rbM;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With attachToRoot false, root only supplies
    // layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityRealNameAuthBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed by the
    // generic argument.
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityRealNameAuthBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout_ attributes are not turned into
    // LayoutParams until it is added to a parent.
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, null, false, component);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityRealNameAuthBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for activity_real_name_auth on view, and the cast relies on the
    // view coming from that layout.
    return (ActivityRealNameAuthBinding)bind(component, view, R.layout.activity_real_name_auth);
  }
}
