/*
 * Binding class for the activity_car_park_detail layout that exposes nineteen of its views as
 * typed final fields. These are mostly TextViews plus five LinearLayout containers, and the two
 * btn fields are also typed as TextView. inflate creates the view tree from the layout resource,
 * either detached or under a given parent, while bind wraps a tree that was inflated elsewhere.
 * The plain overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take a component. The views themselves are located by a subclass and passed in through
 * the constructor, which only assigns them.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public abstract class ActivityCarParkDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLease;

  @NonNull
  public final TextView btnOrder;

  /**
   * Root LinearLayout, filled from slot 0 by the implementation; the included title bar is
   * attached under this slot.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutShareParkCount;

  @NonNull
  public final LinearLayout layoutSubParkCount;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChargingStandard;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvKyParkCount;

  @NonNull
  public final TextView tvLotParkName;

  @NonNull
  public final TextView tvLotParkType;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvShareParkCount;

  @NonNull
  public final TextView tvSubParkCount;

  @NonNull
  public final TextView tvTotalPark;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters follow alphabetical field order, so btnLease comes first even though the
   * implementation reads it from the last slot, 19.
   */
  protected ActivityCarParkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLease, TextView btnOrder, LinearLayout contrain, LinearLayout layoutBtn,
      LinearLayout layoutShareParkCount, LinearLayout layoutSubParkCount, LinearLayout layoutWarning,
      TextView tvAddress, TextView tvChargingStandard, TextView tvDay, TextView tvKyParkCount,
      TextView tvLotParkName, TextView tvLotParkType, TextView tvMonth, TextView tvShareParkCount,
      TextView tvSubParkCount, TextView tvTotalPark, TextView tvWarning, TextView tvYear) {
    // The implementation passes 0 local fields, since the layout binds no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLease = btnLease;
    this.btnOrder = btnOrder;
    this.contrain = contrain;
    this.layoutBtn = layoutBtn;
    this.layoutShareParkCount = layoutShareParkCount;
    this.layoutSubParkCount = layoutSubParkCount;
    this.layoutWarning = layoutWarning;
    this.tvAddress = tvAddress;
    this.tvChargingStandard = tvChargingStandard;
    this.tvDay = tvDay;
    this.tvKyParkCount = tvKyParkCount;
    this.tvLotParkName = tvLotParkName;
    this.tvLotParkType = tvLotParkType;
    this.tvMonth = tvMonth;
    this.tvShareParkCount = tvShareParkCount;
    this.tvSubParkCount = tvSubParkCount;
    this.tvTotalPark = tvTotalPark;
    this.tvWarning = tvWarning;
    this.tvYear = tvYear;
  }

  /**
   * attachToRoot true adds the inflated tree to root right away. With false, root is used only to
   * build layout parameters for the top view.
   */
  @NonNull
  public static ActivityCarParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCarParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarParkDetailBinding>inflateInternal(inflater, R.layout.activity_car_park_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout attributes wait until the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityCarParkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityCarParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarParkDetailBinding>inflateInternal(inflater, R.layout.activity_car_park_detail, null, false, component);
  }

  /**
   * Use when the view tree already exists, for instance after the activity has set this layout as
   * its content.
   */
  public static ActivityCarParkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityCarParkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by layout id; the cast presumes the view was built from
    // activity_car_park_detail.
    return (ActivityCarParkDetailBinding)bind(component, view, R.layout.activity_car_park_detail);
  }
}
