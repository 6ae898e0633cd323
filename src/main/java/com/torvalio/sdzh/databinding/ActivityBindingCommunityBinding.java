/*
 * Gives typed, final references to the views of the activity_binding_community layout: an add
 * button, an empty-state label and a list inside a SmartRefreshLayout, all under the root
 * LinearLayout contrain. Instances come only from the inflate or bind factories, which pass the
 * layout id to ViewDataBinding, and the subclass fills the fields. The overloads without a
 * component forward to the component-taking ones with DataBindingUtil.getDefaultComponent().
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

public abstract class ActivityBindingCommunityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBinding;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * Only the subclass calls this, once mapping is done. The five views are stored in declaration
   * order, and _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityBindingCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddBinding, LinearLayout contrain, TextView empty,
      RecyclerView recyclerView, SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBinding = btnAddBinding;
    this.contrain = contrain;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static ActivityBindingCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout params are resolved against root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingCommunityBinding>inflateInternal(inflater, R.layout.activity_binding_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityBindingCommunityBinding>inflateInternal(inflater, R.layout.activity_binding_community, null, false, component);
  }

  public static ActivityBindingCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from activity_binding_community, because the base bind is
    // keyed by that layout id.
    return (ActivityBindingCommunityBinding)bind(component, view, R.layout.activity_binding_community);
  }
}
