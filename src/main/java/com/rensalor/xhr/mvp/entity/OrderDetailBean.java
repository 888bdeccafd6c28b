/*
 * Represents one order as a flat set of fields read through getters, with nested data kept as raw
 * JSON strings. addrDetail, promotionDetail and each item's goodsDetail are not parsed here, so
 * the address, promotion and goods objects must be built by the caller. Because the class and its
 * item type implement Serializable and no field is transient, every field, including the item
 * list, travels with the object. A field added later must itself be serializable, or serializing
 * the bean throws NotSerializableException.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order as listed and shown in detail. Serializable because it and its items travel in
 * Intent extras. addrDetail and promotionDetail are JSON strings parsed by the screens.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Numeric id, unlike OrderBean where the id is a string, so the two ids are not
     * interchangeable without conversion.
     */
    private int id;
    private String sn;
    private int type;                   //4预售 5积分 6汤圆
    private int orderState;             //0/1待付款 2/3待发货 4待收货 5交易完成 7待确认
    private int payType;                //0未支付 1支付宝 2微信
    private int isComment;
    private int goodsCount;
    /**
     * The only amount held as a float here; the other amounts are strings, so compare or sum them
     * only after parsing.
     */
    private float payAmount;
    private String deposit;
    private String totalAmount;
    private String discountAmount;
    private String discountId;
    private String freightAmount;
    private String taxAmount;
    private String userCodeAmount;
    private String userSweetAmount;
    private long payLimitSeconds;
    private String createTime;
    private String expressTime;
    private String confirmReceiptTime;
    private String remark;              //预售单为尾款可付天数
    /**
     * Kept as raw JSON text for OrderAddress; a malformed string only fails when the caller parses
     * it.
     */
    private String addrDetail;
    private String promotionDetail;
    /**
     * The list object set here must itself be serializable for the whole bean to serialize.
     */
    private List<OrderItemsBean> orderItems;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public int getType() {
        return type;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getPayType() {
        return payType;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getUserCodeAmount() {
        return userCodeAmount;
    }

    public String getUserSweetAmount() {
        return userSweetAmount;
    }

    public long getPayLimitSeconds() {
        return payLimitSeconds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getConfirmReceiptTime() {
        return confirmReceiptTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * One line of an order. goodsDetail is a JSON string parsed into OrderGoods.
     */
    public static class OrderItemsBean implements Serializable {
        private int id;
        private int goodsId;
        private int isComment;
        /**
         * Another raw JSON string, parsed per item into OrderGoods by the caller.
         */
        private String goodsDetail;
        /**
         * Both prices are strings, so the empty-string test on productRealPrice is a text check,
         * not a numeric one.
         */
        private String productPrice;
        private String productRealPrice;    //为空串时显示productPrice
        private int productQuantity;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getIsComment() {
            return isComment;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductRealPrice() {
            return productRealPrice;
        }

        public int getProductQuantity() {
            return productQuantity;
        }
    }
}
