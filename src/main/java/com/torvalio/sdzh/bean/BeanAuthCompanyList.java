package com.torvalio.sdzh.bean;

import java.io.Serializable;

/**
 * One binding of the user to a lot (community), from /user/authCompany/list and
 * /user/authCompany/getLateBindInfo. Serializable because ChoiseLotparkingActivity returns it as an
 * intent extra. auditResult is "9" in review, "0" rejected, "1" approved.
 */
public class BeanAuthCompanyList implements Serializable {
    private String authId;
    private String companyId;
    private String lotName;
    private String name;
    private String address;
    private String createTime;
    private String auditResult;

    public String getAuthId() {
        return authId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLotName() {
        return lotName;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditResult() {
        return auditResult;
    }
}
