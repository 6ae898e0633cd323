/*
 * Declares the abstract holder for the modfiy-mine-car layout: a Button, a LinearLayout, a
 * VehicleEditText and two EditTexts, along with static factories. Each factory without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated overload, which inflates
 * or binds R.layout.activity_modfiy_mine_car through ViewDataBinding. Views reach the public final
 * fields only through the protected constructor.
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

/**
 * Typed view holder for R.layout.activity_modfiy_mine_car.
 */
public abstract class ActivityModfiyMineCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final VehicleEditText edCarNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  /**
   * Views arrive in field-name order, btnSubmit first and edPhone last, whatever their position in
   * the layout.
   */
  protected ActivityModfiyMineCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LinearLayout contrain, VehicleEditText edCarNo, EditText edName, EditText
      edPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.contrain = contrain;
    this.edCarNo = edCarNo;
    this.edName = edName;
    this.edPhone = edPhone;
  }

  @NonNull
  public static ActivityModfiyMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityModfiyMineCarBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityModfiyMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for R.layout.activity_modfiy_mine_car, with component supplying
    // any binding adapters.
    return ViewDataBinding.<ActivityModfiyMineCarBinding>inflateInternal(inflater, R.layout.activity_modfiy_mine_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModfiyMineCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityModfiyMineCarBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityModfiyMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads, but with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityModfiyMineCarBinding>inflateInternal(inflater, R.layout.activity_modfiy_mine_car, null, false, component);
  }

  @NonNull
  public static ActivityModfiyMineCarBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityModfiyMineCarBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityModfiyMineCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModfiyMineCarBinding)bind(component, view, R.layout.activity_modfiy_mine_car);
  }
}
