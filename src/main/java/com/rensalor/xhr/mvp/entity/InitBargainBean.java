/*
 * Carries the single String id returned when a promotion is started, with a plain getter and
 * setter.
 */
package com.rensalor.xhr.mvp.entity;

public class InitBargainBean {
    public String getSalesPromotionInitiateId() {
        return salesPromotionInitiateId;
    }

    public void setSalesPromotionInitiateId(String salesPromotionInitiateId) {
        this.salesPromotionInitiateId = salesPromotionInitiateId;
    }

    private String salesPromotionInitiateId;
}
