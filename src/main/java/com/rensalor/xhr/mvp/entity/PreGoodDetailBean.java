/*
 * Holds the data for one goods detail view as plain fields with getters and setters. The top level
 * carries a nearby group (NearGroupBean), a goods record (GoodsBean), a playRules text, a comment
 * block and an rmzb entry; the last two are typed with nested classes of GoodDetailBean. No method
 * computes anything: each getter returns the stored reference or primitive, so unset objects read
 * as null and unset numbers as 0 or false. GoodsBean also wraps a second goods record, xhrGoods,
 * of type GoodDetailBean.GoodsBean.
 */
package com.rensalor.xhr.mvp.entity;

public class PreGoodDetailBean {

    private NearGroupBean nearGroup;
    /**
     * The field is named Goods with a capital G, while its accessors are getGoods and setGoods;
     * code that reads fields by name rather than through accessors sees the capitalised name.
     */
    private GoodsBean Goods;

    private String playRules;
    /**
     * Reuses GoodDetailBean.GoodCommentBean instead of a class of its own, so a change to that
     * class changes what this object holds; the field name is capitalised like Goods.
     */
    private GoodDetailBean.GoodCommentBean GoodComment;
    /**
     * Typed as GoodDetailBean.ActiveBean and null until setRmzb is called.
     */
    private GoodDetailBean.ActiveBean rmzb;
    public String getPlayRules() {
        return playRules;
    }

    public void setPlayRules(String playRules) {
        this.playRules = playRules;
    }

    public GoodDetailBean.GoodCommentBean getGoodComment() {
        return GoodComment;
    }

    public void setGoodComment(GoodDetailBean.GoodCommentBean goodComment) {
        GoodComment = goodComment;
    }

    public GoodDetailBean.ActiveBean getRmzb() {
        return rmzb;
    }

    public void setRmzb(GoodDetailBean.ActiveBean rmzb) {
        this.rmzb = rmzb;
    }

    public GoodsBean getGoods() {
        return Goods;
    }

    public void setGoods(GoodsBean goods) {
        Goods = goods;
    }

    public NearGroupBean getNearGroup() {
        return nearGroup;
    }

    public void setNearGroup(NearGroupBean nearGroup) {
        this.nearGroup = nearGroup;
    }

    /**
     * Nested record for the nearby group; its eleven fields are private and reached only through
     * the accessors below.
     */
    public static class NearGroupBean {
        /**
         * cTime and eTime are longs here, but GoodsBean keeps its own eTime as a String, so the
         * two cannot be compared without converting one of them.
         */
        private long cTime;
        private long eTime;
        private String id;
        /**
         * number and successNum are separate counters with no link between them in this class;
         * nothing checks that one stays within the other.
         */
        private int number;
        private ParamsBean params;
        private String salesPromotionGoodId;
        private int startUserId;
        /**
         * Read through isSuccess rather than getSuccess, following the JavaBean convention for
         * boolean properties.
         */
        private boolean success;
        private int successNum;
        private String userAvatar;
        private String userName;

        public long getCTime() {
            return cTime;
        }

        public void setCTime(long cTime) {
            this.cTime = cTime;
        }

        public long getETime() {
            return eTime;
        }

        public void setETime(long eTime) {
            this.eTime = eTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public String getSalesPromotionGoodId() {
            return salesPromotionGoodId;
        }

        public void setSalesPromotionGoodId(String salesPromotionGoodId) {
            this.salesPromotionGoodId = salesPromotionGoodId;
        }

        public int getStartUserId() {
            return startUserId;
        }

        public void setStartUserId(int startUserId) {
            this.startUserId = startUserId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getSuccessNum() {
            return successNum;
        }

        public void setSuccessNum(int successNum) {
            this.successNum = successNum;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Declares no fields, so a params value carries no data beyond being present or null.
         */
        public static class ParamsBean {
        }
    }

    /**
     * Goods record for the detail view; its prices, deposit, sales and most times are Strings, so
     * no arithmetic or date handling happens here.
     */
    public static class GoodsBean {
        private String activitySales;

        private String deposit;
        /**
         * eTime is a String while sTime below is a long, so start and end are stored in different
         * forms; getETime and getSTime return them unchanged.
         */
        private String eTime;
        private String goodsId;
        private String id;
        /**
         * inventory is an int that defaults to 0 when never set, which reads the same as a known
         * stock of zero.
         */
        private int inventory;
        private ParamsBeanX params;
        private String price;
        private long sTime;
        private String salesPromotionId;
        private String sku;
        private String specLabelKey;
        private String specSettingId;
        private String startTime;//预售开始时间

        private String overTime;
        private int type;


        private String groupBuyNumber;


        /**
         * This is a GoodDetailBean.GoodsBean, a different class from the enclosing GoodsBean
         * despite the shared simple name, so references to it need the qualified form.
         */
        private GoodDetailBean.GoodsBean xhrGoods;


        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getActivitySales() {
            return activitySales;
        }

        public void setActivitySales(String activitySales) {
            this.activitySales = activitySales;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getGroupBuyNumber() {
            return groupBuyNumber;
        }

        public void setGroupBuyNumber(String groupBuyNumber) {
            this.groupBuyNumber = groupBuyNumber;
        }

        public GoodDetailBean.GoodsBean getXhrGoods() {
            return xhrGoods;
        }

        public void setXhrGoods(GoodDetailBean.GoodsBean xhrGoods) {
            this.xhrGoods = xhrGoods;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getETime() {
            return eTime;
        }

        public void setETime(String eTime) {
            this.eTime = eTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public ParamsBeanX getParams() {
            return params;
        }

        public void setParams(ParamsBeanX params) {
            this.params = params;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getSTime() {
            return sTime;
        }

        public void setSTime(long sTime) {
            this.sTime = sTime;
        }

        public String getSalesPromotionId() {
            return salesPromotionId;
        }

        public void setSalesPromotionId(String salesPromotionId) {
            this.salesPromotionId = salesPromotionId;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSpecLabelKey() {
            return specLabelKey;
        }

        public void setSpecLabelKey(String specLabelKey) {
            this.specLabelKey = specLabelKey;
        }

        public String getSpecSettingId() {
            return specSettingId;
        }

        public void setSpecSettingId(String specSettingId) {
            this.specSettingId = specSettingId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The X suffix keeps this class apart from NearGroupBean.ParamsBean; like that class, it
         * declares no fields.
         */
        public static class ParamsBeanX {
        }
    }
}
