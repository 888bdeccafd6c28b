package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * One dynamic in a waterfall list. width and height are not sent by the server: the list fills them
 * in once the cover image has been measured, and 0 means not measured yet.
 */
public class ActiveListByAllBean {
    private int id;
    private int userId;
    private String type;
    private String name;
    private String cover;
    private String topic;
    private List<String> activeTopicList;
    private int like_count;
    private int ilike;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getTopic() {
        return topic;
    }

    public List<String> getActiveTopicList() {
        return activeTopicList;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getIlike() {
        return ilike;
    }

    public void setIlike(int ilike) {
        this.ilike = ilike;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
