/*
 * Read-only record for the points home page, except that each goods tab's type can be set. It
 * carries the balance and sign-in data as text, a sign-in flag and several string lists. Banners
 * are held as AdvBean entries and goods tabs as goodsBean entries, each holding goodsPointBean
 * items.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Points home page: balance, sign-in week, banners and the goods tabs of the points shop.
 */
public class MyPointBean {

    private String point;
    private String day;
    private String cycleDay;
    /**
     * An int flag that defaults to 0 when the value is absent, and 0 is not the signed value 1.
     */
    private int isSign;                     //1已签到
    /**
     * Matched against entries of everyDayPoint as text, so both sides must use the same
     * formatting; for example, "5" matches "5" but not "5.0".
     */
    private String libao;                   //与everyDayPoint中相等的那天显示礼包
    private List<String> everyDayPoint;
    private List<String> week;
    private List<AdvBean> adv;
    private List<goodsBean> goods;

    public String getPoint() {
        return point;
    }

    public String getDay() {
        return day;
    }

    public String getCycleDay() {
        return cycleDay;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getLibao() {
        return libao;
    }

    public List<String> getEveryDayPoint() {
        return everyDayPoint;
    }

    public List<String> getWeek() {
        return week;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public List<goodsBean> getGoods() {
        return goods;
    }

    public static class AdvBean {
        private String imgUrl;
        private String redirectUrl;
        private String value;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One goods tab. type is not sent by the server; the screen stamps it with the tab index
     * before posting the tab to its fragment.
     */
    public static class goodsBean {
        private String name;
        /**
         * Stays 0 until setType is called, so an untouched tab looks the same as the first tab
         * index.
         */
        private int type;
        private List<goodsPointBean> goodsPointList;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<goodsPointBean> getGoodsPointList() {
            return goodsPointList;
        }

        /**
         * Every field, including price and sales, is text, so parse the values before summing or
         * comparing them.
         */
        public static class goodsPointBean {
            private String id;
            private String name;
            private String price;
            private String sales;
            private String thumbnail;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
