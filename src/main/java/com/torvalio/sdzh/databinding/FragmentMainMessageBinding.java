/*
 * Typed access to the message list layout's views (the empty text, the list, its refresh layout
 * and a spacer view at the top), all set once through the constructor. The inflate and bind
 * overloads resolve R.layout.fragment_main_message through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and those without a component use DataBindingUtil.getDefaultComponent().
 * The included title bar is not exposed here; FragmentMainMessageBindingImpl keeps it privately.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

/**
 * Typed holder for the fragment_main_message layout: the status-bar spacer, the message list in a
 * refresh layout and the empty-state text.
 */
public abstract class FragmentMainMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * FragmentMainMessageBindingImpl fills this from slot 2, the view with id view_margin_top.
   */
  @NonNull
  public final View viewMarginTop;

  /**
   * The field views arrive in a fixed order (empty, list, refresh layout, spacer), which the
   * implementation takes from slots 5, 4, 3 and 2.
   */
  protected FragmentMainMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl, View viewMarginTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.viewMarginTop = viewMarginTop;
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMessageBinding>inflateInternal(inflater, R.layout.fragment_main_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached and its layout attributes
    // are not resolved against a container.
    return ViewDataBinding.<FragmentMainMessageBinding>inflateInternal(inflater, R.layout.fragment_main_message, null, false, component);
  }

  public static FragmentMainMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of this layout, since the result is cast to this binding type.
    return (FragmentMainMessageBinding)bind(component, view, R.layout.fragment_main_message);
  }
}
