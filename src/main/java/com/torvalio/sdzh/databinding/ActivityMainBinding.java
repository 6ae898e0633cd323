/*
 * Holds typed references to the views of activity_main and offers static factories that inflate
 * that layout or wrap an already inflated one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main. The
 * protected constructor assigns each final field once from the views a subclass provides.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_main: the tab content container and the three tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTabMessage;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabPark;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; the views follow in
   * field-name order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, FrameLayout flContent, TextView tvTabMessage, TextView tvTabMine,
      TextView tvTabPark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.flContent = flContent;
    this.tvTabMessage = tvTabMessage;
    this.tvTabMine = tvTabMine;
    this.tvTabPark = tvTabPark;
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the inflated tree to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and returns the binding tied to the new views.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMainBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_main; its existing views are wrapped and
   * nothing is inflated.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMainBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns ViewDataBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
