/*
 * Holds a promoter's profile and counts as fields with accessors. Two getters, getWeixinUser and
 * getInvcode, turn a null or empty value into the empty string using TextUtils.isEmpty. Every
 * other getter returns the field as set, so those can still return null. Counts and money are
 * Strings, and id is the only int.
 */
package com.rensalor.xhr.mvp.entity;

import android.text.TextUtils;

public class PromotersInfoBean {

    private String invcode;
    private String realName;
    private String cardNo;
    private int id;
    private String weixinUser;
    private String activeTime;
    /**
     * allMoney is kept as text exactly as set; no parsing or formatting happens here.
     */
    private String allMoney;
    private String nickname;


    private String headicon;

    private String numMonth;
    /**
     * numDay and numMonth sit beside todayFans and monthFans below; this class keeps all four
     * independent and never derives one from another.
     */
    private String numDay;//今日新增加的人数


    private String recommendNumber;//累计推荐数量
    private String monthFans;//当月推荐数
    private String todayFans;//当天推荐数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumDay() {
        return numDay;
    }

    public void setNumDay(String numDay) {
        this.numDay = numDay;
    }

    public String getRecommendNumber() {
        return recommendNumber;
    }

    public void setRecommendNumber(String recommendNumber) {
        this.recommendNumber = recommendNumber;
    }

    public String getWeixinUser() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so a null weixinUser
        // comes back as "" and callers can concatenate or compare it without a null check.
        if (TextUtils.isEmpty(weixinUser)) {
            return "";
        }
        return weixinUser;
    }

    public void setWeixinUser(String weixinUser) {
        this.weixinUser = weixinUser;
    }

    public String getMonthFans() {
        return monthFans;
    }

    public void setMonthFans(String monthFans) {
        this.monthFans = monthFans;
    }

    public String getTodayFans() {
        return todayFans;
    }

    public void setTodayFans(String todayFans) {
        this.todayFans = todayFans;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }


    public String getInvcode() {

        // Same guard as getWeixinUser: an invcode of null or "" gives "", and any other value is
        // returned unchanged.
        if (TextUtils.isEmpty(invcode)) {
            return "";
        }
        return invcode;
    }

    public void setInvcode(String invcode) {
        this.invcode = invcode;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public String getNumMonth() {
        return numMonth;
    }

    public void setNumMonth(String numMonth) {
        this.numMonth = numMonth;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }
}
