/*
 * A Room row for the User table. Columns up to workNo are public fields that Room reads directly.
 * The six private fields after workNo are mapped through their getters and setters, which Room
 * needs for private fields.
 */
package com.base.common.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The logged-in user, one row at most: written at login, cleared at logout. carNo holds the ID-card
 * number.
 */
@Entity(tableName = "User")
public class User {
    /**
     * _id is boxed, so a new user row has a null _id and SQLite assigns one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    public String uid;
    /**
     * The request header is taken from SpUtil.getToken, not from this field, so changing only this
     * column does not change the token sent with requests.
     */
    public String token;
    /**
     * deviceType, sex and status are boxed Integers, so values that were never set are stored as
     * NULL rather than 0.
     */
    public Integer deviceType;
    public String userId;
    public String userName;
    public String accountId;
    public String realName;
    public String phone;
    public String address;
    public String email;
    public String orgCode;
    public String orgId;
    public String deptId;
    public Integer sex;
    public Integer status;
    public String avatar;
    public String workNo;
    /**
     * bound is a primitive boolean, stored as INTEGER NOT NULL, and holds false (0) when never
     * set.
     */
    private boolean bound;
    /**
     * isAuth is text rather than a boolean, so readers must compare its string value.
     */
    private String isAuth;
    private String headerImg;
    private String lastLoginIp;
    private String lastLoginTime;
    private String carNo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
}
