package com.rensalor.xhr.mvp.entity;

/**
 * Name and number read from an ID card picture.
 */
public class IdCardOCRBean {
    private String name;
    private String iDNumber;

    public String getName() {
        return name;
    }

    public String getiDNumber() {
        return iDNumber;
    }
}
