/*
 * Holds who liked or followed me and when, all read only.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * A like or follow someone gave me; type tells which.
 */
public class FindAllLikeBean {
    private int type;
    /**
     * userId is text here, but an int in AnotherBean. Convert it before comparing ids between the
     * two.
     */
    private String userId;
    private String usernickname;
    private String userheadicon;
    private String createTime;

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public String getUserheadicon() {
        return userheadicon;
    }

    public String getCreateTime() {
        return createTime;
    }
}
