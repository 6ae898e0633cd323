/*
 * Binding class for the activity_choise_lotparking layout that gives typed access to six of its
 * views. These are a search EditText and Button, a SmartRefreshLayout wrapping a RecyclerView, an
 * empty TextView and the root LinearLayout. inflate overloads create the tree from the layout
 * resource, and bind overloads wrap an existing one. Overloads without a component pass the
 * default component on to their deprecated counterparts. The constructor only stores the views a
 * subclass finds and supplies.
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

public abstract class ActivityChoiseLotparkingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  /**
   * Root LinearLayout, taken from slot 0; the common title bar include sits under it.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText edSearchVideo;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rl;

  /**
   * Views are passed positionally in alphabetical field order, and two arguments of the same type
   * could be swapped without a compile error.
   */
  protected ActivityChoiseLotparkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSearch, LinearLayout contrain, EditText edSearchVideo,
      TextView empty, RecyclerView recyclerView, SmartRefreshLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.contrain = contrain;
    this.edSearchVideo = edSearchVideo;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters and the caller must add the
   * view itself.
   */
  @NonNull
  public static ActivityChoiseLotparkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityChoiseLotparkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChoiseLotparkingBinding>inflateInternal(inflater, R.layout.activity_choise_lotparking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so root layout attributes are not applied yet.
   */
  @NonNull
  public static ActivityChoiseLotparkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityChoiseLotparkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChoiseLotparkingBinding>inflateInternal(inflater, R.layout.activity_choise_lotparking, null, false, component);
  }

  /**
   * Wraps an already inflated activity_choise_lotparking tree rather than making a new one.
   */
  public static ActivityChoiseLotparkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityChoiseLotparkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_choise_lotparking.
    return (ActivityChoiseLotparkingBinding)bind(component, view, R.layout.activity_choise_lotparking);
  }
}
