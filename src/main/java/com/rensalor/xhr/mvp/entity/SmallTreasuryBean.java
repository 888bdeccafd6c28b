/*
 * Holds one account summary: several money figures, a text field, a nickname, an avatar URL and a
 * bank-card flag. Each field has only a plain getter and setter, with no checks or conversion, so
 * a getter returns what was last set. A field never set reads 0 for the ints or null for the
 * strings.
 */
package com.rensalor.xhr.mvp.entity;

public class SmallTreasuryBean {
    /**
     * The amounts are int, so they hold no fractional part, and a value such as 12.5 has to be
     * rounded by the caller before it is stored.
     */
    private int not_cash_price;          //未提现金额 = 可提现金额
    private String tixian_msg;            // 提现规则
    private int total_price;              // 已收益金额
    private String nickname;
    private String headimgurl;
    private int has_cash_price;          // 已提现金额
    /**
     * An int flag, not a boolean, so callers compare it to a number; it reads 0 until set.
     */
    private int has_bank_card;            // 有无关联银行卡

    public int getNot_cash_price() {
        return not_cash_price;
    }

    public void setNot_cash_price(int not_cash_price) {
        this.not_cash_price = not_cash_price;
    }

    public String getTixian_msg() {
        return tixian_msg;
    }

    public void setTixian_msg(String tixian_msg) {
        this.tixian_msg = tixian_msg;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getHas_cash_price() {
        return has_cash_price;
    }

    public void setHas_cash_price(int has_cash_price) {
        this.has_cash_price = has_cash_price;
    }

    public int getHas_bank_card() {
        return has_bank_card;
    }

    public void setHas_bank_card(int has_bank_card) {
        this.has_bank_card = has_bank_card;
    }
}
