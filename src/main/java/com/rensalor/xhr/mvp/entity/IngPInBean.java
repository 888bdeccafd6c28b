package com.rensalor.xhr.mvp.entity;

/**
 * An open group buy. eTime is the end time as text.
 */
public class IngPInBean {
    private String id;
    private String number;
    private String userAvatar;
    private String userName;
    private String eTime;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String geteTime() {
        return eTime;
    }
}
