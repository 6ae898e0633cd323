/*
 * Describes one entry made of text identifiers, address and status fields, with a floorList of
 * FloorListDTO records nested inside it. Each FloorListDTO bundles String flags, double prices and
 * fee, and five Object-typed fields whose runtime type depends on whatever code fills them. All
 * members are plain get/set pairs. floorList is null until set, and its getter hands back the
 * stored list itself, so a caller walking floors must check for null and knows that changes
 * through the returned list affect this object.
 */
package com.torvalio.sdzh.bean;

import java.util.List;

public class BeanMyParkList {
    private String address;
    private String equipmentCode;
    private String name;
    private String netStatus;
    private String parentId;
    private String parkId;
    private String positionId;
    private String positionName;
    private String productName;
    /**
     * status is a primitive int, unlike netStatus and workStatus, which are Strings: an unset
     * status reads as 0 while the other two read as null, so each needs its own missing-value
     * check.
     */
    private int status;
    private String workStatus;
    /**
     * Null until setFloorList is called; an empty list and a null list are different states that a
     * caller must handle separately.
     */
    private List<FloorListDTO> floorList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public List<FloorListDTO> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<FloorListDTO> floorList) {
        this.floorList = floorList;
    }

    /**
     * Static nested and, unlike BeanLeaseSpaceList.ListDTO, not Serializable, so an instance
     * cannot be written with Java serialization as the class stands.
     */
    public static class FloorListDTO {
        private String floorName;
        /**
         * freeTime is a String here, whereas BeanMyParkShareConfig declares freeTime as an int, so
         * moving a value between the two needs a parse and a null check.
         */
        private String freeTime;
        private String isAuto;
        private String isLeaseDay;
        private String isLeaseMonth;
        private String isLeaseYear;
        private String isShare;
        /**
         * isSupportBT and isSupportWan, like the other is fields, are Strings that the class never
         * turns into booleans, so any check compares text.
         */
        private String isSupportBT;
        private String isSupportWan;
        private String isTimeLimit;
        private String isUse;
        /**
         * Typed as Object: its runtime class is whatever was stored, so a reader must test with
         * instanceof before casting, and a wrong cast fails with ClassCastException at run time.
         */
        private Object leaseEndTime;
        private Object leaseStartTime;
        private String leaseStatus;
        private String leaseUserId;
        private String lockStatus;
        private double oTimeFee;
        private String parentId;
        private String floorFlag;
        private String parkFloorId;
        /**
         * parkOrder and subOrder are Object too, so their contents cannot be read through typed
         * getters; any casting depends on what was put in.
         */
        private Object parkOrder;
        private String parkedStatus;
        /**
         * Prices are primitive doubles, so a floor with no price set reports 0.0, which cannot be
         * told apart from a price of zero.
         */
        private double priceDay;
        private double priceMonth;
        private double priceYear;
        /**
         * shareTimes is Object here, while BeanMyParkShareConfig holds a List<ShareTimesDTO> under
         * the same name; a value taken from this field is not known to be that list type until it
         * is checked.
         */
        private Object shareTimes;
        private Object subOrder;
        private String subscribeEnble;

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(String freeTime) {
            this.freeTime = freeTime;
        }

        public String getIsAuto() {
            return isAuto;
        }

        public void setIsAuto(String isAuto) {
            this.isAuto = isAuto;
        }

        public String getIsLeaseDay() {
            return isLeaseDay;
        }

        public void setIsLeaseDay(String isLeaseDay) {
            this.isLeaseDay = isLeaseDay;
        }

        public String getIsLeaseMonth() {
            return isLeaseMonth;
        }

        public void setIsLeaseMonth(String isLeaseMonth) {
            this.isLeaseMonth = isLeaseMonth;
        }

        public String getIsLeaseYear() {
            return isLeaseYear;
        }

        public void setIsLeaseYear(String isLeaseYear) {
            this.isLeaseYear = isLeaseYear;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public String getIsSupportBT() {
            return isSupportBT;
        }

        public void setIsSupportBT(String isSupportBT) {
            this.isSupportBT = isSupportBT;
        }

        public String getIsSupportWan() {
            return isSupportWan;
        }

        public void setIsSupportWan(String isSupportWan) {
            this.isSupportWan = isSupportWan;
        }

        public String getIsTimeLimit() {
            return isTimeLimit;
        }

        public void setIsTimeLimit(String isTimeLimit) {
            this.isTimeLimit = isTimeLimit;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        /**
         * Returns the raw Object; the lease start and end values are never compared or ordered in
         * this class.
         */
        public Object getLeaseEndTime() {
            return leaseEndTime;
        }

        public void setLeaseEndTime(Object leaseEndTime) {
            this.leaseEndTime = leaseEndTime;
        }

        public Object getLeaseStartTime() {
            return leaseStartTime;
        }

        public void setLeaseStartTime(Object leaseStartTime) {
            this.leaseStartTime = leaseStartTime;
        }

        public String getLeaseStatus() {
            return leaseStatus;
        }

        public void setLeaseStatus(String leaseStatus) {
            this.leaseStatus = leaseStatus;
        }

        public String getLeaseUserId() {
            return leaseUserId;
        }

        public void setLeaseUserId(String leaseUserId) {
            this.leaseUserId = leaseUserId;
        }

        public String getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        /**
         * By the JavaBeans rule the property behind getOTimeFee/setOTimeFee is named OTimeFee,
         * while the field is oTimeFee, so name-based mapping must match the right spelling.
         */
        public double getOTimeFee() {
            return oTimeFee;
        }

        public void setOTimeFee(double oTimeFee) {
            this.oTimeFee = oTimeFee;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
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

        public Object getParkOrder() {
            return parkOrder;
        }

        public void setParkOrder(Object parkOrder) {
            this.parkOrder = parkOrder;
        }

        public String getParkedStatus() {
            return parkedStatus;
        }

        public void setParkedStatus(String parkedStatus) {
            this.parkedStatus = parkedStatus;
        }

        public double getPriceDay() {
            return priceDay;
        }

        public void setPriceDay(double priceDay) {
            this.priceDay = priceDay;
        }

        public double getPriceMonth() {
            return priceMonth;
        }

        public void setPriceMonth(double priceMonth) {
            this.priceMonth = priceMonth;
        }

        public double getPriceYear() {
            return priceYear;
        }

        public void setPriceYear(double priceYear) {
            this.priceYear = priceYear;
        }

        public Object getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(Object shareTimes) {
            this.shareTimes = shareTimes;
        }

        public Object getSubOrder() {
            return subOrder;
        }

        public void setSubOrder(Object subOrder) {
            this.subOrder = subOrder;
        }

        public String getSubscribeEnble() {
            return subscribeEnble;
        }

        public void setSubscribeEnble(String subscribeEnble) {
            this.subscribeEnble = subscribeEnble;
        }
    }
}
