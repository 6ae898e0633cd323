package com.torvalio.sdzh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order a reservation, lease or parking fee created: its id, the amount to pay and WeChat's
 * pay parameters for it. Handed to the pay screen as a Parcelable, so the Parcel constructor reads
 * in the order writeToParcel writes.
 */
public class BeanBuyPark implements Parcelable {
    private String orderId;
    private double orderMoney;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public BeanBuyPark() {
    }

    protected BeanBuyPark(Parcel in) {
        orderId = in.readString();
        orderMoney = in.readDouble();
        prepayId = in.readString();
        nonceStr = in.readString();
        timeStamp = in.readString();
        packageValue = in.readString();
        sign = in.readString();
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
        dest.writeString(prepayId);
        dest.writeString(nonceStr);
        dest.writeString(timeStamp);
        dest.writeString(packageValue);
        dest.writeString(sign);
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
