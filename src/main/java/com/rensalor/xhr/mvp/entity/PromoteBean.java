/*
 * Holds one promoted user's id, names, avatar, two times and two amounts, all kept as stored and
 * read through getters; the times and amounts are unparsed strings.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * A user brought in by the promoter.
 */
public class PromoteBean {

    private int id;
    private String realName;
    /**
     * realName and nickname are kept separately, and neither falls back to the other here.
     */
    private String nickname;
    private String headicon;
    private String createTime;          //注册时间
    private String activeTime;          //最近登录时间
    private String selfPurchased;       //自购
    private String pullnew;             //拉新

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getSelfPurchased() {
        return selfPurchased;
    }

    public String getPullnew() {
        return pullnew;
    }
}
