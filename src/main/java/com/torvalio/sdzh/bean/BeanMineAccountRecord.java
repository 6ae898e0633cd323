package com.torvalio.sdzh.bean;

import java.util.List;

/**
 * One page of the wallet records (/user/getMyPayList, /user/getMyIncomeList, /user/getTXlist):
 * total is the count of all the user's records of that kind, list the rows of this page.
 */
public class BeanMineAccountRecord {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String payTime;
        private String money;

        public String getPayTime() {
            return payTime;
        }

        public String getMoney() {
            return money;
        }
    }
}
