package com.rensalor.xhr.event;

/**
 * The user changed the avatar; carries the new head image url and the nickname.
 */
public class EventChangeHeader {
    private String headUrl;
    private String nickname;

    public EventChangeHeader(String headUrl, String nickname) {
        this.headUrl = headUrl;
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
