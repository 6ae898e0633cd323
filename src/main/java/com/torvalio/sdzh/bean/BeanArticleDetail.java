package com.torvalio.sdzh.bean;

/**
 * One article of /article/getArticleDetail, as the help article page shows it.
 */
public class BeanArticleDetail {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
