package com.rensalor.xhr.mvp.entity;

/**
 * Goods snapshot parsed from a promoted order's goodsDetail JSON string.
 */
public class POrderGoodDetailBean {

    private String thumbnail;
    private SkuBean sku;

    public String getThumbnail() {
        return thumbnail;
    }

    public SkuBean getSku() {
        return sku;
    }

    public static class SkuBean {
        private String goodName;

        public String getGoodName() {
            return goodName;
        }
    }
}
