package com.rensalor.xhr.mvp.entity;

/**
 * An after-sale request. goodsDetail is a JSON array string of OrderDetailBean.OrderItemsBean.
 */
public class OrderServiceBean {

    private int id;
    private int orderId;
    private String orderSn;
    private int applyStatus;            //0/6待审核 1已审核 2已处理 3/7已完成 4已拒绝 5已取消
    private int goodsCount;
    private String totalAmount;
    private String goodsDetail;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }
}
