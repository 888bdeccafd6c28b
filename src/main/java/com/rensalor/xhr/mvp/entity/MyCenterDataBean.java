/*
 * Read-only record for the personal centre page: a list of BannerBean adverts plus avatar,
 * nickname, card number, level, balances and flags.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Data of the personal centre page. Amounts and codes are text.
 */
public class MyCenterDataBean {
    private List<BannerBean> advList;
    private String headicon;
    private String nickname;
    private String cardNo;
    private String level;
    /**
     * money, point and sweet arrive as text. Parse them before comparing or adding, because "10"
     * sorts before "9" as a string.
     */
    private String money;
    private String point;
    private String sweet;
    /**
     * isRead and type are strings, not ints, so compare them with equals rather than ==.
     */
    private String isRead;
    private String type;
    private String paihangbangIsOpen;

    public List<BannerBean> getAdvList() {
        return advList;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLevel() {
        return level;
    }

    public String getMoney() {
        return money;
    }

    public String getPoint() {
        return point;
    }

    public String getSweet() {
        return sweet;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getType() {
        return type;
    }

    public String getPaihangbangIsOpen() {
        return paihangbangIsOpen;
    }
}
