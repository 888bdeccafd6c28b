/*
 * Read-only member-centre record: card, avatar and nickname, current growth as text, the level
 * range as ints, and a coupon list.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Member centre: card, growth range of the current level and the level's coupons.
 */
public class MyVipCenterBean {

    private String headicon;
    private String nickname;
    private String cardNo;
    /**
     * Parse growth with Integer.parseInt before comparing it with start and end. For example,
     * growth "150" in a 100 to 300 range gives (150 - 100) / (300 - 100), a quarter of the way.
     */
    private String growth;          //当前成长值，整数字符串
    private String levelHeadIcon;
    private int start;              //本级起始成长值
    private int end;                //本级结束成长值
    private List<CouponBean> xhrDiscountList;

    public String getHeadicon() {
        return headicon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getGrowth() {
        return growth;
    }

    public String getLevelHeadIcon() {
        return levelHeadIcon;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public List<CouponBean> getXhrDiscountList() {
        return xhrDiscountList;
    }
}
