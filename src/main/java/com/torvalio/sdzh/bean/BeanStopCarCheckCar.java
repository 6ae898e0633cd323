/*
 * Carries three String values, carId, floorFlag and zsUserId, each with a getter and setter.
 */
package com.torvalio.sdzh.bean;

public class BeanStopCarCheckCar {
    /**
     * The fields have package access, so other classes in this package can read them without the
     * accessors; any field never set stays null.
     */
    String carId;

    public String getFloorFlag() {
        return floorFlag;
    }

    public void setFloorFlag(String floorFlag) {
        this.floorFlag = floorFlag;
    }

    public String getZsUserId() {
        return zsUserId;
    }

    public void setZsUserId(String zsUserId) {
        this.zsUserId = zsUserId;
    }

    String floorFlag;
    String zsUserId;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
