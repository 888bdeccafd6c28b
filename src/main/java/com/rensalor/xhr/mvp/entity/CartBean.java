package com.rensalor.xhr.mvp.entity;

/**
 * One line of the cart items sent with an order. Only written by the app; it is turned into JSON by
 * field name.
 */
public class CartBean {
    private String skuId;
    private String quantity;
    private String brandId;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
