package com.rensalor.xhr.mvp.entity;

/**
 * Result of one bargain cut: the amount taken off the price.
 */
public class AddBargainBean {
    private double price;

    public double getPrice() {
        return price;
    }
}
