/*
 * Declares the three typed views of the activity_user_agreement layout, a TextView and a WebView
 * below the root, plus the static inflate and bind entry points. Each non-deprecated overload
 * supplies DataBindingUtil's default component and forwards to its deprecated twin. That twin
 * calls ViewDataBinding with R.layout.activity_user_agreement, and
 * ActivityUserAgreementBindingImpl fills the final fields through the protected constructor.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  /**
   * Holds the layout root, taken from binding slot 0 in the Impl.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webView;

  /**
   * Alphabetical field order here matches the Impl's slots 0, 2 and 3.
   */
  protected ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contrain, TextView tvContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrain = contrain;
    this.tvContent = tvContent;
    this.webView = webView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityUserAgreementBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view tree and the binding for this layout id in one step.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityUserAgreementBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root unattached.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityUserAgreementBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose binding was created for activity_user_agreement.
    return (ActivityUserAgreementBinding)bind(component, view, R.layout.activity_user_agreement);
  }
}
