/*
 * Holds a list of recommended goods entries, each a read-only record of id, name, price,
 * thumbnail, stock and sales, all kept as text. The class has getters only, so nothing in it
 * changes a value after the object is filled.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Recommended goods shown after a payment.
 */
public class GoodRecommendBean {
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {
        private String id;
        private String name;
        /**
         * Price is text, so it must be parsed before any arithmetic or numeric comparison.
         */
        private String price;
        private String thumbnail;
        private String inventory;
        private String sales;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getInventory() {
            return inventory;
        }

        public String getSales() {
            return sales;
        }
    }
}
