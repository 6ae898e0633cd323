/*
 * Declares the abstract holder for the parking-position-list layout: a LinearLayout, a TextView, a
 * RecyclerView and a SmartRefreshLayout, with static factories to inflate or bind it. Factories
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads, which call ViewDataBinding with R.layout.activity_parking_position_list.
 * The protected constructor is the only place the four final fields are set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.sdzh.R;

import com.base.refresh.resh.SmartRefreshLayout;

/**
 * Typed view holder for R.layout.activity_parking_position_list: the refreshable list of spaces and its empty hint.
 */
public abstract class ActivityParkingPositionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * Parameters follow the field names alphabetically; the subclass passes the views in this order.
   */
  protected ActivityParkingPositionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl) {
    // _localFieldCount goes to the base class as the number of observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static ActivityParkingPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false takes only root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingPositionListBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for this layout id, with component supplying any binding
    // adapters.
    return ViewDataBinding.<ActivityParkingPositionListBinding>inflateInternal(inflater, R.layout.activity_parking_position_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingPositionListBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view hierarchy detached.
    return ViewDataBinding.<ActivityParkingPositionListBinding>inflateInternal(inflater, R.layout.activity_parking_position_list, null, false, component);
  }

  @NonNull
  public static ActivityParkingPositionListBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingPositionListBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingPositionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for view under this layout id and casts it to this type.
    return (ActivityParkingPositionListBinding)bind(component, view, R.layout.activity_parking_position_list);
  }
}
