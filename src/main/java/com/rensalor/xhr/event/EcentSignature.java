package com.rensalor.xhr.event;

/**
 * The signature text shown on the personal home page, sent to the page that shares it.
 */
public class EcentSignature {
    private String signature;

    public EcentSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }
}
