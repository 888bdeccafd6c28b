package com.rensalor.xhr.mvp.entity;

/**
 * Reply of promotionHome. No caller reads its fields.
 */
public class PromotionHomeBean {
}
