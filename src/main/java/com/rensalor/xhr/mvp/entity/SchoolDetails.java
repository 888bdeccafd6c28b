package com.rensalor.xhr.mvp.entity;

/**
 * Reply of schooldetails: one lesson; content is its HTML, Base64 encoded.
 */
public class SchoolDetails {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
