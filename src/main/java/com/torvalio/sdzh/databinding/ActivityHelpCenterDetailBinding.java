/*
 * Holds final references to the root and the three text views of activity_help_center_detail,
 * which a subclass fills once in its constructor. Callers get an instance through the static
 * inflate overloads, which end in ViewDataBinding.inflateInternal. They can also wrap an existing
 * view through the bind overloads, with the default component unless one is given.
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

import com.torvalio.sdzh.R;

/**
 * Typed holder for the activity_help_center_detail layout: an article's title, time and text.
 */
public abstract class ActivityHelpCenterDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order; ActivityHelpCenterDetailBindingImpl passes slot 4
   * as tvContent and slot 2 as tvTitle.
   */
  protected ActivityHelpCenterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterDetailBinding>inflateInternal(inflater, R.layout.activity_help_center_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterDetailBinding>inflateInternal(inflater, R.layout.activity_help_center_detail, null, false, component);
  }

  public static ActivityHelpCenterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_help_center_detail.
    return (ActivityHelpCenterDetailBinding)bind(component, view, R.layout.activity_help_center_detail);
  }
}
