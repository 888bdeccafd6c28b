/*
 * Holds one ranking row (user id, nickname, avatar, place and amount) read through getters only.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * One row of the ranking list.
 */
public class RankBean {

    private int user_id;
    private String nickname;
    private String headicon;
    /**
     * A string, so parse it before sorting numerically; as text, "10" sorts before "2".
     */
    private String rank;                //名次，"1" "2" "3"...
    private String sum;                 //金额

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getRank() {
        return rank;
    }

    public String getSum() {
        return sum;
    }
}
