/*
 * Wraps the common_titlebar layout as a binding object that holds direct references to its
 * toolbar, right-side image, title text and right-side text. Each inflate or bind overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated
 * overload. Only those deprecated overloads use the layout id. A subclass supplies the located
 * views through the protected constructor.
 */
package com.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.common.R;

public abstract class CommonTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  /**
   * The four views arrive already looked up by the subclass, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected CommonTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bar, ImageView imgRight, TextView title, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.imgRight = imgRight;
    this.title = title;
    this.tvRight = tvRight;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. The returned binding still
    // refers to the layout's own views.
    return ViewDataBinding.<CommonTitlebarBinding>inflateInternal(inflater, R.layout.common_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the inflated view gets no layout params from a parent,
    // and the caller must add it to a parent.
    return ViewDataBinding.<CommonTitlebarBinding>inflateInternal(inflater, R.layout.common_titlebar, null, false, component);
  }

  public static CommonTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated common_titlebar layout, and the binding found for
    // it is cast to this type.
    return (CommonTitlebarBinding)bind(component, view, R.layout.common_titlebar);
  }
}
