package com.torvalio.sdzh.bean;

/**
 * The parking order made by /order/parking.
 */
public class BeanOrderParking {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
