package com.rensalor.xhr.mvp.entity;

/**
 * HTML text of the promotion or earnings notes.
 */
public class PromoteNotesBean {

    private String html;

    public String getHtml() {
        return html;
    }
}
