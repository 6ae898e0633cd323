package com.torvalio.sdzh.bean;

/**
 * One order (/order/getOrderDetail). orderType is "1" parking, "2" reservation, "3" month/year
 * lease; orderState is "0" unpaid, "1" paid, "2" cancelled, "3" car parked. totalMoney is the
 * order's amount, money what is still to pay. /user/getMyCarDetail answers a car in the same class:
 * carId, carNo, name (contact) and mobile.
 */
public class BeanOrderDetail {
    private String orderId;
    private String orderNo;
    private String userId;
    private String orderType;
    private String orderState;
    private String orderTime;
    private String orderDes;
    private double totalMoney;
    private double money;
    private String orderMan;
    private String orderPhone;
    private String carId;
    private String carNo;
    private String parkId;
    private String parkFloorId;
    private String name;
    private String mobile;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderMan() {
        return orderMan;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getParkId() {
        return parkId;
    }

    public String getParkFloorId() {
        return parkFloorId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
