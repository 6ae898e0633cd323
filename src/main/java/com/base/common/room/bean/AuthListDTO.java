/*
 * A Room row with an auto-numbered _id and six nullable text columns. Room maps each private field
 * through its matching getter and setter pair, so renaming one side of a pair breaks the mapping.
 */
package com.base.common.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One app entry of /common/getAppConfig. Stored with the plain AES key and IV that decrypt the
 * encryData of replies.
 */
@Entity(tableName = "AuthListDTO")
public class AuthListDTO {
    /**
     * _id is a boxed Integer, so a new row carries null and SQLite assigns the number on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    private String appName;
    private String appType;
    private String appTypeCn;
    private String aesKey;
    private String aesIv;
    /**
     * dueTime is stored as plain text rather than as a date, so comparing it with the current time
     * is left to whoever reads it.
     */
    private String dueTime;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppTypeCn() {
        return appTypeCn;
    }

    public void setAppTypeCn(String appTypeCn) {
        this.appTypeCn = appTypeCn;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getAesIv() {
        return aesIv;
    }

    public void setAesIv(String aesIv) {
        this.aesIv = aesIv;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }
}
