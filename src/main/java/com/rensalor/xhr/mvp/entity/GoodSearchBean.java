/*
 * Carries one goods search result and turns it into an Android Parcel and back. writeToParcel
 * writes the seven strings and then the price double. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.rensalor.xhr.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods search hit. Parcelable because the list of goods picked for a dynamic travels
 * between screens as a parcelable array list extra.
 */
public class GoodSearchBean implements Parcelable {
    private String id;
    private String name;
    private String thumbnail;
    private String description;
    private String sortDescription;
    private String labels;
    private String sales;
    private double price;

    public GoodSearchBean() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. Reordering either side without
     * the other shifts every value into the wrong field; for example, name would land in id.
     */
    protected GoodSearchBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        thumbnail = in.readString();
        description = in.readString();
        sortDescription = in.readString();
        labels = in.readString();
        sales = in.readString();
        price = in.readDouble();
    }

    /**
     * Required by Parcelable: the platform looks up this static field to rebuild single instances
     * and arrays of them from a parcel.
     */
    public static final Creator<GoodSearchBean> CREATOR = new Creator<GoodSearchBean>() {
        @Override
        public GoodSearchBean createFromParcel(Parcel in) {
            return new GoodSearchBean(in);
        }

        @Override
        public GoodSearchBean[] newArray(int size) {
            return new GoodSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(thumbnail);
        dest.writeString(description);
        dest.writeString(sortDescription);
        dest.writeString(labels);
        dest.writeString(sales);
        // Price is written last as a double, so the reader must call readDouble last.
        dest.writeDouble(price);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getSortDescription() {
        return sortDescription;
    }

    public String getLabels() {
        return labels;
    }

    public String getSales() {
        return sales;
    }

    public double getPrice() {
        return price;
    }
}
