/*
 * Declares the parking-purchase screen's seven views as public final fields, so callers read them
 * directly and never look them up by ID. Static factories inflate the activity_order_buy_parking
 * layout or bind an existing view, and the library resolves the concrete subclass from that layout
 * ID. Overloads without a component fall back to DataBindingUtil's default component.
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

import com.torvalio.sdzh.R;

import wang.relish.widget.vehicleedittext.VehicleEditText;

@SuppressWarnings("unused")
public abstract class ActivityOrderBuyParkingBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never replaced for the life of the
     * binding.
     */
    @NonNull
    public final Button btnToBuy;
    @NonNull
    public final LinearLayout contrain;
    /**
     * The plate-number field is a VehicleEditText from the vehicleedittext widget library rather
     * than a plain EditText.
     */
    @NonNull
    public final VehicleEditText edCarNo;
    @NonNull
    public final EditText edName;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCarType;

    /**
     * Arguments arrive in the same order as the fields are declared. Several are EditText, so two
     * swapped arguments would still compile but wire the wrong views to the fields.
     */
    protected ActivityOrderBuyParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnToBuy, LinearLayout contrain, VehicleEditText edCarNo, EditText edName, EditText edPhone, RecyclerView recyclerView, TextView tvCarType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnToBuy = btnToBuy;
        this.contrain = contrain;
        this.edCarNo = edCarNo;
        this.edName = edName;
        this.edPhone = edPhone;
        this.recyclerView = recyclerView;
        this.tvCarType = tvCarType;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static ActivityOrderBuyParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBuyParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderBuyParkingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_buy_parking, root, attachToRoot, component);
    }

    /**
     * Passes no parent and does not attach, so layout parameters from a parent are not applied.
     */
    @NonNull
    public static ActivityOrderBuyParkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBuyParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOrderBuyParkingBinding)inflateInternal(inflater, R.layout.activity_order_buy_parking, (ViewGroup)null, false, component);
    }

    /**
     * Builds a binding over a view tree already inflated from activity_order_buy_parking.
     */
    @NonNull
    public static ActivityOrderBuyParkingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBuyParkingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderBuyParkingBinding)bind(component, view, R.layout.activity_order_buy_parking);
    }
}
