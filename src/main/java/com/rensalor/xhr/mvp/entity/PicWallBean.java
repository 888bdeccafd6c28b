package com.rensalor.xhr.mvp.entity;

/**
 * One photo on the user's photo wall.
 */
public class PicWallBean {

    private String id;
    private String photoUrl;
    private int passId;                 //审核状态

    public String getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getPassId() {
        return passId;
    }
}
