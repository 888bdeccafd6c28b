package com.rensalor.xhr.event;

/**
 * Download progress of the app update.
 */
public class EventProgressUpdata {
    private int pro;

    public EventProgressUpdata(int pro) {
        this.pro = pro;
    }

    public int getPro() {
        return pro;
    }
}
