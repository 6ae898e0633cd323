/*
 * Declares the abstract holder for the mine-car layout: a Button, a LinearLayout, a RecyclerView
 * and a SmartRefreshLayout, plus static factories. The inflate and bind overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to their deprecated
 * twins, which pass R.layout.activity_mine_car to ViewDataBinding. A subclass must call the
 * protected constructor with the four views, which then stay fixed in final fields.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_mine_car.
 */
public abstract class ActivityMineCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCardNo;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * View parameters are in alphabetical field order; ActivityMineCarBindingImpl passes slots 4, 0,
   * 3, 2 to match.
   */
  protected ActivityMineCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCardNo, LinearLayout contrain, RecyclerView recyclerView, SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCardNo = btnAddCardNo;
    this.contrain = contrain;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root or
    // root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMineCarBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCarBinding>inflateInternal(inflater, R.layout.activity_mine_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMineCarBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ActivityMineCarBinding>inflateInternal(inflater, R.layout.activity_mine_car, null, false, component);
  }

  @NonNull
  public static ActivityMineCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMineCarBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMineCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view using this layout's id and casts it to this type.
    return (ActivityMineCarBinding)bind(component, view, R.layout.activity_mine_car);
  }
}
