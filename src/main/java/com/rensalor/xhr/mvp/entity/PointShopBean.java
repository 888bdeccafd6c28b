/*
 * Holds the shop page data in three lists: banners with image, redirect url and value; hot goods
 * with id, price and thumbnail; and goods tabs, each named and holding its own goods list.
 * Everything is read through getters. None of the lists is created here, so any may be null when
 * absent. Prices, and sales where present, are strings throughout.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Points or sweet shop home page: banners, up to three hot goods and the goods tabs.
 */
public class PointShopBean {

    private List<BannersBean> banners;
    private List<HotGoodsBean> hotGoods;
    private List<GoodsBean> goods;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<HotGoodsBean> getHotGoods() {
        return hotGoods;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A banner of the shop page, shown by IntegralShopBannerAdapter.
     */
    public static class BannersBean {
        private String imgUrl;
        private String redirectUrl;
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getValue() {
            return value;
        }
    }

    public static class HotGoodsBean {
        private String id;
        private String price;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * One tab: getName() is its title and getGoodsPointList() holds the goods under it.
     */
    public static class GoodsBean {
        private String name;
        private List<GoodsPointListBean> goodsPointList;

        public String getName() {
            return name;
        }

        public List<GoodsPointListBean> getGoodsPointList() {
            return goodsPointList;
        }

        /**
         * Unlike the home page goods, price and sales here are both strings, so sorting by them
         * compares text unless they are parsed first.
         */
        public static class GoodsPointListBean {
            private String id;
            private String name;
            private String price;
            private String sales;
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

            public String getSales() {
                return sales;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
