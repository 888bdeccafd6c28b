/*
 * Carries one bargain's detail page. The goods and starter fields are read only, and the cut list
 * is built from BargainLogListBean entries. Prices arrive as doubles and the countdown length as a
 * long. The nested log entries are the only part with setters, so they are the only part that can
 * be built or changed locally.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Detail of one bargain: the goods, the starter and the cuts made so far. Prices are doubles; delay
 * is the remaining time in seconds that the page counts down.
 */
public class BargainInfoBean {
    /**
     * The goods, spec and promotion ids are text, but startUserId is an int. Compare the starter
     * against an int user id, not against a string.
     */
    private String id;
    private String name;
    private String thumbnail;
    private String specLabelValue;
    private String specSettingId;
    private String salesPromotionId;
    /**
     * goodsPrice, price and totalBargainPrice are binary doubles, so adding cuts can show rounding
     * noise, such as 0.1 + 0.2 giving 0.30000000000000004. Round or format them before display.
     */
    private double goodsPrice;
    private double price;
    private double totalBargainPrice;
    private int startUserId;
    private String userAvatar;
    private String userName;
    /**
     * success, orderStatus and isKanjia are int codes whose meanings are not defined in this
     * class.
     */
    private int success;
    private int orderStatus;
    private int isKanjia;
    /**
     * Held as a long so that large second counts fit. Split into units, 90061 gives 1 day (86400),
     * 1 hour (3600), 1 minute (60) and 1 second.
     */
    private long delay;
    /**
     * Gson leaves a field null when its key is absent from the JSON, so check this list before
     * iterating it.
     */
    private List<BargainLogListBean> bargainLogList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSpecLabelValue() {
        return specLabelValue;
    }

    public String getSpecSettingId() {
        return specSettingId;
    }

    public String getSalesPromotionId() {
        return salesPromotionId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalBargainPrice() {
        return totalBargainPrice;
    }

    public int getStartUserId() {
        return startUserId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getSuccess() {
        return success;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsKanjia() {
        return isKanjia;
    }

    public long getDelay() {
        return delay;
    }

    public List<BargainLogListBean> getBargainLogList() {
        return bargainLogList;
    }

    /**
     * One cut: who made it and how much it took off.
     */
    public static class BargainLogListBean {
        /**
         * One cut's display data. The setters let a cut be filled locally as well as converted
         * from JSON.
         */
        private String headicon;
        private String userName;
        private double price;

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
