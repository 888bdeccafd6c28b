package com.rensalor.xhr.mvp.entity;

/**
 * HTML text of the promoted-order notes.
 */
public class PromoteOrderNotesBean {

    private String html;

    public String getHtml() {
        return html;
    }
}
