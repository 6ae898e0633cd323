/*
 * Holds one page of parking lot results: a total count and a list of ListDTO entries, each giving
 * a lot's address, space counts, lease flags, prices and fee rule. The SerializedName imports show
 * the class is mapped with Gson. Gson binds JSON keys to fields by field name and ignores the
 * getters and setters, so renaming a field changes which key fills it unless an annotation pins
 * the key. ListDTO is Serializable, so a single entry can be put into a Bundle or Intent extra on
 * its own, while the outer wrapper is not Serializable.
 */
package com.torvalio.sdzh.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanParkLotList {
    /**
     * Kept as its own value and never computed from list, so it need not equal list.size(); it
     * stays 0 when the key is absent.
     */
    private int total;
    /**
     * Stays null, not empty, when the source has no list key, so check for null before iterating.
     */
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Every field is a String or a primitive, so serializing an entry pulls in no other
     * Serializable types. No serialVersionUID is declared, so the default one is computed from the
     * class shape and changes when fields are added or removed.
     */
    public static class ListDTO implements Serializable {
        private String address;
        private String userAreaId;
        private int subParkCount;
        private int ltParkCount;
        /**
         * This flag, isLeaseMonth and isLeaseDay are Strings rather than booleans, so callers
         * compare them by string value and any value passes through unchecked.
         */
        private String isLeaseYear;
        private String isLeaseMonth;
        /**
         * The JSON key starts with a capital letter, so this annotation is what binds it; without
         * it Gson would look for totalPark and leave the field at 0.
         */
        @SerializedName("TotalPark")
        private int totalPark;
        /**
         * Likewise mapped from the capitalised key OperModel; the Java field can be renamed freely
         * as long as the annotation stays.
         */
        @SerializedName("OperModel")
        private String operModel;
        /**
         * Prices are doubles that default to 0.0 when missing, so a zero price cannot be told
         * apart from an absent one.
         */
        private double priceDay;
        private double priceYear;
        private double priceMonth;
        private String operType;
        private String type;
        private String subscribeEnble;
        private int kyParkCount;
        private int shareParkCount;
        /**
         * Defaults to 0 when the key is absent.
         */
        private int freeTime;
        private String name;
        private String isShare;
        private String isLeaseDay;
        private String location;
        /**
         * Mapped from the key FeeRule and kept as raw text; nothing in this class parses it.
         */
        @SerializedName("FeeRule")
        private String feeRule;

        public String getFeeRule() {
            return feeRule;
        }

        public void setFeeRule(String feeRule) {
            this.feeRule = feeRule;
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
}
