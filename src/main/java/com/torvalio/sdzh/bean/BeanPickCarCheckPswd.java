package com.torvalio.sdzh.bean;

/**
 * A passed pick-up check: the space's floor flag (the device command id) and the fee still to pay.
 */
public class BeanPickCarCheckPswd {
    private String floorFlag;
    private String money;

    public String getFloorFlag() {
        return floorFlag;
    }

    public String getMoney() {
        return money;
    }
}
