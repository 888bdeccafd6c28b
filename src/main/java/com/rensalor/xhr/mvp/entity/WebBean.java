package com.rensalor.xhr.mvp.entity;

/**
 * An HTML page body.
 */
public class WebBean {

    private String html;

    public String getHtml() {
        return html;
    }
}
