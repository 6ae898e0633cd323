/*
 * Holds the details of one parking space alongside a result code and message. These cover
 * occupancy, the current car and order, lease and sharing flags, support flags, an action and its
 * code, and day, month and year prices. Fields are declared in scattered places among the
 * accessors, which has no effect in Java, and each private field has a getter and setter. The
 * class implements neither Serializable nor Parcelable, so it cannot be put into an Intent extra
 * as it stands.
 */
package com.torvalio.sdzh.bean;

public class BeanSpaceDetail {
    /**
     * Flags such as isUse, isShare and the isLease ones are Strings compared by value; isCanDo is
     * the only real boolean.
     */
    private String isUse;
    private String parkFloorId;
    private String flag;
    private String carNo;
    private String orderId;
    /**
     * Defaults to 0 when never set.
     */
    private int freeTime;

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIsLeaseYear() {
        return isLeaseYear;
    }

    public void setIsLeaseYear(String isLeaseYear) {
        this.isLeaseYear = isLeaseYear;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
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

    public String getIsSupportWan() {
        return isSupportWan;
    }

    public void setIsSupportWan(String isSupportWan) {
        this.isSupportWan = isSupportWan;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * The result code and message sit in the same object as the space data, so one instance
     * carries both the outcome and the details.
     */
    private String resultCode;
    private String resultMsg;
    private String isLeaseYear;
    private String isLeaseMonth;

    public String getParkFloorId() {
        return parkFloorId;
    }

    public void setParkFloorId(String parkFloorId) {
        this.parkFloorId = parkFloorId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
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

    public String getIsSupportBT() {
        return isSupportBT;
    }

    public void setIsSupportBT(String isSupportBT) {
        this.isSupportBT = isSupportBT;
    }

    /**
     * The getter isIsCanDo follows the JavaBeans boolean pattern, so bean introspection strips the
     * is prefix and sees a property named isCanDo, matching the field.
     */
    public boolean isIsCanDo() {
        return isCanDo;
    }

    public void setIsCanDo(boolean isCanDo) {
        this.isCanDo = isCanDo;
    }

    public String getDoCode() {
        return doCode;
    }

    public void setDoCode(String doCode) {
        this.doCode = doCode;
    }

    private String name;
    private String isShare;
    private String isSupportWan;
    private String isSupportBT;
    /**
     * Defaults to false when never set.
     */
    private boolean isCanDo;

    public String getIsLeaseDay() {
        return isLeaseDay;
    }

    public void setIsLeaseDay(String isLeaseDay) {
        this.isLeaseDay = isLeaseDay;
    }

    private String isLeaseDay;

    public String getDoAction() {
        return doAction;
    }

    public void setDoAction(String doAction) {
        this.doAction = doAction;
    }

    private String doAction;
    private String doCode;
    /**
     * These prices default to 0.0, so an unset price reads the same as a zero one.
     */
    private double priceMonth;
    private double priceDay;
    private double priceYear;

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
}
