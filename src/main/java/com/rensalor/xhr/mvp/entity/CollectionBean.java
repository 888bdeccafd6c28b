/*
 * Holds one row of the collection list. The ids and goods details come from JSON, and collect is
 * the only field the list can change. The two ids differ, so removal and opening the goods detail
 * must each use the right one.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * One collected goods item. id is the collection record, collectId the goods; collect is the local
 * state the list toggles.
 */
public class CollectionBean {
    private String id;
    private String collectId;
    private String collectGoodsName;
    private String collectGoodsPrice;
    private String sortdeicription;
    private String description;
    private String thumbnail;
    /**
     * A primitive boolean, so it is false after conversion unless the JSON includes a collect key.
     */
    private boolean collect;

    public String getId() {
        return id;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getCollectGoodsName() {
        return collectGoodsName;
    }

    public String getCollectGoodsPrice() {
        return collectGoodsPrice;
    }

    public String getSortdeicription() {
        return sortdeicription;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
