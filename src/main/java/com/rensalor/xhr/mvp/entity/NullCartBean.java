/*
 * Holds a list of recommended goods, each with id, name, price, thumbnail and sales count, read
 * only through getters; nothing in the class assigns the fields, so they keep their defaults until
 * filled from outside.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Goods recommended under the shopping cart.
 */
public class NullCartBean {

    /**
     * Stays null unless filled from outside, so callers check it before iterating.
     */
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {
        private int id;
        private String name;
        private double price;
        private String thumbnail;
        private int sales;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getSales() {
            return sales;
        }
    }
}
