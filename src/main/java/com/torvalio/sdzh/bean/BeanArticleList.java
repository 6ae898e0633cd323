package com.torvalio.sdzh.bean;

import java.util.List;

/**
 * One page of /article/getArticleList: total is the count of all articles of the asked class,
 * list the rows of this page.
 */
public class BeanArticleList {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int articleId;
        private String title;
        private String remark;
        private String createTime;

        public int getArticleId() {
            return articleId;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
