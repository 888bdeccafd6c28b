package com.rensalor.xhr.event;

/**
 * The search text for the shop list.
 */
public class EventRedsShop {
    private String content;

    public EventRedsShop(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
