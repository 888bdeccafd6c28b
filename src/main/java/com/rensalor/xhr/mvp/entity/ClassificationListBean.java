/*
 * Holds the id, name and icon of one category, read only after conversion from JSON.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * One top-level goods category.
 */
public class ClassificationListBean {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
