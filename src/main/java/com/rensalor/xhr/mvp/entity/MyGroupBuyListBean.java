/*
 * Holds one group-buy order row as plain mutable fields with matching accessors; nothing here
 * derives, formats or validates a value. Status codes, counts, prices and the delay are stored
 * exactly as set. Working out derived state, such as how many more buyers a group still needs, is
 * left to callers.
 */
package com.rensalor.xhr.mvp.entity;

public class MyGroupBuyListBean {


    private int piId;       //拼团spu主键id
    private int pgId;       //拼团活动id
    private int number;     //购买数量
    /**
     * Both prices are raw doubles and come back unrounded, unlike the formatted price getters in
     * MainBean, so display code must format them itself.
     */
    private double price;   //拼团价格
    private int pId;       //商品/服务spuid
    private int specId;     //商品属性组
    /**
     * No unit is fixed here. The value is returned exactly as set and is never decremented, so a
     * countdown must track elapsed time on its own.
     */
    private long delay;    //剩余得时间
    private double oprice;   //商品原价
    private String orderId;       //拼团订单id
    /**
     * The codes in the trailing comment are not enforced, and any int is accepted. An unset field
     * reads 0, the same value as the first listed code.
     */
    private int orderStatus;   //0未支付 1支付成功  2管理员退款退款成功 3退款中 4拼团订单关闭无需退款 5拼团成功
    private String orderSn;       //订单编号
    private String name;        //商品名字
    private String thumbnail;       //商品缩略图
    private String specLabelValue;    //规格拼接
    private int groupBuyNumber;//拼团数量
    /**
     * success is not checked against groupBuyNumber, so a value larger than the group size is
     * stored as given.
     */
    private int success;//拼团成功人数
    private String successTime;//拼团成功时间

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

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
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

    public int getGroupBuyNumber() {
        return groupBuyNumber;
    }

    public void setGroupBuyNumber(int groupBuyNumber) {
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
