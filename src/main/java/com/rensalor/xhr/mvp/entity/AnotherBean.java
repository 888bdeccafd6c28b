package com.rensalor.xhr.mvp.entity;

/**
 * A user in a follow, fan or friend-search list. eachother is the follow state the lists switch on
 * (0 none, 1 follows me, 2 I follow, 3 mutual).
 */
public class AnotherBean {
    private int id;
    private String nickname;
    private String headicon;
    private int eachother;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadicon() {
        return headicon;
    }

    public int getEachother() {
        return eachother;
    }

    public void setEachother(int eachother) {
        this.eachother = eachother;
    }
}
