/*
 * A Room row for the GdMapKeyDTO table: an auto-numbered _id, an auth name and one key per
 * platform (web, android, ios, applet). Each key is nullable text reached through its getter and
 * setter.
 */
package com.base.common.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The map service keys of /common/getAppConfig, one per platform, with the auth name. */
@Entity(tableName = "GdMapKeyDTO")
public class GdMapKeyDTO {
    /**
     * _id is boxed, so an unsaved row has a null _id and SQLite fills it in on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    private String authName;
    private String web;
    private String android;
    private String ios;
    private String applet;

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getApplet() {
        return applet;
    }

    public void setApplet(String applet) {
        this.applet = applet;
    }
}
