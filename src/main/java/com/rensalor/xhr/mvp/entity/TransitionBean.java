package com.rensalor.xhr.mvp.entity;

/**
 * Reply element of devShanping: one splash advertisement. TransitionActivity shows imgUrl.
 */
public class TransitionBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
