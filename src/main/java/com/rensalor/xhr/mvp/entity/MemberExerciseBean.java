/*
 * Read-only record for one member activity: id, title, banner address, encoded content, end date
 * as text and an over-time flag.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * A member activity. content is Base64 HTML; eTime is the end date.
 */
public class MemberExerciseBean {
    private int id;
    private String title;
    private String bannerUrl;
    private String content;
    private String eTime;
    private int isOverTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getContent() {
        return content;
    }

    /**
     * This getter is named getETime, with a capital E, unlike geteTime in other beans.
     */
    public String getETime() {
        return eTime;
    }

    public int getIsOverTime() {
        return isOverTime;
    }
}
