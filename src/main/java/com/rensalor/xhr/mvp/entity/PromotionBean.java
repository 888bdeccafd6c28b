package com.rensalor.xhr.mvp.entity;

/**
 * Promotion parsed from a pre-sale order's promotionDetail JSON string.
 */
public class PromotionBean {

    private String eTime;               //尾款开始时间 yyyy-MM-dd HH:mm:ss

    public String geteTime() {
        return eTime;
    }
}
