package com.rensalor.xhr.mvp.entity;

/**
 * One goods review. pics is text holding a bracketed, comma separated list.
 */
public class GoodCommentBean {
    private String content;
    private String createTime;
    private String pics;
    private String userIcon;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPics() {
        return pics;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
