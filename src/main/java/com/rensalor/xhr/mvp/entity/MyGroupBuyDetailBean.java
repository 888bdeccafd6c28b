/*
 * Read-only record for one group-buy order. It nests the delivery address as AddrBean and the
 * joined members as GroupListBean entries. It also carries the number of people still needed, the
 * remaining seconds, goods details, amounts as doubles, and order identifiers and times as text.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Detail of one of the user's group-buy orders: delivery address, members, countdown and amounts.
 */
public class MyGroupBuyDetailBean {

    private AddrBean addr;
    private List<GroupListBean> groupList;
    private int number;         //还差人数
    /**
     * Held in seconds as a long. A countdown display has to split it; for example, 3725 seconds is
     * 1 h 2 min 5 s.
     */
    private long delay;         //剩余时间（秒）
    private String thumbnail;
    private String name;
    private String specLabelValue;
    private double price;
    /**
     * price, totalAmount and freightAmount are doubles, so format them for display; for example,
     * String.format("%.2f", 12.5) gives 12.50.
     */
    private double totalAmount;
    private double freightAmount;
    private String sn;
    private int payType;        //0未支付 1支付宝 2微信
    private String createTime;
    private String payTime;
    private String orderId;

    public AddrBean getAddr() {
        return addr;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public int getNumber() {
        return number;
    }

    public long getDelay() {
        return delay;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getSpecLabelValue() {
        return specLabelValue;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public String getSn() {
        return sn;
    }

    public int getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The address parts come as separate strings and are not joined anywhere in this class.
     */
    public static class AddrBean {
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Holds only an avatar address per member, so the member list can show faces but no names.
     */
    public static class GroupListBean {
        private String userAvatar;

        public String getUserAvatar() {
            return userAvatar;
        }
    }
}
