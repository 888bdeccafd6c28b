package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Sweet (汤圆) home page: balance, banners and the goods tabs of the sweet shop.
 */
public class MySweetBean {

    private String sweet;
    private List<BannerBean> adv;
    private List<goodsBean> goods;

    public String getSweet() {
        return sweet;
    }

    public List<BannerBean> getAdv() {
        return adv;
    }

    public List<goodsBean> getGoods() {
        return goods;
    }

    /**
     * One goods tab. type is not sent by the server; the screen stamps it with the tab index
     * before posting the tab to its fragment.
     */
    public static class goodsBean {
        private String name;
        private int type;
        private List<goodsPointsBean> goodsPointList;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<goodsPointsBean> getGoodsPointList() {
            return goodsPointList;
        }

        public static class goodsPointsBean {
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
