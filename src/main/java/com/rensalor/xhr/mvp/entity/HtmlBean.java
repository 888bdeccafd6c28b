package com.rensalor.xhr.mvp.entity;

/**
 * A page of HTML text.
 */
public class HtmlBean {
    private String html;

    public String getHtml() {
        return html;
    }
}
