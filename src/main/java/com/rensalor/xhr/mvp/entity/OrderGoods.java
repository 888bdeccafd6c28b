/*
 * Holds a goods snapshot (id, name, thumbnail and one sku) read through getters only.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * Goods snapshot parsed from an order item's goodsDetail JSON string.
 */
public class OrderGoods {

    private String id;
    private String name;
    private String thumbnail;
    private SkuBean sku;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public SkuBean getSku() {
        return sku;
    }

    /**
     * Because the sku icon falls back to the outer thumbnail, image lookup reads
     * getSku().getIcon() first and then getThumbnail(); getSku() itself is null when no sku was
     * filled in.
     */
    public static class SkuBean {
        private String icon;                //规格图，为空时用商品缩略图
        private String specLabelValue;

        public String getIcon() {
            return icon;
        }

        public String getSpecLabelValue() {
            return specLabelValue;
        }
    }
}
