/*
 * Holds final references to the seventeen views of activity_d1_type_two, which a subclass
 * constructor fills once. The static factories give callers a binding. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with the default component or one passed in, and the bind
 * overloads wrap a view that is already inflated. Callers then read fields such as tvMsg or
 * timerTextView directly; none can be reassigned after construction.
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

/**
 * Typed view holder for R.layout.activity_d1_type_two: the space and lot, the Bluetooth state, the countdown, the garage buttons, the message and two help links.
 */
public abstract class ActivityD1TypeTwoBinding extends ViewDataBinding {
  @NonNull
  public final ParkingOperateView btnQuche;

  @NonNull
  public final ParkingOperateView btnTingche;

  @NonNull
  public final ParkingOperateView btnTingcheAgain;

  @NonNull
  public final ParkingOperateView btnTishi;

  /**
   * Root of the layout; ActivityD1TypeTwoBindingImpl passes slot 0 here and clears its tag.
   */
  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final LinearLayout layoutFreeTime;

  /**
   * Typed as TimeOutTaskView, not TextView, so callers use that widget's own API.
   */
  @NonNull
  public final TimeOutTaskView timerTextView;

  @NonNull
  public final TextView tv104;

  @NonNull
  public final TextView tv105;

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
   * Parameters follow the field names alphabetically; the subclass passes the views in this order.
   */
  protected ActivityD1TypeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ParkingOperateView btnQuche, ParkingOperateView btnTingche, ParkingOperateView btnTingcheAgain, ParkingOperateView btnTishi, LinearLayout contrain, ImageView ivBluetooth, LinearLayout layoutFreeTime, TimeOutTaskView timerTextView, TextView tv104, TextView tv105, TextView tvAddress, TextView tvDeviceName, TextView tvFreeTime, TextView tvMsg, TextView tvPhone, TextView tvPrice, TextView tvTitleName) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityD1TypeTwoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuche = btnQuche;
    this.btnTingche = btnTingche;
    this.btnTingcheAgain = btnTingcheAgain;
    this.btnTishi = btnTishi;
    this.contrain = contrain;
    this.ivBluetooth = ivBluetooth;
    this.layoutFreeTime = layoutFreeTime;
    this.timerTextView = timerTextView;
    this.tv104 = tv104;
    this.tv105 = tv105;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvFreeTime = tvFreeTime;
    this.tvMsg = tvMsg;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static ActivityD1TypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityD1TypeTwoBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityD1TypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed to this class.
    return ViewDataBinding.<ActivityD1TypeTwoBinding>inflateInternal(inflater, R.layout.activity_d1_type_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityD1TypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityD1TypeTwoBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityD1TypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the one-argument overload; the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityD1TypeTwoBinding>inflateInternal(inflater, R.layout.activity_d1_type_two, null, false, component);
  }

  @NonNull
  public static ActivityD1TypeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link ActivityD1TypeTwoBinding#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityD1TypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the activity_d1_type_two layout id; the cast holds
    // only if the view was inflated from that layout.
    return (ActivityD1TypeTwoBinding)bind(component, view, R.layout.activity_d1_type_two);
  }
}
