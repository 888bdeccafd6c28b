/*
 * Carries four display strings for the mentor card, all read only.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * The promotion mentor's contact card.
 */
public class ContactteacherBean {
    private String headicon;
    private String nickname;
    private String weixinCode;
    private String serviceTime;

    public String getHeadicon() {
        return headicon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWeixinCode() {
        return weixinCode;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
