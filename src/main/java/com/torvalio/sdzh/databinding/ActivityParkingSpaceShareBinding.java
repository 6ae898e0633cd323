/*
 * Exposes the add button, root container and list of the parking space share layout as final
 * fields, and provides static inflate and bind factories for it. Each factory resolves to
 * inflateInternal or bind with R.layout.activity_parking_space_share. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), and the concrete subclass fills the
 * fields through the protected constructor.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_parking_space_share.
 */
public abstract class ActivityParkingSpaceShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive as btnAdd, contrain, recyclerView, and a subclass must cast and pass its mapped
   * slots in exactly this order.
   */
  protected ActivityParkingSpaceShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, LinearLayout contrain, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.contrain = contrain;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityParkingSpaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingSpaceShareBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingSpaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingSpaceShareBinding>inflateInternal(inflater, R.layout.activity_parking_space_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingSpaceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingSpaceShareBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingSpaceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach mean the caller places the returned root view itself.
    return ViewDataBinding.<ActivityParkingSpaceShareBinding>inflateInternal(inflater, R.layout.activity_parking_space_share, null, false, component);
  }

  @NonNull
  public static ActivityParkingSpaceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityParkingSpaceShareBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityParkingSpaceShareBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on an already inflated view, reusing it instead of inflating again.
    return (ActivityParkingSpaceShareBinding)bind(component, view, R.layout.activity_parking_space_share);
  }
}
