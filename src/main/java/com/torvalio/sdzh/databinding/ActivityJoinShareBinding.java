/*
 * Holds typed references to the views of the activity_join_share layout and offers static
 * factories that create or attach them. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call
 * ViewDataBinding.inflateInternal with R.layout.activity_join_share. The bind overloads do the
 * same through ViewDataBinding.bind. ActivityJoinShareBindingImpl supplies the views through the
 * protected constructor, so each final field is set once and never reassigned.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.sdzh.R;

/**
 * Typed view holder for R.layout.activity_join_share.
 */
public abstract class ActivityJoinShareBinding extends ViewDataBinding {
  /**
   * Each field below is final and is assigned once in the constructor, from the view the subclass
   * found for the matching id.
   */
  @NonNull
  public final Button btnSumbit;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final EditText edCar;

  @NonNull
  public final EditText edCarNo;

  @NonNull
  public final ImageView ivCardImg;

  @NonNull
  public final ImageView ivContractImg;

  @NonNull
  public final ImageView ivSupplementImg;

  @NonNull
  public final TextView tvChoise;

  @NonNull
  public final TextView tvOutTime;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityJoinShareBindingImpl passes 0.
   */
  protected ActivityJoinShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSumbit, LinearLayout contrain, EditText edCar, EditText edCarNo, ImageView ivCardImg, ImageView ivContractImg, ImageView ivSupplementImg, TextView tvChoise, TextView tvOutTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSumbit = btnSumbit;
    this.contrain = contrain;
    this.edCar = edCar;
    this.edCarNo = edCarNo;
    this.ivCardImg = ivCardImg;
    this.ivContractImg = ivContractImg;
    this.ivSupplementImg = ivSupplementImg;
    this.tvChoise = tvChoise;
    this.tvOutTime = tvOutTime;
  }

  /**
   * root supplies layout params to the inflated root view, and with attachToRoot true the new tree
   * is also added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityJoinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityJoinShareBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityJoinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_join_share and returns the binding tied to the newly created
    // views, passing the component on as given.
    return ViewDataBinding.<ActivityJoinShareBinding>inflateInternal(inflater, R.layout.activity_join_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityJoinShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityJoinShareBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityJoinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinShareBinding>inflateInternal(inflater, R.layout.activity_join_share, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated activity_join_share layout; the
   * returned binding wraps its existing views instead of inflating new ones.
   */
  @NonNull
  public static ActivityJoinShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityJoinShareBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityJoinShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ActivityJoinShareBinding)bind(component, view, R.layout.activity_join_share);
  }
}
