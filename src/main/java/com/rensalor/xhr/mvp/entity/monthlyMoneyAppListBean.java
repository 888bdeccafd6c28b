/*
 * Serializable record of one month's earnings and order figures: counts are ints, amounts are
 * floats, and the month is kept as a String in createTime. There are only accessors and a
 * toString; no figure here is computed from another, so totals such as the remaining withdrawable
 * sum must arrive already worked out.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

public class monthlyMoneyAppListBean implements Serializable {

    /**
     * Stored as a plain int, so values other than 0 and 1 are kept without complaint.
     */
    private int accountStatus;//'账户状态 0：未完成    1:已完成 --鲜花账户',

    private int represent_order_num;//'9块9 (商家业务,其中有量的人：代表订单量)',

    private int friend_order_num;//'商家达标朋友(其中有量的人:达标朋友订单量)',

    private float represent_amount;//达标代表金额 --商家业务',

    /**
     * Amounts are float, which holds about seven significant digits, so 123456.78 set here reads
     * back as 123456.78125.
     */
    private float money;//'总收益',

    /**
     * Not recomputed on set: changing money through setMoney leaves finalMoney as it was.
     */
    private float finalMoney; //'最后剩余可提现收益       总收益-总提现金额',

    private int direct_push_order_num;//'商家业务,有效订单量(有量代表  ，初级版本的  有量 *10)',

    private String createTime;//'月份',

    private float friend_amount;//'达标朋友金额   --商家业务',

    private float direct_push_amount;//'直推收益 --鲜花账户',

    /**
     * Kept apart from the other order counts; nothing here checks that it equals or exceeds their
     * sum.
     */
    private int order_num;//'总订单数',

    private float serviceMoney;//销售额,

    /**
     * Accessor names keep the snake_case of their fields, e.g. getRepresent_order_num.
     */
    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getRepresent_order_num() {
        return represent_order_num;
    }

    public void setRepresent_order_num(int represent_order_num) {
        this.represent_order_num = represent_order_num;
    }

    public int getFriend_order_num() {
        return friend_order_num;
    }

    public void setFriend_order_num(int friend_order_num) {
        this.friend_order_num = friend_order_num;
    }

    public float getRepresent_amount() {
        return represent_amount;
    }

    public void setRepresent_amount(float represent_amount) {
        this.represent_amount = represent_amount;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(float finalMoney) {
        this.finalMoney = finalMoney;
    }

    public int getDirect_push_order_num() {
        return direct_push_order_num;
    }

    public void setDirect_push_order_num(int direct_push_order_num) {
        this.direct_push_order_num = direct_push_order_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public float getFriend_amount() {
        return friend_amount;
    }

    public void setFriend_amount(float friend_amount) {
        this.friend_amount = friend_amount;
    }

    public float getDirect_push_amount() {
        return direct_push_amount;
    }

    public void setDirect_push_amount(float direct_push_amount) {
        this.direct_push_amount = direct_push_amount;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public float getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(float serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    @Override
    public String toString() {
        // Prints every field; createTime is wrapped in single quotes, so an unset one shows as
        // 'null', while numbers print bare, e.g. money=12.5.
        return "monthlyMoneyAppBean{" +
                "accountStatus=" + accountStatus +
                ", represent_order_num=" + represent_order_num +
                ", friend_order_num=" + friend_order_num +
                ", represent_amount=" + represent_amount +
                ", money=" + money +
                ", finalMoney=" + finalMoney +
                ", direct_push_order_num=" + direct_push_order_num +
                ", createTime='" + createTime + '\'' +
                ", friend_amount=" + friend_amount +
                ", direct_push_amount=" + direct_push_amount +
                ", order_num=" + order_num +
                ", serviceMoney=" + serviceMoney +
                '}';
    }
}
