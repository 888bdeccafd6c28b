package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * A shop in the shop search list with a few goods pictures.
 */
public class GoodShopListBean {
    private String userId;
    private String shopCover;
    private String shopName;
    private String fans;
    private List<String> thumbnailList;

    public String getUserId() {
        return userId;
    }

    public String getShopCover() {
        return shopCover;
    }

    public String getShopName() {
        return shopName;
    }

    public String getFans() {
        return fans;
    }

    public List<String> getThumbnailList() {
        return thumbnailList;
    }
}
