package com.torvalio.sdzh.bean;

import java.util.List;

/**
 * One page of /order/getOrderList: total is the count of all the user's orders of the asked type,
 * list the rows of this page.
 */
public class BeanOrderList {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String orderId;
        private String orderNo;
        private String orderTime;
        private String orderDes;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderDes() {
            return orderDes;
        }
    }
}
