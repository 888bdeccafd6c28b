/*
 * Serializable monthly record of four int tallies and a month string, with accessors and a
 * toString for logging.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

public class monthlySweetAppBean implements Serializable {

    private int jianlian;
    private int laxin;

    public int getJianlian() {
        return jianlian;
    }

    public void setJianlian(int jianlian) {
        this.jianlian = jianlian;
    }

    public int getLaxin() {
        return laxin;
    }

    public void setLaxin(int laxin) {
        this.laxin = laxin;
    }

    /**
     * sumSweet is stored, not computed: setting jianlian, laxin or daoshi does not change it.
     */
    public int getSumSweet() {
        return sumSweet;
    }

    public void setSumSweet(int sumSweet) {
        this.sumSweet = sumSweet;
    }

    public int getDaoshi() {
        return daoshi;
    }

    public void setDaoshi(int daoshi) {
        this.daoshi = daoshi;
    }

    /**
     * Declared after the accessors that use it, which Java allows; both ints still start at 0 and
     * createTime at null.
     */
    private int sumSweet;
    private int daoshi;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "monthlySweetAppBean{" +
                "jianlian=" + jianlian +
                ", laxin=" + laxin +
                ", sumSweet=" + sumSweet +
                ", daoshi=" + daoshi +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
