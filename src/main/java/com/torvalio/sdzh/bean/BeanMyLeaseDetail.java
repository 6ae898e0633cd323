package com.torvalio.sdzh.bean;

/**
 * The lease of a month/year lease order (/user/getMyLeaseDetail). leaseType is "1" month or "2"
 * year; the times are "yyyy-MM-dd HH:mm:ss".
 */
public class BeanMyLeaseDetail {
    private String leaseType;
    private String leaseStartTime;
    private String leaseEndTime;

    public String getLeaseType() {
        return leaseType;
    }

    public String getLeaseStartTime() {
        return leaseStartTime;
    }

    public String getLeaseEndTime() {
        return leaseEndTime;
    }
}
