/*
 * Gives typed, final references to the views of the activity_binding_apply layout: two buttons,
 * two text inputs, a list inside a SmartRefreshLayout, an empty-state label and a second label,
 * all under the root LinearLayout contrain. Callers get an instance only through the static
 * inflate or bind factories, and these pass the layout id to ViewDataBinding. The concrete
 * subclass fills the fields from the mapped view tree. The overloads without a component forward
 * to the component-taking ones with DataBindingUtil.getDefaultComponent(), so every path ends in
 * inflateInternal or the base bind.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

public abstract class ActivityBindingApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edSearchVideo;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final TextView tvLotPark;

  /**
   * Only the subclass calls this, after the view tree has been mapped. Each view argument is
   * stored as passed, and _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityBindingApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding, Button btnSearch, LinearLayout contrain, EditText edAddress,
      EditText edSearchVideo, TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl,
      TextView tvLotPark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.btnSearch = btnSearch;
    this.contrain = contrain;
    this.edAddress = edAddress;
    this.edSearchVideo = edSearchVideo;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.tvLotPark = tvLotPark;
  }

  @NonNull
  public static ActivityBindingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pick the parent and whether to attach, so layout params are resolved against
    // root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingApplyBinding>inflateInternal(inflater, R.layout.activity_binding_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindingApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityBindingApplyBinding>inflateInternal(inflater, R.layout.activity_binding_apply, null, false, component);
  }

  public static ActivityBindingApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from activity_binding_apply, because the base bind is keyed
    // by that layout id; the result is cast back to this type.
    return (ActivityBindingApplyBinding)bind(component, view, R.layout.activity_binding_apply);
  }
}
