/*
 * Gives typed access to the fragment_order_listview layout: a CoordinatorLayout root, a
 * SmartRefreshLayout, a RecyclerView and a TextView named empty. Every inflate and bind overload
 * passes R.layout.fragment_order_listview to a ViewDataBinding helper. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. A subclass hands the located views to the
 * protected constructor.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

public abstract class FragmentOrderListviewBinding extends ViewDataBinding {
  /**
   * This is the root view of the layout, the same view that getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout contrain;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * Stores the four views once in final fields, so they stay fixed for the life of the binding.
   */
  protected FragmentOrderListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout contrain, TextView empty, RecyclerView recyclerView,
      SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add
   * getRoot() itself.
   */
  @NonNull
  public static FragmentOrderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListviewBinding>inflateInternal(inflater, R.layout.fragment_order_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListviewBinding>inflateInternal(inflater, R.layout.fragment_order_listview, null, false, component);
  }

  @NonNull
  public static FragmentOrderListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if the view was inflated from fragment_order_listview.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderListviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListviewBinding)bind(component, view, R.layout.fragment_order_listview);
  }
}
