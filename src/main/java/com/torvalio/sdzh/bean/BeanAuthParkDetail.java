/*
 * Holds one authorisation as private fields with getters and no setters. Its values come from
 * parsing the reply, and screens only read them.
 */
package com.torvalio.sdzh.bean;

/**
 * One visitor-car authorisation, from /user/authPark/list and /user/authPark/detail. expireTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class BeanAuthParkDetail {
    private String authId;
    private String lotName;
    private String carNo;
    private String visitName;
    private String visitPhoneNo;
    /**
     * Kept as the server's string and never parsed here; AuthorizateModfiyActivity shows it as-is
     * after 有效期至.
     */
    private String expireTime;

    public String getAuthId() {
        return authId;
    }

    public String getLotName() {
        return lotName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitPhoneNo() {
        return visitPhoneNo;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
