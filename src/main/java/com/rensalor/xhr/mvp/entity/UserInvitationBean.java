/*
 * Holds three int counts, each with a plain getter and setter and no validation. A count never set
 * reads 0, and nothing keeps the three counts consistent with each other.
 */
package com.rensalor.xhr.mvp.entity;

public class UserInvitationBean {

    /**
     * user_count : 4
     * vip_count : 0
     * fans_count : 42
     */

    private int fans_count;
    private int user_count;
    private int vip_count;

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getVip_count() {
        return vip_count;
    }

    public void setVip_count(int vip_count) {
        this.vip_count = vip_count;
    }
}
