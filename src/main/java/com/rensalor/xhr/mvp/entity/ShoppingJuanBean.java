package com.rensalor.xhr.mvp.entity;

/**
 * Element type of a list on the exclusive home page that nothing fills. No caller reads its fields.
 */
public class ShoppingJuanBean {
}
