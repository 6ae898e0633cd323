/*
 * Holds final references to the root, the empty-state text, the RecyclerView and its
 * SmartRefreshLayout from activity_help_center. The static inflate and bind overloads build or
 * find the binding, either with the default component or with one passed in. A subclass fills the
 * fields once in its constructor, and they stay fixed after that.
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
 * Typed holder for the activity_help_center layout: the article list in a refresh layout and
 * the empty-state text.
 */
public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh layout that wraps recyclerView; in ActivityHelpCenterBindingImpl it comes from
   * slot 2.
   */
  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * Parameters are in alphabetical field order, which ActivityHelpCenterBindingImpl follows when
   * it casts the slots.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_help_center.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
