/*
 * Describes one subject for a page list: an int id, an icon string, a content string, and a
 * boolean selection flag. The flag defaults to false and changes only through setChoose.
 */
package com.rensalor.xhr.mvp.entity;

public class HomePageSubjectBean {
    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    private int subject_id;

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getSubject_content() {
        return subject_content;
    }

    public void setSubject_content(String subject_content) {
        this.subject_content = subject_content;
    }

    private String subject_icon;
    private String subject_content;

    /**
     * Getter and setter follow the boolean naming pattern, so the property is called "choose" even
     * though the field is named isChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    private boolean isChoose;
}
