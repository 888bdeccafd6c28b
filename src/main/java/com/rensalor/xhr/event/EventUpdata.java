package com.rensalor.xhr.event;

/**
 * A failed app update: 1 optional update, 2 forced update.
 */
public class EventUpdata {
    private int updataType;

    public EventUpdata(int updataType) {
        this.updataType = updataType;
    }

    public int getUpdataType() {
        return updataType;
    }
}
