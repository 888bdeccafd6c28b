/*
 * Holds an earnings string and a page of promoted orders. Each order keeps raw goodsDetail JSON, a
 * status code and an estimated award as an int, all read through getters only.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * One page of promoted orders with the earnings total.
 */
public class PromoteOrderBean {

    private String shouyi;              //收益
    /**
     * The nested type is named listBean with a lower-case initial; references must use that exact
     * name.
     */
    private List<listBean> list;

    public String getShouyi() {
        return shouyi;
    }

    public List<listBean> getList() {
        return list;
    }

    /**
     * One promoted order. goodsDetail is a JSON string parsed into POrderGoodDetailBean.
     */
    public static class listBean {
        private String headicon;
        private String nickname;
        private String card_no;
        private String createTime;
        private int status;             //0未结算 1已结算 其他已失效
        private String goodsDetail;
        private String orderSn;
        /**
         * productPrice is a string and estimateAwardUp an int in cents, so parse the price and
         * divide the award by 100 before comparing; for example, an award of 250 is 2.50.
         */
        private String productPrice;
        private int estimateAwardUp;    //预估奖励（分）

        public String getHeadicon() {
            return headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public int getEstimateAwardUp() {
            return estimateAwardUp;
        }
    }
}
