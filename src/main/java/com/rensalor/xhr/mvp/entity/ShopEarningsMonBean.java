/*
 * Holds a shop's name and avatar with one month's sales total, earnings, and order, share and fan
 * counts, read through getters only.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * Shop header with the earnings and counts of one month.
 */
public class ShopEarningsMonBean {

    private String shopName;
    private String headicon;
    /**
     * Money values are doubles, so format them for display; 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double allMoney;            //总销售额
    private double money;               //收益
    private int orderNum;
    private int shareNum;
    private int fansNum;

    public String getShopName() {
        return shopName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public double getMoney() {
        return money;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getFansNum() {
        return fansNum;
    }
}
