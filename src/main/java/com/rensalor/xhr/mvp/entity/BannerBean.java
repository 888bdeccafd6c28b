package com.rensalor.xhr.mvp.entity;

/**
 * One advertising banner picture.
 */
public class BannerBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
