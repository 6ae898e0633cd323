/*
 * Wraps the line_common layout as a binding that exposes a single view, line. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. Those counterparts resolve the layout through R.layout.line_common. A subclass
 * passes the found view to the protected constructor.
 */
package com.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.common.R;

public abstract class LineCommonBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  protected LineCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }

  @NonNull
  public static LineCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. Either way, the binding
    // for the inflated layout is returned.
    return ViewDataBinding.<LineCommonBinding>inflateInternal(inflater, R.layout.line_common, root, attachToRoot, component);
  }

  @NonNull
  public static LineCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LineCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the line view gets no layout params from a parent until
    // the caller adds it.
    return ViewDataBinding.<LineCommonBinding>inflateInternal(inflater, R.layout.line_common, null, false, component);
  }

  public static LineCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated line_common layout, and the binding found for it is
    // cast to this type.
    return (LineCommonBinding)bind(component, view, R.layout.line_common);
  }
}
