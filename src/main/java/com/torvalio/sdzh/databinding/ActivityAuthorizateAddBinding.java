/*
 * Holds the add-authorization screen's views as public final fields and offers ways to inflate its
 * layout or to attach to a view that is already inflated. Every inflate and bind overload ends in
 * the library's inflateInternal or bind with R.layout.activity_authorizate_add, and that layout id
 * selects the concrete binding class. The constructor of that concrete class sets the fields once;
 * they cannot be reassigned afterwards.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.refresh.resh.SmartRefreshLayout;
import com.torvalio.sdzh.R;

import wang.relish.widget.vehicleedittext.VehicleEditText;

/**
 * Typed view holder for R.layout.activity_authorizate_add.
 */
public abstract class ActivityAuthorizateAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final VehicleEditText edCarNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RadioButton rbShort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
   * must be the view the subclass found for that id, because the final fields keep it for the
   * binding's whole life.
   */
  protected ActivityAuthorizateAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LinearLayout contrain, VehicleEditText edCarNo, EditText edName, EditText
      edPhone, TextView empty, RadioButton rbShort, RecyclerView recyclerView, SmartRefreshLayout
      rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.contrain = contrain;
    this.edCarNo = edCarNo;
    this.edName = edName;
    this.edPhone = edPhone;
    this.empty = empty;
    this.rbShort = rbShort;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  @NonNull
  public static ActivityAuthorizateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAuthorizateAddBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthorizateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<ActivityAuthorizateAddBinding>inflateInternal(inflater, R.layout.activity_authorizate_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorizateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAuthorizateAddBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthorizateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no parent layout parameters until
    // something adds it to a parent.
    return ViewDataBinding.<ActivityAuthorizateAddBinding>inflateInternal(inflater, R.layout.activity_authorizate_add, null, false, component);
  }

  @NonNull
  public static ActivityAuthorizateAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityAuthorizateAddBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAuthorizateAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout and carry its binding tags. The cast holds because
    // the layout id selects this class's implementation.
    return (ActivityAuthorizateAddBinding)bind(component, view, R.layout.activity_authorizate_add);
  }
}
