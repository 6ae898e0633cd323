/*
 * Binding class for the activity_c3_lock layout that gives callers typed, final references to
 * seventeen of its views, including four ParkingOperateView controls and a TimeOutTaskView. The
 * static inflate overloads build a new view tree from the layout, and the bind overloads wrap a
 * tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The constructor only stores the
 * views it is handed, so a subclass must find them and pass them in the declared order.
 */
package com.torvalio.sdzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.common.widget.ParkingOperateView;
import com.base.common.widget.TimeOutTaskView;
import com.torvalio.sdzh.R;

public abstract class ActivityC3LockBinding extends ViewDataBinding {
  @NonNull
  public final ParkingOperateView btnQuche;

  @NonNull
  public final ParkingOperateView btnScan;

  @NonNull
  public final ParkingOperateView btnTingche;

  @NonNull
  public final ParkingOperateView btnTishi;

  /**
   * Root LinearLayout of the layout. The implementation fills it from binding slot 0, which is
   * also the slot the title bar include hangs under.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final LinearLayout layoutFreeTime;

  @NonNull
  public final TimeOutTaskView timerTextView;

  @NonNull
  public final TextView tv102;

  @NonNull
  public final TextView tv103;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Views arrive by position in alphabetical field order, not layout order. Swapping two arguments
   * of the same type still compiles but binds the wrong view to a field.
   */
  protected ActivityC3LockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ParkingOperateView btnQuche, ParkingOperateView btnScan, ParkingOperateView btnTingche,
      ParkingOperateView btnTishi, LinearLayout contrain, ImageView ivBluetooth,
      LinearLayout layoutFreeTime, TimeOutTaskView timerTextView, TextView tv102, TextView tv103,
      TextView tvAddress, TextView tvDeviceName, TextView tvFreeTime, TextView tvMsg,
      TextView tvPhone, TextView tvPrice, TextView tvTitleName) {
    // _localFieldCount tells the base class how many observable fields to watch; the
    // implementation passes 0 because the layout has none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuche = btnQuche;
    this.btnScan = btnScan;
    this.btnTingche = btnTingche;
    this.btnTishi = btnTishi;
    this.contrain = contrain;
    this.ivBluetooth = ivBluetooth;
    this.layoutFreeTime = layoutFreeTime;
    this.timerTextView = timerTextView;
    this.tv102 = tv102;
    this.tv103 = tv103;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvFreeTime = tvFreeTime;
    this.tvMsg = tvMsg;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTitleName = tvTitleName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters for the new tree's top view, and the caller adds the view later.
   */
  @NonNull
  public static ActivityC3LockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityC3LockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityC3LockBinding>inflateInternal(inflater, R.layout.activity_c3_lock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's layout attributes are not resolved against any
   * container until the caller places it.
   */
  @NonNull
  public static ActivityC3LockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityC3LockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityC3LockBinding>inflateInternal(inflater, R.layout.activity_c3_lock, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_c3_lock instead of building a new tree.
   */
  public static ActivityC3LockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityC3LockBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast assumes the view really
    // came from activity_c3_lock.
    return (ActivityC3LockBinding)bind(component, view, R.layout.activity_c3_lock);
  }
}
