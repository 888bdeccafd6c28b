/*
 * Holds the money figures, state and items of one order, read only through getters. Amounts come
 * in mixed types: payAmount, deposit, freightAmount and the two points fields are strings, while
 * total, promotion, discount and tax amounts are floats. Callers must therefore parse the strings
 * and format the floats before showing or comparing them.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * An order preview or a newly created order. payAmount and deposit are decimal strings.
 */
public class OrderBean {

    private String id;
    private String orderState;          //预售单: "0"未付定金
    private String payAmount;
    private String deposit;
    /**
     * A count of seconds held as a long; it stays zero when the source omits it, since nothing
     * here assigns a value.
     */
    private long payLimitSeconds;
    /**
     * Floats carry binary rounding, so a value such as 0.1 is not stored exactly; format with
     * fixed decimals for display.
     */
    private float totalAmount;
    private float promotionAmount;
    private float discountAmount;
    private String discountId;
    private String freightAmount;
    private float taxAmount;
    private String userCodeAmount;      //积分
    private String userSweetAmount;     //汤圆
    private List<OrderItemsBean> orderItems;

    public String getId() {
        return id;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getDeposit() {
        return deposit;
    }

    public long getPayLimitSeconds() {
        return payLimitSeconds;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public float getPromotionAmount() {
        return promotionAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public float getTaxAmount() {
        return taxAmount;
    }

    public String getUserCodeAmount() {
        return userCodeAmount;
    }

    public String getUserSweetAmount() {
        return userSweetAmount;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * A lighter item than OrderDetailBean.OrderItemsBean: prices as strings and the spec label
     * key, with no quantity and no goods snapshot.
     */
    public static class OrderItemsBean {
        private String productPrice;
        private String productRealPrice;    //为空串时显示productPrice
        private String specLabelKey;

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductRealPrice() {
            return productRealPrice;
        }

        public String getSpecLabelKey() {
            return specLabelKey;
        }
    }
}
