/*
 * Gives typed access to the views of the fragment_main_mine layout, creating the binding either by
 * inflating that layout or by wrapping a view already built from it. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.fragment_main_mine. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() in its place. A concrete
 * subclass locates the views and hands them to the protected constructor, which stores them in
 * final fields. After that, callers read views straight from those fields instead of looking them
 * up.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.widget.OptionItemView;
import com.torvalio.sdzh.R;

public abstract class FragmentMainMineBinding extends ViewDataBinding {
  @NonNull
  public final OptionItemView aboutOptionItemView;

  @NonNull
  public final Button btnUnlogin;

  @NonNull
  public final OptionItemView changePsd;

  @NonNull
  public final ImageView ivHeaderImg;

  @NonNull
  public final LinearLayout layoutMineAccount;

  @NonNull
  public final LinearLayout layoutPersonalData;

  @NonNull
  public final LinearLayout layoutToAuthentication;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final OptionItemView userAgreement;

  @NonNull
  public final View viewMarginTop;

  /**
   * Receives views the subclass has already found in the inflated tree and stores each one exactly
   * once. _localFieldCount is the number of observable fields the subclass watches and goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionItemView aboutOptionItemView, Button btnUnlogin, OptionItemView changePsd,
      ImageView ivHeaderImg, LinearLayout layoutMineAccount, LinearLayout layoutPersonalData,
      LinearLayout layoutToAuthentication, RecyclerView recycler, TextView tvAuthentication,
      TextView tvUsername, OptionItemView userAgreement, View viewMarginTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutOptionItemView = aboutOptionItemView;
    this.btnUnlogin = btnUnlogin;
    this.changePsd = changePsd;
    this.ivHeaderImg = ivHeaderImg;
    this.layoutMineAccount = layoutMineAccount;
    this.layoutPersonalData = layoutPersonalData;
    this.layoutToAuthentication = layoutToAuthentication;
    this.recycler = recycler;
    this.tvAuthentication = tvAuthentication;
    this.tvUsername = tvUsername;
    this.userAgreement = userAgreement;
    this.viewMarginTop = viewMarginTop;
  }

  /**
   * Inflates a fresh copy of the layout, following LayoutInflater's rules. With attachToRoot true
   * the new tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout. The cast in the overload below succeeds only if
   * the view was inflated from fragment_main_mine.
   */
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainMineBinding)bind(component, view, R.layout.fragment_main_mine);
  }
}
