/*
 * Declares the abstract holder for the modify-psd layout: two LinearLayouts, a Button and three
 * EditTexts, with static inflate and bind factories. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent() and forward to deprecated versions that pass
 * R.layout.activity_modify_psd to ViewDataBinding. A concrete subclass fills the final fields once
 * through the protected constructor.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public abstract class ActivityModifyPsdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountPhoneLl;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edOldPsd;

  /**
   * Views are taken in field-name order, accountPhoneLl first and edOldPsd last, so a subclass's
   * casts must follow this order rather than the layout.
   */
  protected ActivityModifyPsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountPhoneLl, Button btnSubmit, LinearLayout contrain, EditText edConfirmPassword, EditText edNewPassword, EditText edOldPsd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPhoneLl = accountPhoneLl;
    this.btnSubmit = btnSubmit;
    this.contrain = contrain;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.edOldPsd = edOldPsd;
  }

  @NonNull
  public static ActivityModifyPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false borrows only root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityModifyPsdBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityModifyPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding object created for this layout id with the given component.
    return ViewDataBinding.<ActivityModifyPsdBinding>inflateInternal(inflater, R.layout.activity_modify_psd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityModifyPsdBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityModifyPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPsdBinding>inflateInternal(inflater, R.layout.activity_modify_psd, null, false, component);
  }

  @NonNull
  public static ActivityModifyPsdBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityModifyPsdBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityModifyPsdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyPsdBinding)bind(component, view, R.layout.activity_modify_psd);
  }
}
