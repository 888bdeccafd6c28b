package com.rensalor.xhr.mvp.entity;

/**
 * The live introduction picture.
 */
public class DevLiveBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
