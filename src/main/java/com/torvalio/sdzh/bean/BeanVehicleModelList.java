package com.torvalio.sdzh.bean;

/**
 * One vehicle type (/park/getVehicleModelList); its id filters the space lists.
 */
public class BeanVehicleModelList {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
