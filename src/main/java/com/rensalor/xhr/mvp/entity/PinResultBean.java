/*
 * Holds one group buy's goods, prices, counts and countdown, read through getters, plus its member
 * list. Only the nested member type is Parcelable: it writes userId and then userAvatar, and its
 * CREATOR rebuilds members from a Parcel through the protected constructor. The outer class is not
 * Parcelable, so only member lists can be put into a Parcel.
 */
package com.rensalor.xhr.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * State of one group buy: goods, prices, countdown and the members joined so far.
 */
public class PinResultBean {

    private String salesPromotionId;
    private int specSettingId;
    private String name;
    private String thumbnail;
    private String price;
    private String oprice;              //单买价
    private int activitySales;          //已拼件数
    private int groupBuyNumber;         //成团人数
    private int number;                 //还差人数
    /**
     * Seconds held as a string, so a countdown must parse it first; a non-numeric value fails at
     * that parse.
     */
    private String delay;               //剩余时间（秒）
    private List<GroupBuyListBean> groupBuyList;

    public String getSalesPromotionId() {
        return salesPromotionId;
    }

    public int getSpecSettingId() {
        return specSettingId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getOprice() {
        return oprice;
    }

    public int getActivitySales() {
        return activitySales;
    }

    public int getGroupBuyNumber() {
        return groupBuyNumber;
    }

    public int getNumber() {
        return number;
    }

    public String getDelay() {
        return delay;
    }

    public List<GroupBuyListBean> getGroupBuyList() {
        return groupBuyList;
    }

    /**
     * A group member. Parcelable because SettleAccountBean carries the member list in a Parcel.
     */
    public static class GroupBuyListBean implements Parcelable {
        private int userId;
        private String userAvatar;

        /**
         * Lets members be created empty, alongside the Parcel constructor that CREATOR uses.
         */
        public GroupBuyListBean() {
        }

        public int getUserId() {
            return userId;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        /**
         * The only setter in this file, so the avatar can be replaced after loading while userId
         * stays as read.
         */
        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        @Override
        public int describeContents() {
            // Zero because the parcel holds no file descriptors.
            return 0;
        }

        /**
         * This write order is the parcel format; the Parcel constructor reads the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userId);
            dest.writeString(this.userAvatar);
        }

        /**
         * Swapping the readInt and readString here would shift every later read of the parcel.
         */
        protected GroupBuyListBean(Parcel in) {
            this.userId = in.readInt();
            this.userAvatar = in.readString();
        }

        public static final Creator<GroupBuyListBean> CREATOR = new Creator<GroupBuyListBean>() {
            @Override
            public GroupBuyListBean createFromParcel(Parcel source) {
                return new GroupBuyListBean(source);
            }

            @Override
            public GroupBuyListBean[] newArray(int size) {
                // Returns a sized but empty array; the Parcel framework fills the slots.
                return new GroupBuyListBean[size];
            }
        };
    }
}
