/*
 * Declares the order-detail screen's views as public final fields: four buttons, five LinearLayout
 * containers and eighteen TextViews. Callers fill in and toggle these views directly. Static
 * factories inflate the activity_order_detail layout or bind an existing view, and the
 * data-binding library picks the concrete subclass from that layout ID. The overloads that take a
 * component are deprecated, and the others pass DataBindingUtil's default component.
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

import com.torvalio.sdzh.R;

@SuppressWarnings("unused")
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * The four buttons are declared first. The constructor's parameters follow this same
     * declaration order.
     */
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final Button btnRenew;
    @NonNull
    public final Button btnSubmit;
    /**
     * Five LinearLayout fields start here: contrain and the four layout* containers.
     */
    @NonNull
    public final LinearLayout contrain;
    @NonNull
    public final LinearLayout layoutBasic;
    @NonNull
    public final LinearLayout layoutCar;
    @NonNull
    public final LinearLayout layoutLease;
    @NonNull
    public final LinearLayout layoutParkingSpace;
    /**
     * Eighteen TextView fields follow. Because they share one type, the compiler cannot catch them
     * being passed in the wrong order.
     */
    @NonNull
    public final TextView tvCarContacts;
    @NonNull
    public final TextView tvCarNo;
    @NonNull
    public final TextView tvCarPhone;
    @NonNull
    public final TextView tvLeaseCreateTime;
    @NonNull
    public final TextView tvLeaseFinishTime;
    @NonNull
    public final TextView tvLeaseType;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderDesc;
    @NonNull
    public final TextView tvOrderMan;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderPhone;
    @NonNull
    public final TextView tvOrderState;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvParkingSpaceAddress;
    @NonNull
    public final TextView tvParkingSpaceAddressNow;
    @NonNull
    public final TextView tvParkingSpaceName;
    @NonNull
    public final TextView tvParkingSpaceOwner;

    /**
     * All 27 views must be passed in declaration order. Swapping two TextView arguments, for
     * example tvOrderNo and tvOrderPhone, still compiles but makes each field point at the other
     * view. _localFieldCount is handed to the base class as the number of observable fields to
     * track.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnPay, Button btnRenew, Button btnSubmit, LinearLayout contrain, LinearLayout layoutBasic, LinearLayout layoutCar, LinearLayout layoutLease, LinearLayout layoutParkingSpace, TextView tvCarContacts, TextView tvCarNo, TextView tvCarPhone, TextView tvLeaseCreateTime, TextView tvLeaseFinishTime, TextView tvLeaseType, TextView tvOrderAmount, TextView tvOrderDesc, TextView tvOrderMan, TextView tvOrderNo, TextView tvOrderPhone, TextView tvOrderState, TextView tvOrderTime, TextView tvOrderType, TextView tvParkingSpaceAddress, TextView tvParkingSpaceAddressNow, TextView tvParkingSpaceName, TextView tvParkingSpaceOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnPay = btnPay;
        this.btnRenew = btnRenew;
        this.btnSubmit = btnSubmit;
        this.contrain = contrain;
        this.layoutBasic = layoutBasic;
        this.layoutCar = layoutCar;
        this.layoutLease = layoutLease;
        this.layoutParkingSpace = layoutParkingSpace;
        this.tvCarContacts = tvCarContacts;
        this.tvCarNo = tvCarNo;
        this.tvCarPhone = tvCarPhone;
        this.tvLeaseCreateTime = tvLeaseCreateTime;
        this.tvLeaseFinishTime = tvLeaseFinishTime;
        this.tvLeaseType = tvLeaseType;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderDesc = tvOrderDesc;
        this.tvOrderMan = tvOrderMan;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderPhone = tvOrderPhone;
        this.tvOrderState = tvOrderState;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvParkingSpaceAddress = tvParkingSpaceAddress;
        this.tvParkingSpaceAddressNow = tvParkingSpaceAddressNow;
        this.tvParkingSpaceName = tvParkingSpaceName;
        this.tvParkingSpaceOwner = tvParkingSpaceOwner;
    }

    /**
     * With attachToRoot true, the layout is added to root. With it false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOrderDetailBinding)inflateInternal(inflater, R.layout.activity_order_detail, (ViewGroup)null, false, component);
    }

    /**
     * Builds a binding over an already inflated tree. The layout ID picks the binding class, so
     * the view should be the root of activity_order_detail.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result to this type, and the layout ID passed along decides which
     * subclass is created.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
