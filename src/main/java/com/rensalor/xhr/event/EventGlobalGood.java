package com.rensalor.xhr.event;

/**
 * Asks the home page to open a cross-border good (after its access check).
 */
public class EventGlobalGood {
    private int goodId;

    public EventGlobalGood(int goodId) {
        this.goodId = goodId;
    }

    public int getGoodId() {
        return goodId;
    }
}
