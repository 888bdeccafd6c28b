package com.rensalor.xhr.mvp.entity;

/**
 * A coupon the user holds, as offered for one settlement. usable says whether it fits this order;
 * select is the local choice.
 */
public class DiscountBean {
    private String id;
    private String useEndTime;
    private boolean usable;
    private boolean select;
    private DiscountInfoBean discount;

    public String getId() {
        return id;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public boolean isUsable() {
        return usable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public DiscountInfoBean getDiscount() {
        return discount;
    }

    /**
     * The coupon terms. disValue is a float because the page compares it with a float maximum.
     */
    public static class DiscountInfoBean {
        private int type;
        private int useType;
        private float disValue;
        private String amount;
        private int goodFilter;

        public int getType() {
            return type;
        }

        public int getUseType() {
            return useType;
        }

        public float getDisValue() {
            return disValue;
        }

        public String getAmount() {
            return amount;
        }

        public int getGoodFilter() {
            return goodFilter;
        }
    }
}
