/*
 * Wraps one field with a getter and setter; here not_cash_price is a String, while
 * SmallTreasuryBean holds it as an int.
 */
package com.rensalor.xhr.mvp.entity;

public class TixianBean {
    /**
     * not_cash_price : 0
     */
    private String not_cash_price;

    public String getNot_cash_price() {
        return not_cash_price;
    }

    public void setNot_cash_price(String not_cash_price) {
        this.not_cash_price = not_cash_price;
    }
}
