/*
 * Gathers one configuration: String flags and ids, an int freeTime, double prices and fee, and a
 * list of ShareTimesDTO windows. Members are plain get/set pairs that store and return exactly
 * what they are given, with no checks across fields, so a priceDay can be set while isLeaseDay
 * holds any text. shareTimes is null until set, and each ShareTimesDTO keeps its dates, times and
 * weeks as unparsed strings.
 */
package com.torvalio.sdzh.bean;

import java.util.List;

public class BeanMyParkShareConfig {
    private String feeRule;
    /**
     * freeTime is an int here, so a missing value reads as 0, while FloorListDTO in BeanMyParkList
     * keeps freeTime as a String, so copying between them requires parsing.
     */
    private int freeTime;
    private String isLeaseDay;
    private String isLeaseMonth;
    private String isLeaseYear;
    private String isRemind;
    private String isShare;
    private String isTimeLimit;
    /**
     * notifyUrl is plain text, and nothing in this class checks its format.
     */
    private String notifyUrl;
    /**
     * The accessor pair getOTimeFee/setOTimeFee maps to property OTimeFee under JavaBeans naming,
     * not to oTimeFee.
     */
    private double oTimeFee;
    private String operModel;
    private String operType;
    private String parkFloorId;
    private double priceDay;
    private double priceMonth;
    private double priceYear;
    private String subscribeEnble;
    private String userId;
    /**
     * getShareTimes returns this reference directly and setShareTimes keeps the caller's list
     * instead of copying it, so edits made through either reference change this configuration.
     */
    private List<ShareTimesDTO> shareTimes;

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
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

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsTimeLimit() {
        return isTimeLimit;
    }

    public void setIsTimeLimit(String isTimeLimit) {
        this.isTimeLimit = isTimeLimit;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public double getOTimeFee() {
        return oTimeFee;
    }

    public void setOTimeFee(double oTimeFee) {
        this.oTimeFee = oTimeFee;
    }

    public String getOperModel() {
        return operModel;
    }

    public void setOperModel(String operModel) {
        this.operModel = operModel;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getParkFloorId() {
        return parkFloorId;
    }

    public void setParkFloorId(String parkFloorId) {
        this.parkFloorId = parkFloorId;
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

    public String getSubscribeEnble() {
        return subscribeEnble;
    }

    public void setSubscribeEnble(String subscribeEnble) {
        this.subscribeEnble = subscribeEnble;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ShareTimesDTO> getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(List<ShareTimesDTO> shareTimes) {
        this.shareTimes = shareTimes;
    }

    /**
     * Static nested record of one time window; every field is a String, so ordering and range
     * checks need parsing first.
     */
    public static class ShareTimesDTO {
        /**
         * isCustom and isEnable are text flags; an unset one is null, not false.
         */
        private String isCustom;
        /**
         * Start and end are held as separate date and time strings; nothing here checks that
         * startDate precedes endDate or that startTime precedes endTime, so a reversed pair is
         * stored as is.
         */
        private String startDate;
        private String endDate;
        private String endTime;
        private String isEnable;
        private String startTime;
        /**
         * weeks is a single String rather than a list, and any structure inside it is left to the
         * code that reads it.
         */
        private String weeks;

        public String getIsCustom() {
            return isCustom;
        }

        public void setIsCustom(String isCustom) {
            this.isCustom = isCustom;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }
    }
}
