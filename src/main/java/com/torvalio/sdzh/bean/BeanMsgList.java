package com.torvalio.sdzh.bean;

import java.util.List;

/**
 * One page of /msg/getMsgList: total is the count of all the user's messages, list the rows of
 * this page.
 */
public class BeanMsgList {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String title;
        private String content;
        private String sendTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
