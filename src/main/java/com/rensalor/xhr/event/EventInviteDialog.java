package com.rensalor.xhr.event;

/**
 * The inviting user found by a scan: nickname and invite code, shown in the invite dialog.
 */
public class EventInviteDialog {
    private String nickname;
    private String invite_code;

    public EventInviteDialog(String nickname, String invite_code) {
        this.nickname = nickname;
        this.invite_code = invite_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
