/*
 * Wraps a single String id with a getter and setter; the id reads null until it is set.
 */
package com.rensalor.xhr.mvp.entity;

public class PayPinBean {
    /**
     * 主键id
     */
    private String salesPromotionInitiateId;

    public String getSalesPromotionInitiateId() {
        return salesPromotionInitiateId;
    }

    public void setSalesPromotionInitiateId(String salesPromotionInitiateId) {
        this.salesPromotionInitiateId = salesPromotionInitiateId;
    }
}
