/*
 * Holds typed references to the views of activity_lease_month_or_year, including edCarNo as a
 * VehicleEditText and rbMonth as a RadioButton. It also provides static factories that inflate
 * that layout or wrap one already inflated. The overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_lease_month_or_year. ActivityLeaseMonthOrYearBindingImpl looks the views up
 * and passes them to the protected constructor, so each final field is set once.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

import wang.relish.widget.vehicleedittext.VehicleEditText;

/**
 * Typed view holder for R.layout.activity_lease_month_or_year: the lease form (car, space, month or year, duration, total).
 */
public abstract class ActivityLeaseMonthOrYearBinding extends ViewDataBinding {
  /**
   * All fields are final, and the constructor assigns each one from the view found for its id.
   */
  @NonNull
  public final Button btnToBuy;

  @NonNull
  public final LinearLayout contrain;

  /**
   * Declared with the library type VehicleEditText rather than EditText, so the subclass must cast
   * slot 2 to that class.
   */
  @NonNull
  public final VehicleEditText edCarNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvChoise;

  @NonNull
  public final TextView tvParkingSpace;

  @NonNull
  public final TextView tvSumPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the field names alphabetically; the subclass passes the views in this order.
   */
  protected ActivityLeaseMonthOrYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnToBuy, LinearLayout contrain, VehicleEditText edCarNo, EditText edName, EditText edPhone, LinearLayout layoutTime, RadioButton rbMonth, TextView tvCarType, TextView tvChoise, TextView tvParkingSpace, TextView tvSumPrice, TextView tvTime) {
    // _localFieldCount counts the observable fields being watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToBuy = btnToBuy;
    this.contrain = contrain;
    this.edCarNo = edCarNo;
    this.edName = edName;
    this.edPhone = edPhone;
    this.layoutTime = layoutTime;
    this.rbMonth = rbMonth;
    this.tvCarType = tvCarType;
    this.tvChoise = tvChoise;
    this.tvParkingSpace = tvParkingSpace;
    this.tvSumPrice = tvSumPrice;
    this.tvTime = tvTime;
  }

  /**
   * root gives layout params to the inflated root view, and attachToRoot true also adds the tree
   * to root.
   */
  @NonNull
  public static ActivityLeaseMonthOrYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityLeaseMonthOrYearBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaseMonthOrYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_lease_month_or_year and returns the binding tied to the newly
    // created views.
    return ViewDataBinding.<ActivityLeaseMonthOrYearBinding>inflateInternal(inflater, R.layout.activity_lease_month_or_year, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityLeaseMonthOrYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityLeaseMonthOrYearBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaseMonthOrYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaseMonthOrYearBinding>inflateInternal(inflater, R.layout.activity_lease_month_or_year, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_lease_month_or_year; the existing views are
   * wrapped and nothing new is inflated.
   */
  @NonNull
  public static ActivityLeaseMonthOrYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityLeaseMonthOrYearBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaseMonthOrYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns ViewDataBinding, hence the cast to this type.
    return (ActivityLeaseMonthOrYearBinding)bind(component, view, R.layout.activity_lease_month_or_year);
  }
}
