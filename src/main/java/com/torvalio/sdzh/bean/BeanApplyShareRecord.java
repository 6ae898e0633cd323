package com.torvalio.sdzh.bean;

import java.util.List;

/**
 * One page of /user/space/applyShareRecord: total is the count of all the user's share
 * applications, list the rows of this page. auditResult is "9" in review, "0" rejected, "1" passed.
 */
public class BeanApplyShareRecord {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String lotName;
        private String createTime;
        private String auditResult;

        public String getLotName() {
            return lotName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAuditResult() {
            return auditResult;
        }
    }
}
