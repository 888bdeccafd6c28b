/*
 * Holds everything on the goods detail page in one object graph: base data, spec dimensions, SKUs,
 * material, a sample review, activity pictures and share values. The SKU for the chosen spec
 * values is found by matching specLabelKey. Every class in the graph implements Serializable,
 * because the whole graph is serialized when it is passed as an extra.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Goods detail. Serializable, nested parts included, because it is passed to the point settlement
 * page as an intent extra.
 */
public class GoodDetailBean implements Serializable {
    /**
     * Any new field type must also be Serializable, or sending this object as an extra fails at
     * runtime with NotSerializableException.
     */
    private GoodsBean goods;
    private List<SpecBean> spec;
    private List<SpecSettingBean> specSetting;
    private XhrMatterBean xhrMatter;
    /**
     * The simple name resolves to the nested GoodDetailBean.GoodCommentBean, not to the top-level
     * entity GoodCommentBean. Both have the same fields but cannot be assigned to each other.
     */
    private GoodCommentBean goodComment;
    private ActiveBean active;
    /**
     * Its keys come straight from the JSON and are not defined in this class.
     */
    private Map<String, String> getshare;
    private String exchangeRules;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public List<SpecSettingBean> getSpecSetting() {
        return specSetting;
    }

    public XhrMatterBean getXhrMatter() {
        return xhrMatter;
    }

    public GoodCommentBean getGoodComment() {
        return goodComment;
    }

    public ActiveBean getActive() {
        return active;
    }

    public Map<String, String> getGetshare() {
        return getshare;
    }

    public String getExchangeRules() {
        return exchangeRules;
    }

    /**
     * banners and details are text: banners a picture list, details Base64 HTML.
     */
    public static class GoodsBean implements Serializable {
        private String id;
        private String name;
        /**
         * Text, so parse it before pricing. The SKU's own price in SpecSettingBean may differ from
         * this one.
         */
        private String price;
        private String thumbnail;
        /**
         * Has to be split into URLs before use, since it is not a List.
         */
        private String banners;
        private String brandId;
        private String description;
        private String sortDescription;
        /**
         * Base64 decoding gives bytes, which must be turned into a String with a charset before
         * the HTML can be loaded.
         */
        private String details;
        /**
         * inventory and sales are text. Compared as strings, "10" sorts before "9", so parse them
         * before any stock check.
         */
        private String inventory;
        private String sales;
        /**
         * May be null when the goods has no labels.
         */
        private List<String> labelsArr;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getBanners() {
            return banners;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getDescription() {
            return description;
        }

        public String getSortDescription() {
            return sortDescription;
        }

        public String getDetails() {
            return details;
        }

        public String getInventory() {
            return inventory;
        }

        public String getSales() {
            return sales;
        }

        public List<String> getLabelsArr() {
            return labelsArr;
        }
    }

    /**
     * One spec dimension, such as colour, with its choices. The chosen values are the ones joined
     * into the SKU key.
     */
    public static class SpecBean implements Serializable {
        private String name;
        private List<ValueListBean> valueList;

        public String getName() {
            return name;
        }

        public List<ValueListBean> getValueList() {
            return valueList;
        }

        /**
         * Holds only a display name. That name is the exact text that goes into the key hash, so
         * any whitespace or case change gives a different SKU key.
         */
        public static class ValueListBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * One SKU. specLabelKey is the MD5 of "goodsId|value1|value2|...|".
     */
    public static class SpecSettingBean implements Serializable {
        private String id;
        private String goodId;
        private String icon;
        private String price;
        /**
         * Built from goods g1 and the values Red and L, the input is "g1|Red|L|". Dropping the
         * trailing bar or swapping the values changes the hash, and then no SKU matches.
         */
        private String specLabelKey;

        public String getId() {
            return id;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecLabelKey() {
            return specLabelKey;
        }
    }

    /**
     * Carries the pictures twice: as a list in imgList and as text in imgs. Read whichever one the
     * page uses, and expect the other to be null.
     */
    public static class XhrMatterBean implements Serializable {
        private String content;
        private List<String> imgList;
        private String imgs;

        public String getContent() {
            return content;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getImgs() {
            return imgs;
        }
    }

    /**
     * createTime is milliseconds as text.
     */
    public static class GoodCommentBean implements Serializable {
        /**
         * createTime must go through Long.parseLong before it can become a date. An empty or
         * decimal string throws NumberFormatException.
         */
        private String content;
        private String createTime;
        private String pics;
        private String userIcon;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPics() {
            return pics;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class ActiveBean implements Serializable {
        /**
         * Text, not a list, so it has to be split before the pictures can be shown.
         */
        private String pics;

        public String getPics() {
            return pics;
        }
    }
}
