package com.rensalor.xhr.event;

/**
 * The brand tab selected on the appointment page: the brand id ("" for all) and the tab index.
 */
public class EventBrandId {
    private String id;
    private int postion;

    public EventBrandId(String id, int postion) {
        this.id = id;
        this.postion = postion;
    }

    public String getId() {
        return id;
    }

    public int getPostion() {
        return postion;
    }
}
