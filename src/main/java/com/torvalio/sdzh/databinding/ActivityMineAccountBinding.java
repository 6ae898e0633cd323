/*
 * Declares the abstract holder for the mine-account layout: seven view references plus static
 * factories that inflate or bind that layout. Each shorter factory fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated overload, which does the
 * work through ViewDataBinding.inflateInternal or bind with R.layout.activity_mine_account. A
 * concrete subclass hands the views to the protected constructor, and the final fields keep them
 * for the binding's life.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_mine_account.
 */
public abstract class ActivityMineAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TabLayout taskManagerTab;

  @NonNull
  public final ViewPager taskViewpager;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvKtMoney;

  @NonNull
  public final TextView tvTixian;

  /**
   * Parameters run in field-name order, not layout order, so a subclass must pass each view in
   * exactly this sequence; _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  protected ActivityMineAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, TabLayout taskManagerTab, ViewPager taskViewpager, TextView tvAccountDesc, TextView tvBalance, TextView tvKtMoney, TextView tvTixian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.taskManagerTab = taskManagerTab;
    this.taskViewpager = taskViewpager;
    this.tvAccountDesc = tvAccountDesc;
    this.tvBalance = tvBalance;
    this.tvKtMoney = tvKtMoney;
    this.tvTixian = tvTixian;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMineAccountBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAccountBinding>inflateInternal(inflater, R.layout.activity_mine_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMineAccountBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMineAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAccountBinding>inflateInternal(inflater, R.layout.activity_mine_account, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityMineAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityMineAccountBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMineAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineAccountBinding)bind(component, view, R.layout.activity_mine_account);
  }
}
