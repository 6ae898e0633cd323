/*
 * Typed access to the four views of the account list layout (the root coordinator, the empty text,
 * the list and its refresh layout), which the constructor stores once in final fields. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_account_listview. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so both kinds build the same binding.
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

/**
 * Typed view holder for R.layout.fragment_account_listview.
 */
public abstract class FragmentAccountListviewBinding extends ViewDataBinding {
  /**
   * Root of the layout; FragmentAccountListviewBindingImpl fills it from binding slot 0, while the
   * other three views come from slots 3, 2 and 1.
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
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * for this layout passes 0.
   */
  protected FragmentAccountListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout contrain, TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static FragmentAccountListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link FragmentAccountListviewBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not yet in the hierarchy.
    return ViewDataBinding.<FragmentAccountListviewBinding>inflateInternal(inflater, R.layout.fragment_account_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link FragmentAccountListviewBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<FragmentAccountListviewBinding>inflateInternal(inflater, R.layout.fragment_account_listview, null, false, component);
  }

  @NonNull
  public static FragmentAccountListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link FragmentAccountListviewBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout, since the result is cast to this binding type.
    return (FragmentAccountListviewBinding)bind(component, view, R.layout.fragment_account_listview);
  }
}
