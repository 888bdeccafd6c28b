package com.rensalor.xhr.event;

/**
 * Posted after the signature was edited; the new signature itself is read back from SPUtils.
 */
public class EventSignature {
    private String signature;

    public EventSignature(String signature) {
        this.signature = signature;
    }
}
