package com.rensalor.xhr.mvp.entity;

/**
 * An after-sale reason to choose from.
 */
public class ServeReasonBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
