/*
 * Carries one brand tab and the goods listed under it. It sits inside ClassificationOfGoodsBean's
 * brandList, and each goods entry only supplies an id, name, price text and thumbnail.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * One brand tab of a goods category with the goods listed under it.
 */
public class BrandListBean {
    private String name;
    private List<GoodListBean> goodList;

    public String getName() {
        return name;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    /**
     * Has the same shape as the goods classes nested in other beans, but it is a separate type, so
     * values cannot be passed between them without copying.
     */
    public static class GoodListBean {
        private String id;
        private String name;
        private String price;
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

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
