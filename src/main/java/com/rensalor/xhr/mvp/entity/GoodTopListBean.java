/*
 * A mutable goods tile of five strings that can be written to a Parcel and rebuilt from one.
 * Callers fill it through the setters. writeToParcel and the Parcel constructor, reached through
 * CREATOR, pass id, name, price, thumbnail and sales in that fixed order.
 */
package com.rensalor.xhr.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods tile built by the app for one tab. Parcelable because the tab fragments receive their
 * list as a parcelable array list argument.
 */
public class GoodTopListBean implements Parcelable {
    private String id;
    private String name;
    private String price;
    private String thumbnail;
    private String sales;

    public GoodTopListBean() {
    }

    /**
     * Must read the five strings in the same order writeToParcel writes them. Adding a field means
     * adding it at the same position on both sides.
     */
    protected GoodTopListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        thumbnail = in.readString();
        sales = in.readString();
    }

    /**
     * The platform uses this static creator to rebuild tiles, and arrays of tiles, from a parcel.
     */
    public static final Creator<GoodTopListBean> CREATOR = new Creator<GoodTopListBean>() {
        @Override
        public GoodTopListBean createFromParcel(Parcel in) {
            return new GoodTopListBean(in);
        }

        @Override
        public GoodTopListBean[] newArray(int size) {
            return new GoodTopListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Price travels as text here, unlike the double price of GoodSearchBean.
        dest.writeString(price);
        dest.writeString(thumbnail);
        dest.writeString(sales);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
