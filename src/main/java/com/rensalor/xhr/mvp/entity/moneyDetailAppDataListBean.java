package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

/**
 * One earnings entry. Serializable because moneyDetailAppBean, which holds a list of these, is.
 */
public class moneyDetailAppDataListBean implements Serializable {

    private String goodName;
    private float money;
    private int isFrom;                 //1国内订单 其他跨境订单
    private String createTime;

    public String getGoodName() {
        return goodName;
    }

    public float getMoney() {
        return money;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public String getCreateTime() {
        return createTime;
    }
}
