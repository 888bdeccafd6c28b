/*
 * Read-only goods record of the user's shop with id, name, price, thumbnail and share figures,
 * plus one mutable selection flag.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * A goods item in the user's shop. select is local UI state for bulk editing.
 */
public class MyShopGoodsBean {

    private int id;
    private String name;
    private double price;
    private String thumbnail;
    private int shareCount;
    private double shareMoney;
    /**
     * Starts false on every new instance and changes only through setSelect, so freshly built
     * items are unselected.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getShareCount() {
        return shareCount;
    }

    public double getShareMoney() {
        return shareMoney;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
