package com.torvalio.sdzh.bean;

/**
 * Reply of /common/getAppVersion: the newest published version of the app.
 */
public class BeanAppVersion {
    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
