/*
 * Holds one activity page: a banner url, a countdown in delay, a success count, a brand list and a
 * goods list, all read through getters. The goods entries mix types: price is a double, while the
 * original price and inventory are strings. Showing a discount or stock therefore means parsing
 * the strings first.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Activity home page (seckill, group buy, bargain, pre-sale): banner, countdown, brands and goods.
 */
public class PreSaleHomeBean {

    private String bannerUrl;
    private long delay;                 //小于1时无倒计时
    private int successNumber;          //今日成功砍价人数
    private List<BrandListBean> brandList;
    private List<GoodsListBean> goodsList;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public long getDelay() {
        return delay;
    }

    public int getSuccessNumber() {
        return successNumber;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class BrandListBean {
        /**
         * The brand id is an int, while goods ids on this page are strings.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GoodsListBean {
        private String id;
        private String name;
        private String thumbnail;
        /**
         * A double, so a single value like 9.9 prints as 9.9, but sums can show binary error;
         * format to two places for display.
         */
        private double price;
        private String goodsPrice;      //原价
        private String sortDescription;
        /**
         * Parse it before comparing with activitySales; compared as text, "10" sorts before "9".
         */
        private String inventory;       //整数字符串
        private int activitySales;
        private int groupBuyNumber;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getSortDescription() {
            return sortDescription;
        }

        public String getInventory() {
            return inventory;
        }

        public int getActivitySales() {
            return activitySales;
        }

        public int getGroupBuyNumber() {
            return groupBuyNumber;
        }
    }
}
