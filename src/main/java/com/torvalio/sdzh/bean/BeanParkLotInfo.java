/*
 * Holds summary data for one parking lot, such as space counts, day, month and year prices, and
 * lease and share flags, as a plain bean filled through its setters or by Gson. Three fields carry
 * @SerializedName so that they match JSON keys whose capitalization differs from the field names,
 * while every other field is matched by its own name.
 */
package com.torvalio.sdzh.bean;

import com.google.gson.annotations.SerializedName;

public class BeanParkLotInfo {
    private String address;
    /**
     * Counts are ints, so a key that is absent from the JSON leaves the value at 0.
     */
    private int subParkCount;
    private int ltParkCount;
    private String isLeaseYear;
    /**
     * Prices are doubles and stay 0.0 when their key is absent.
     */
    private double priceDay;
    private double priceYear;
    private String operType;
    private String type;
    private String subscribeEnble;
    private int kyParkCount;
    private int shareParkCount; //共享车位
    /**
     * Here freeTime is an int, unlike the String field of the same name in FloorListDTO, so moving
     * a value between the two needs a conversion.
     */
    private int freeTime;
    private String name;
    private String isShare;
    private String isLeaseDay;
    private String location;
    private int kLease;
    private double priceMonth;
    private String isLeaseMonth;
    private String userAreaId;
    /**
     * Gson maps this field to the JSON key "OperModel". Under Gson's default naming, a field named
     * operModel would not otherwise match that capitalized key and would stay null.
     */
    @SerializedName("OperModel")
    private String operModel;
    /**
     * Filled from the key "TotalPark"; if that key is absent, the value stays 0.
     */
    @SerializedName("TotalPark")
    private int totalPark; //总车位
    /**
     * Read from "FeeRule", whereas the outer order record names its field feeRule and has no
     * annotation.
     */
    @SerializedName("FeeRule")
    private String feeRule;

    /**
     * hasPerm has no annotation, so Gson matches it by the key "hasPerm", and it stays false when
     * that key is absent. Gson binds fields directly, so the accessor name isHasPerm plays no part
     * in the mapping.
     */
    private boolean hasPerm;

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public boolean isHasPerm() {
        return hasPerm;
    }

    public void setHasPerm(boolean hasPerm) {
        this.hasPerm = hasPerm;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSubParkCount() {
        return subParkCount;
    }

    public void setSubParkCount(int subParkCount) {
        this.subParkCount = subParkCount;
    }

    public int getLtParkCount() {
        return ltParkCount;
    }

    public void setLtParkCount(int ltParkCount) {
        this.ltParkCount = ltParkCount;
    }

    public String getIsLeaseYear() {
        return isLeaseYear;
    }

    public void setIsLeaseYear(String isLeaseYear) {
        this.isLeaseYear = isLeaseYear;
    }

    public int getTotalPark() {
        return totalPark;
    }

    public void setTotalPark(int totalPark) {
        this.totalPark = totalPark;
    }

    public String getOperModel() {
        return operModel;
    }

    public void setOperModel(String operModel) {
        this.operModel = operModel;
    }

    public double getPriceDay() {
        return priceDay;
    }

    public void setPriceDay(double priceDay) {
        this.priceDay = priceDay;
    }

    public double getPriceYear() {
        return priceYear;
    }

    public void setPriceYear(double priceYear) {
        this.priceYear = priceYear;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubscribeEnble() {
        return subscribeEnble;
    }

    public void setSubscribeEnble(String subscribeEnble) {
        this.subscribeEnble = subscribeEnble;
    }

    public int getKyParkCount() {
        return kyParkCount;
    }

    public void setKyParkCount(int kyParkCount) {
        this.kyParkCount = kyParkCount;
    }

    public int getShareParkCount() {
        return shareParkCount;
    }

    public void setShareParkCount(int shareParkCount) {
        this.shareParkCount = shareParkCount;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsLeaseDay() {
        return isLeaseDay;
    }

    public void setIsLeaseDay(String isLeaseDay) {
        this.isLeaseDay = isLeaseDay;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getKLease() {
        return kLease;
    }

    public void setKLease(int kLease) {
        this.kLease = kLease;
    }

    public double getPriceMonth() {
        return priceMonth;
    }

    public void setPriceMonth(double priceMonth) {
        this.priceMonth = priceMonth;
    }

    public String getIsLeaseMonth() {
        return isLeaseMonth;
    }

    public void setIsLeaseMonth(String isLeaseMonth) {
        this.isLeaseMonth = isLeaseMonth;
    }

    public String getUserAreaId() {
        return userAreaId;
    }

    public void setUserAreaId(String userAreaId) {
        this.userAreaId = userAreaId;
    }
}
