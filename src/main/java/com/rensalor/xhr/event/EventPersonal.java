package com.rensalor.xhr.event;

/**
 * An edited personal field: type 0 nickname, 1 real name, 2 email, 3 sex, 4 WeChat id, 5 service time, and its new content.
 */
public class EventPersonal {
    private int type;
    private String content;

    public EventPersonal(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
