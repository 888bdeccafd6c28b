/*
 * Holds one goods tile shown for a coupon, all as read-only text.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * A goods item a coupon applies to.
 */
public class CouponGoodBean {
    private String id;
    private String name;
    private String description;
    private String sortDescription;
    /**
     * sales and price are text. Comparing them as strings orders "10" before "9", so parse them
     * first.
     */
    private String sales;
    private String price;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSortDescription() {
        return sortDescription;
    }

    public String getSales() {
        return sales;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
