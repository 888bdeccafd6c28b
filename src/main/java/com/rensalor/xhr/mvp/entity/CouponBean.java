/*
 * Holds one offered coupon, with its codes and amounts as text and a preview list of matching
 * goods. Unlike DiscountBean.DiscountInfoBean, where type, useType and goodFilter are ints and
 * disValue is a float, every code here must be parsed or compared as a string.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * A coupon on offer. Codes (type, useType, goodFilter, mydiscount) are text; disValue is text
 * holding a number.
 */
public class CouponBean {
    private String id;
    private String name;
    private String type;
    private String useType;
    /**
     * Parse this before doing any math: Double.parseDouble("5.5") gives 5.5, while an empty or
     * non-numeric value throws NumberFormatException.
     */
    private String disValue;
    private String amount;
    private String goodFilter;
    private String mydiscount;
    private String useStartTime;
    private String useEndTime;
    /**
     * Read-only entries of only price and thumbnail. This list may be null when the JSON omits it.
     */
    private List<GoodListBean> goodList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUseType() {
        return useType;
    }

    public String getDisValue() {
        return disValue;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodFilter() {
        return goodFilter;
    }

    public String getMydiscount() {
        return mydiscount;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    /**
     * Has only the two fields needed for a preview tile, so it has no id to open the goods with.
     */
    public static class GoodListBean {
        private String price;
        private String thumbnail;

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
