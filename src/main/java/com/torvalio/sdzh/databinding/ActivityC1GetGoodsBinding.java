/*
 * Gives typed, final references to the views of the activity_c1_get_goods layout under the root
 * LinearLayout contrain. There are eleven ParkingOperateView controls, two status ImageViews, a
 * LinearLayout wrapping tvFreeTime, and several TextViews for device name, title, address, price,
 * phone and message. Instances come only from the inflate or bind factories, which pass the layout
 * id to ViewDataBinding. The concrete subclass fills every field from the mapped view tree. The
 * overloads without a component forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(), so all paths reach inflateInternal or the base bind.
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
import com.torvalio.sdzh.R;

public abstract class ActivityC1GetGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ParkingOperateView btnFuweiQuche;

  @NonNull
  public final ParkingOperateView btnFuweiQuwu;

  @NonNull
  public final ParkingOperateView btnFuweiTingche;

  @NonNull
  public final ParkingOperateView btnJixu;

  @NonNull
  public final ParkingOperateView btnQuche;

  @NonNull
  public final ParkingOperateView btnQuwu;

  @NonNull
  public final ParkingOperateView btnScan;

  @NonNull
  public final ParkingOperateView btnTingche;

  @NonNull
  public final ParkingOperateView btnXiadan;

  @NonNull
  public final ParkingOperateView btnZanting;

  @NonNull
  public final ParkingOperateView btnZhifu;

  @NonNull
  public final LinearLayout contrain;

  @NonNull
  public final ImageView iv4g;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final LinearLayout layoutFreeTime;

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
   * Only the subclass calls this. It passes 22 views in field declaration order, and each is
   * stored as given. _localFieldCount tells the base class how many observable fields it watches.
   * The order matters: swapping two ParkingOperateView arguments would compile but wire the wrong
   * control to a field.
   */
  protected ActivityC1GetGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ParkingOperateView btnFuweiQuche, ParkingOperateView btnFuweiQuwu,
      ParkingOperateView btnFuweiTingche, ParkingOperateView btnJixu, ParkingOperateView btnQuche,
      ParkingOperateView btnQuwu, ParkingOperateView btnScan, ParkingOperateView btnTingche,
      ParkingOperateView btnXiadan, ParkingOperateView btnZanting, ParkingOperateView btnZhifu,
      LinearLayout contrain, ImageView iv4g, ImageView ivBluetooth, LinearLayout layoutFreeTime,
      TextView tvAddress, TextView tvDeviceName, TextView tvFreeTime, TextView tvMsg,
      TextView tvPhone, TextView tvPrice, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFuweiQuche = btnFuweiQuche;
    this.btnFuweiQuwu = btnFuweiQuwu;
    this.btnFuweiTingche = btnFuweiTingche;
    this.btnJixu = btnJixu;
    this.btnQuche = btnQuche;
    this.btnQuwu = btnQuwu;
    this.btnScan = btnScan;
    this.btnTingche = btnTingche;
    this.btnXiadan = btnXiadan;
    this.btnZanting = btnZanting;
    this.btnZhifu = btnZhifu;
    this.contrain = contrain;
    this.iv4g = iv4g;
    this.ivBluetooth = ivBluetooth;
    this.layoutFreeTime = layoutFreeTime;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvFreeTime = tvFreeTime;
    this.tvMsg = tvMsg;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static ActivityC1GetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout params are taken from root even when attachToRoot is false, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityC1GetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityC1GetGoodsBinding>inflateInternal(inflater, R.layout.activity_c1_get_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityC1GetGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityC1GetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ActivityC1GetGoodsBinding>inflateInternal(inflater, R.layout.activity_c1_get_goods, null, false, component);
  }

  public static ActivityC1GetGoodsBinding bind(@NonNull View view) {
    // The view must already be the root inflated from activity_c1_get_goods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityC1GetGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast back to this type.
    return (ActivityC1GetGoodsBinding)bind(component, view, R.layout.activity_c1_get_goods);
  }
}
