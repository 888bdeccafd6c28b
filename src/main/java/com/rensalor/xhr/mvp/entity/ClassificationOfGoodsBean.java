/*
 * Carries a whole category page. The cover and one beNew item sit on top, and brandList reuses
 * BrandListBean for the tabs below. Every member is read only.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * A goods category page: cover picture, the featured new goods and the brands with their goods.
 */
public class ClassificationOfGoodsBean {
    private String cover;
    /**
     * A single object, not a list. It is null when the response has no beNew key.
     */
    private BeNewBean beNew;
    private List<BrandListBean> brandList;

    public String getCover() {
        return cover;
    }

    public BeNewBean getBeNew() {
        return beNew;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    /**
     * price here is text, so a value such as "12.50" must be parsed before it can be compared or
     * added.
     */
    public static class BeNewBean {
        private String id;
        private String name;
        private String price;
        private String sortDescription;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSortDescription() {
            return sortDescription;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
