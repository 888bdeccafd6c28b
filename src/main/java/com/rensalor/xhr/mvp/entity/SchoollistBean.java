package com.rensalor.xhr.mvp.entity;

/**
 * One lesson of the school list (红人学院): its id (for schooldetails), title, cover and date.
 */
public class SchoollistBean {

    private String id;
    private String title;
    private String cover;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }
}
