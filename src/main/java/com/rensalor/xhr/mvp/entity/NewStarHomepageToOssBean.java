/*
 * Read-only record for a shop owner's home page. It holds five lists: live covers as
 * XhrLiveInfoBean, banners as XhrBannersInfoBean, coupons as DiscountBean, labelled goods sections
 * as GoodLabelListBean (each with its GoodsListBean items), and plain search words.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Exclusive (shop owner) home page: live cover, banners, coupons, goods sections and search words.
 */
public class NewStarHomepageToOssBean {

    private List<XhrLiveInfoBean> xhrLiveInfo;
    private List<XhrBannersInfoBean> xhrBannersInfo;
    private List<DiscountBean> discount;
    private List<GoodLabelListBean> goodLabelList;
    /**
     * Plain strings with no ids, unlike the other lists.
     */
    private List<String> search;

    public List<XhrLiveInfoBean> getXhrLiveInfo() {
        return xhrLiveInfo;
    }

    public List<XhrBannersInfoBean> getXhrBannersInfo() {
        return xhrBannersInfo;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public List<GoodLabelListBean> getGoodLabelList() {
        return goodLabelList;
    }

    public List<String> getSearch() {
        return search;
    }

    /**
     * Keeps only the cover address for each live entry.
     */
    public static class XhrLiveInfoBean {
        private String cover;

        public String getCover() {
            return cover;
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

    public static class DiscountBean {
        private int id;
        private String name;
        /**
         * Read this according to useType. With useType 1, 85 means paying 85% of the price, so 200
         * becomes 170. With useType 0 the value is a cash amount.
         */
        private double disValue;        //折扣券为十倍值，85即8.5折
        private int type;               //1普通优惠券 2积分抵扣券 3积分商城优惠券 4免邮券
        private int useType;            //0现金 1折扣
        /**
         * Its comment defines only the value 1. This class holds no list of eligible goods for any
         * other value.
         */
        private int goodFilter;         //1全部可用

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getDisValue() {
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

    public static class GoodLabelListBean {
        /**
         * Names the section; the goods under it come in goodsList, in the order received.
         */
        private String labelKey;
        private List<GoodsListBean> goodsList;

        public String getLabelKey() {
            return labelKey;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Has the same fields as MyShopGoodsBean but no selection flag.
         */
        public static class GoodsListBean {
            private int id;
            private String name;
            private double price;
            private String thumbnail;
            private int shareCount;
            private double shareMoney;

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
        }
    }
}
