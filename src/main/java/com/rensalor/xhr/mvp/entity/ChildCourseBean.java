/*
 * Groups three recommendation lists, each with its own count: the long-term and celebrity entries
 * are TeacherBean lists, while the special entries are a CourseBean list. The counts are
 * independent ints, not derived from list sizes, so a count can differ from its list, for example
 * a count of 20 alongside a list of 4. Lists are stored and returned by reference, so changes made
 * through a getter's result show up in this object.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

public class ChildCourseBean {
    private List<TeacherBean> longtermRecommend;
    private int longtermCount;
    private List<CourseBean> specialRecommend;
    private int specialCount;
    private List<TeacherBean> celebrityRecommend;
    private int celebrityCount;

    public List<TeacherBean> getLongtermRecommend() {
        return longtermRecommend;
    }

    public void setLongtermRecommend(List<TeacherBean> longtermRecommend) {
        this.longtermRecommend = longtermRecommend;
    }

    public int getLongtermCount() {
        return longtermCount;
    }

    public void setLongtermCount(int longtermCount) {
        this.longtermCount = longtermCount;
    }

    public List<CourseBean> getSpecialRecommend() {
        return specialRecommend;
    }

    public void setSpecialRecommend(List<CourseBean> specialRecommend) {
        this.specialRecommend = specialRecommend;
    }

    public int getSpecialCount() {
        return specialCount;
    }

    public void setSpecialCount(int specialCount) {
        this.specialCount = specialCount;
    }

    public List<TeacherBean> getCelebrityRecommend() {
        return celebrityRecommend;
    }

    public void setCelebrityRecommend(List<TeacherBean> celebrityRecommend) {
        this.celebrityRecommend = celebrityRecommend;
    }

    public int getCelebrityCount() {
        return celebrityCount;
    }

    public void setCelebrityCount(int celebrityCount) {
        this.celebrityCount = celebrityCount;
    }
}
