package com.rensalor.xhr.mvp.entity;

/**
 * A popular search keyword.
 */
public class PopularSearchesBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
