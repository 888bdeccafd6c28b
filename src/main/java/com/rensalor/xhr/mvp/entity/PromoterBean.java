/*
 * Plain holder for a promoter's counts and inviter, with one getter and one setter per field and
 * no logic. Every value except id is stored as a String, so unset counts read as null rather than
 * 0.
 */
package com.rensalor.xhr.mvp.entity;

public class PromoterBean {

    private int id;
    private String inviterId;
    private String promoteNum;
    private String allpromoteNum;
    private String newTodayNum;
    /**
     * The field name starts with a capital I; getImmediateNum and setImmediateNum wrap it, and
     * because the setter's parameter shadows it, the setter writes this.ImmediateNum.
     */
    private String ImmediateNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getPromoteNum() {
        return promoteNum;
    }

    public void setPromoteNum(String promoteNum) {
        this.promoteNum = promoteNum;
    }

    public String getAllpromoteNum() {
        return allpromoteNum;
    }

    public void setAllpromoteNum(String allpromoteNum) {
        this.allpromoteNum = allpromoteNum;
    }

    public String getNewTodayNum() {
        return newTodayNum;
    }

    public void setNewTodayNum(String newTodayNum) {
        this.newTodayNum = newTodayNum;
    }

    public String getImmediateNum() {
        return ImmediateNum;
    }

    public void setImmediateNum(String ImmediateNum) {
        this.ImmediateNum = ImmediateNum;
    }
}
