package com.rensalor.xhr.mvp.entity;

/**
 * The inviter found from a scanned code.
 */
public class InviteUser {
    private String invcode;
    private String nickName;

    public String getInvcode() {
        return invcode;
    }

    public String getNickName() {
        return nickName;
    }
}
