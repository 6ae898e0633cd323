/*
 * Typed view holder for the activity_add_mine_car layout: it exposes the root and phone-row
 * LinearLayouts, the submit Button, a VehicleEditText for the car number and EditTexts for name
 * and phone as final fields. Static inflate overloads create the view tree and bind overloads wrap
 * one already inflated; the overloads without a component pass DataBindingUtil's default, so each
 * path reaches ViewDataBinding's inflateInternal or bind.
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

import wang.relish.widget.vehicleedittext.VehicleEditText;

public abstract class ActivityAddMineCarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountPhoneLl;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contrain;

  /**
   * Typed as the library's VehicleEditText, so callers work with that widget's own type rather
   * than a plain android.widget class.
   */
  @NonNull
  public final VehicleEditText edCarNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  /**
   * Takes the views in field declaration order, which differs from their slot order in the
   * concrete binding; the subclass must pass them in this order.
   */
  protected ActivityAddMineCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountPhoneLl, Button btnSubmit, LinearLayout contrain,
      VehicleEditText edCarNo, EditText edName, EditText edPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPhoneLl = accountPhoneLl;
    this.btnSubmit = btnSubmit;
    this.contrain = contrain;
    this.edCarNo = edCarNo;
    this.edName = edName;
    this.edPhone = edPhone;
  }

  @NonNull
  public static ActivityAddMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAddMineCarBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root at once; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAddMineCarBinding>inflateInternal(inflater, R.layout.activity_add_mine_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMineCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAddMineCarBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no layout parameters from one.
    return ViewDataBinding.<ActivityAddMineCarBinding>inflateInternal(inflater, R.layout.activity_add_mine_car, null, false, component);
  }

  @NonNull
  public static ActivityAddMineCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAddMineCarBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAddMineCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_add_mine_car.
    return (ActivityAddMineCarBinding)bind(component, view, R.layout.activity_add_mine_car);
  }
}
