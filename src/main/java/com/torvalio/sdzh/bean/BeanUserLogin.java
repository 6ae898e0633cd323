package com.torvalio.sdzh.bean;

/**
 * The user returned by /user/login (decrypted from encryData). The login screens copy it into the
 * Room User and keep the token.
 */
public class BeanUserLogin {
    private String userId;
    private String mobile;
    private String account;
    private String address;
    /**
     * 0 女, other values 男.
     */
    private int sex;
    private boolean bound;
    /**
     * "0" not yet real-name authenticated, "1" authenticated.
     */
    private String isAuth;
    private String realName;
    private String headerImg;
    /**
     * ID-card number.
     */
    private String cardNo;
    private String lastLoginIp;
    private String lastLoginTime;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getSex() {
        return sex;
    }

    public boolean isBound() {
        return bound;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getToken() {
        return token;
    }
}
