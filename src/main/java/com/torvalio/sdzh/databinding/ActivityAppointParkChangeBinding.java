/*
 * Typed view holder for the activity_appoint_park_change layout, holding seventeen views as final
 * fields: a buy Button, a VehicleEditText and two EditTexts for car number, name and phone, three
 * LinearLayouts and ten TextViews for dates, times, space, rule, price and similar labels. Static
 * inflate and bind overloads build or wrap the view tree, and those without a component argument
 * pass DataBindingUtil's default component.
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

import wang.relish.widget.vehicleedittext.VehicleEditText;

public abstract class ActivityAppointParkChangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnToBuy;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final VehicleEditText edCarNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutRealTime;

  @NonNull
  public final TextView tvAppointmentRecord;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvChoise;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvParkEndTime;

  @NonNull
  public final TextView tvParkNextDay;

  @NonNull
  public final TextView tvParkStartTime;

  @NonNull
  public final TextView tvParkingSpace;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSumPrice;

  /**
   * Seventeen views arrive in the same order as the fields are declared, after the component, the
   * root and the count of observed local fields, which the superclass receives.
   */
  protected ActivityAppointParkChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnToBuy, LinearLayout contrain, VehicleEditText edCarNo,
      EditText edName, EditText edPhone, LinearLayout layoutDate, LinearLayout layoutRealTime,
      TextView tvAppointmentRecord, TextView tvCarType, TextView tvChoise, TextView tvDate,
      TextView tvParkEndTime, TextView tvParkNextDay, TextView tvParkStartTime,
      TextView tvParkingSpace, TextView tvRule, TextView tvSumPrice) {
    // Only the first three arguments go to ViewDataBinding; the views are kept in this class's
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToBuy = btnToBuy;
    this.contrain = contrain;
    this.edCarNo = edCarNo;
    this.edName = edName;
    this.edPhone = edPhone;
    this.layoutDate = layoutDate;
    this.layoutRealTime = layoutRealTime;
    this.tvAppointmentRecord = tvAppointmentRecord;
    this.tvCarType = tvCarType;
    this.tvChoise = tvChoise;
    this.tvDate = tvDate;
    this.tvParkEndTime = tvParkEndTime;
    this.tvParkNextDay = tvParkNextDay;
    this.tvParkStartTime = tvParkStartTime;
    this.tvParkingSpace = tvParkingSpace;
    this.tvRule = tvRule;
    this.tvSumPrice = tvSumPrice;
  }

  @NonNull
  public static ActivityAppointParkChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both lead to
    // inflateInternal with activity_appoint_park_change.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAppointParkChangeBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAppointParkChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot true adds the new
    // root to root immediately.
    return ViewDataBinding.<ActivityAppointParkChangeBinding>inflateInternal(inflater, R.layout.activity_appoint_park_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointParkChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument path with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAppointParkChangeBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAppointParkChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must place the returned root view in a
    // hierarchy.
    return ViewDataBinding.<ActivityAppointParkChangeBinding>inflateInternal(inflater, R.layout.activity_appoint_park_change, null, false, component);
  }

  @NonNull
  public static ActivityAppointParkChangeBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAppointParkChangeBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAppointParkChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this class relies on the view having been inflated from
    // activity_appoint_park_change.
    return (ActivityAppointParkChangeBinding)bind(component, view, R.layout.activity_appoint_park_change);
  }
}
