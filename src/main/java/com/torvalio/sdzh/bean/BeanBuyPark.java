package com.torvalio.sdzh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order a reservation, lease or parking fee created: its id and the amount to pay. Handed to
 * the pay screen as a Parcelable, so the Parcel constructor reads in the order writeToParcel
 * writes.
 */
public class BeanBuyPark implements Parcelable {
    private String orderId;
    private double orderMoney;

    public BeanBuyPark() {
    }

    protected BeanBuyPark(Parcel in) {
        orderId = in.readString();
        orderMoney = in.readDouble();
    }

    public static final Creator<BeanBuyPark> CREATOR = new Creator<BeanBuyPark>() {
        @Override
        public BeanBuyPark createFromParcel(Parcel in) {
            return new BeanBuyPark(in);
        }

        @Override
        public BeanBuyPark[] newArray(int size) {
            return new BeanBuyPark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeDouble(orderMoney);
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderMoney() {
        return orderMoney;
    }
}
