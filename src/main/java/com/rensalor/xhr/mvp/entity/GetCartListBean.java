/*
 * Holds one cart line. count and select are the only writable fields, and a cart total is price
 * times count summed over the ticked lines.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * One cart line. count is the quantity; select is the local tick.
 */
public class GetCartListBean {
    private String id;
    private String goodId;
    private String specId;
    private String brandId;
    private String name;
    private String thumbnail;
    private String specLableValue;
    /**
     * A double price, so a line total carries binary rounding: 0.1 * 3 gives 0.30000000000000004.
     * Round it before display.
     */
    private double price;
    /**
     * No bounds are checked here, so the caller has to keep quantity changes at 1 or more.
     */
    private int count;
    /**
     * False after conversion unless the JSON has a select key.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSpecLableValue() {
        return specLableValue;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
