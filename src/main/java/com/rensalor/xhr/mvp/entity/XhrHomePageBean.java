/*
 * Holds the home page sections as lists, each of its own nested type, read through getters only.
 * Both ad lists use AdvBean. The cross-border list reuses the label sections' goods type directly,
 * without a label wrapper, and search words are plain strings. No list is created here, so each
 * may be null when its section is absent, and goodLabelList needs at least four entries before
 * index 3 is read.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Home page: ads, banners, function icons, live cover, coupons, goods sections and search words.
 * goodLabelList is read by index 0 to 3 (new goods, hot, brands, boutique).
 */
public class XhrHomePageBean {

    private List<AdvBean> adv;
    /**
     * Shares AdvBean with adv, so nothing in the element type tells the two apart; only the list
     * it sits in does.
     */
    private List<AdvBean> adv2;
    /**
     * Unlike AdvBean, the image field here is named address rather than imgUrl, so code moving
     * between the two types must call different getters.
     */
    private List<XhrBannersInfoBean> xhrBannersInfo;
    private List<FunListBean> funList;
    private List<XhrLiveInfoBean> xhrLiveInfo;
    private List<DiscountBean> discount;
    private List<GoodLabelListBean> goodLabelList;
    /**
     * Holds goods directly, without the labelKey wrapper that goodLabelList uses.
     */
    private List<GoodLabelListBean.GoodsListBean> goodLabelList1;     //跨境商品
    /**
     * Plain strings, with no ids.
     */
    private List<String> search;

    public List<AdvBean> getAdv() {
        return adv;
    }

    public List<AdvBean> getAdv2() {
        return adv2;
    }

    public List<XhrBannersInfoBean> getXhrBannersInfo() {
        return xhrBannersInfo;
    }

    public List<FunListBean> getFunList() {
        return funList;
    }

    public List<XhrLiveInfoBean> getXhrLiveInfo() {
        return xhrLiveInfo;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public List<GoodLabelListBean> getGoodLabelList() {
        return goodLabelList;
    }

    public List<GoodLabelListBean.GoodsListBean> getGoodLabelList1() {
        return goodLabelList1;
    }

    public List<String> getSearch() {
        return search;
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

    public static class XhrBannersInfoBean {
        private String address;         //图片地址
        private String redirectUrl;
        private String value;

        public String getAddress() {
            return address;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A function icon of the home grid, shown by ViewPagerGridAdapter.
     */
    public static class FunListBean {
        private String icon;            //图标地址
        private String name;
        private String redirectUrl;
        private String value;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Carries only a cover image; the live list holds nothing else.
     */
    public static class XhrLiveInfoBean {
        private String cover;

        public String getCover() {
            return cover;
        }
    }

    /**
     * disValue depends on useType: with 0 it is a cash amount, and with 1 a tenfold rate, so "85"
     * means 8.5 and a price of 100 pays 85.
     */
    public static class DiscountBean {
        private String id;
        private String name;
        private String disValue;        //折扣券为十倍值，"85"即8.5折
        private int type;               //1普通优惠券 2积分抵扣券 3积分商城优惠券 4免邮券
        private int useType;            //0现金 1折扣
        private int goodFilter;         //1全部可用

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisValue() {
            return disValue;
        }

        public int getType() {
            return type;
        }

        public int getUseType() {
            return useType;
        }

        public int getGoodFilter() {
            return goodFilter;
        }
    }

    /**
     * One goods section: a label key and the goods under it.
     */
    public static class GoodLabelListBean {
        private String labelKey;
        private List<GoodsListBean> goodsList;

        public String getLabelKey() {
            return labelKey;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * price is a double while sales is a string, so ranking by sales needs parsing first.
         */
        public static class GoodsListBean {
            private String id;
            private String name;
            private double price;
            private String sales;
            private String thumbnail;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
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
