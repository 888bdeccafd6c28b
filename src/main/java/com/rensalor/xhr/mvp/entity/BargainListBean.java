/*
 * Holds one order entry of a bargain list as a plain data holder: order id, status and serial
 * number, quantity, product name, thumbnail and spec label, original and current price, and
 * several ids locating the order item, product group, SKU and spec. Prices stay raw doubles with
 * no formatting, unlike the course beans' price getters. The class has no constructor or logic, so
 * every int starts at 0 and every reference at null until it is set.
 */
package com.rensalor.xhr.mvp.entity;

public class BargainListBean {
    private int orderId;
    private int orderStatus;
    private String orderSn;
    private int number;
    private String name;
    private String thumbnail;
    private String specLabelValue;
    private double oprice;
    private double price;
    /**
     * Typed as Object, so it keeps whatever value was set, whether a number, a string or null.
     * Callers must check the runtime type before using it.
     */
    private Object groupBuyNumber;
    /**
     * delay and success are plain ints with no coding defined here; 0 is both the unset default
     * and a possible real value.
     */
    private int delay;
    private int success;
    private String successTime;

    private int piId;//订单详情id
    private int pgId;//商品组id
    private int pId;//sku组合id
    private int specId;//规格id


    public int getPiId() {
        return piId;
    }

    public void setPiId(int piId) {
        this.piId = piId;
    }

    public int getPgId() {
        return pgId;
    }

    public void setPgId(int pgId) {
        this.pgId = pgId;
    }

    /**
     * Named getPId rather than getpId, so bean introspection reports the property as PId, not pId.
     * This matters to any reflection-based mapper that matches property names.
     */
    public int getPId() {
        return pId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }



    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSpecLabelValue() {
        return specLabelValue;
    }

    public void setSpecLabelValue(String specLabelValue) {
        this.specLabelValue = specLabelValue;
    }

    public double getOprice() {
        return oprice;
    }

    public void setOprice(double oprice) {
        this.oprice = oprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Object getGroupBuyNumber() {
        return groupBuyNumber;
    }

    public void setGroupBuyNumber(Object groupBuyNumber) {
        this.groupBuyNumber = groupBuyNumber;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }
}
