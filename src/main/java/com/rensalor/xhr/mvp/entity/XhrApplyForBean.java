package com.rensalor.xhr.mvp.entity;

/**
 * Web address of the application form.
 */
public class XhrApplyForBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
