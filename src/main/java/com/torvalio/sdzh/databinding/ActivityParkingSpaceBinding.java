/*
 * Gives typed access to the four id-bearing views of the parking space layout and offers static
 * factories that inflate or bind that layout. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_parking_space. The overloads without a
 * component fill in DataBindingUtil's default component. The concrete subclass supplies the views
 * through the protected constructor.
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

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_parking_space.
 */
public abstract class ActivityParkingSpaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * All four fields are final and set only here, so each view reference is fixed for the life of
   * the binding; _localFieldCount tells the base class how many local fields it tracks.
   */
  protected ActivityParkingSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static ActivityParkingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingSpaceBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot keep LayoutInflater's usual meaning: with attachToRoot false, the
    // parent only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityParkingSpaceBinding>inflateInternal(inflater, R.layout.activity_parking_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingSpaceBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root view gets no layout params from a container, and it is
    // not attached anywhere.
    return ViewDataBinding.<ActivityParkingSpaceBinding>inflateInternal(inflater, R.layout.activity_parking_space, null, false, component);
  }

  @NonNull
  public static ActivityParkingSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingSpaceBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_parking_space, because bind resolves the
    // binding class from that layout id.
    return (ActivityParkingSpaceBinding)bind(component, view, R.layout.activity_parking_space);
  }
}
