/*
 * Carries a list of ListDTO items plus a separate count, where each item bundles text identifiers
 * and flags, double prices and sizes, and an int weight. All members are plain get/set pairs with
 * no checks. Nothing ties total to the list's size, and list stays null until setList is called,
 * so callers need to guard both. ListDTO alone implements Serializable, so a single item can go
 * through Java serialization while the outer wrapper cannot.
 */
package com.torvalio.sdzh.bean;

import java.io.Serializable;
import java.util.List;

public class BeanLeaseSpaceList {
    /**
     * Independent of list: a total of 20 stored with a list of 10 entries is accepted as is, so
     * code must not assume total equals list.size().
     */
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the returned
     * reference changes this object's content.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Serialization works because every field is a String, double or int, all of which serialize;
     * adding a field of a non-serializable type would make writing an item throw
     * NotSerializableException.
     */
    public static class ListDTO implements Serializable {
        private String productName;
        private String eqType;
        private String address;
        private String parkName;
        private String parentId;
        private String parkId;
        /**
         * Flags such as subscribeEnble, isShare and the isLease fields are Strings, so checks
         * compare text, and an unset flag is null rather than false.
         */
        private String subscribeEnble;
        private String floorName;
        /**
         * Sizes and prices are primitive doubles: an absent value reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double carWidth;
        private double priceDay;
        private double priceYear;
        private double carHeight;
        private String isShare;
        private String isLeaseDay;
        private double carLength;
        private double priceMonth;
        private String isLeaseMonth;
        private String floorFlag;
        private String parkFloorId;
        private String isLeaseYear;
        /**
         * carWeight is an int while the other car measurements are doubles, so a fractional weight
         * cannot be stored here.
         */
        private int carWeight;
        private String isTimeLimit;
        private String userIds;

        /**
         * 1 正常 2下线
         * */
        private String isUse;

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Declared among the accessors but an ordinary field like the rest; it is separate from
         * floorName, and nothing here keeps the two consistent.
         */
        private String parkFloorName;

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public double getCarWidth() {
            return carWidth;
        }

        public void setCarWidth(double carWidth) {
            this.carWidth = carWidth;
        }

        public String getParkFloorName() {
            return parkFloorName;
        }

        public void setParkFloorName(String parkFloorName) {
            this.parkFloorName = parkFloorName;
        }

        public String getIsLeaseYear() {
            return isLeaseYear;
        }

        public void setIsLeaseYear(String isLeaseYear) {
            this.isLeaseYear = isLeaseYear;
        }

        public int getCarWeight() {
            return carWeight;
        }

        public void setCarWeight(int carWeight) {
            this.carWeight = carWeight;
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


        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getSubscribeEnble() {
            return subscribeEnble;
        }

        public void setSubscribeEnble(String subscribeEnble) {
            this.subscribeEnble = subscribeEnble;
        }

        public String getFloorFlag() {
            return floorFlag;
        }

        public void setFloorFlag(String floorFlag) {
            this.floorFlag = floorFlag;
        }

        public String getParkFloorId() {
            return parkFloorId;
        }

        public void setParkFloorId(String parkFloorId) {
            this.parkFloorId = parkFloorId;
        }

        public double getCarHeight() {
            return carHeight;
        }

        public void setCarHeight(double carHeight) {
            this.carHeight = carHeight;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getIsLeaseDay() {
            return isLeaseDay;
        }

        public void setIsLeaseDay(String isLeaseDay) {
            this.isLeaseDay = isLeaseDay;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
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

        public String getEqType() {
            return eqType;
        }

        public void setEqType(String eqType) {
            this.eqType = eqType;
        }

        public String getIsTimeLimit() {
            return isTimeLimit;
        }

        public void setIsTimeLimit(String isTimeLimit) {
            this.isTimeLimit = isTimeLimit;
        }
    }
}
