/*
 * Holds one teacher record: institution, school, grade and subject ids with their display strings,
 * plus education, teaching age, a follow flag, the teacher's id, name, icon path and an
 * introduction. Every field, numeric-looking ones included, is a String, and every accessor
 * returns or stores it unchanged. Nothing ties an id to its display string, so each pair must be
 * set together by the caller.
 */
package com.rensalor.xhr.mvp.entity;

public class TeacherBean {

    /**
     * ins_id : 22
     * institution_name : hsdhjs
     * school_id : 3
     * school_str : 高中
     * grade_id : 6
     * grade_str : 高三
     * subject_id : 1
     * subject_str : 数学
     * education : 小学
     * teach_age : 1
     * is_follow : 1
     * teacher_id : 33
     * teacher_name : 哲学家
     * teacher_icon : vip/20190939/2019093921513908375500.png
     */

    private String ins_id;
    private String institution_name;
    private String school_id;
    private String school_str;
    private String grade_id;
    private String grade_str;
    private String subject_id;
    private String subject_str;
    private String education;
    /**
     * Teaching age is text as well; comparing ages needs parsing first, because string order puts
     * "10" before "9".
     */
    private String teach_age;
    /**
     * As a String, this flag must be compared with equals, for example "1".equals(getIs_follow()),
     * which also copes with null; == on strings compares references.
     */
    private String is_follow;
    private String teacher_id;
    private String teacher_name;
    /**
     * Not among the keys in the sample above; it stays null unless setIntroduce is called.
     */
    private String introduce;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    /**
     * Declared between methods, but Java field order has no effect on behaviour; it is still a
     * plain String that reads null until set.
     */
    private String teacher_icon;

    public String getTeacher_icon() {
        return teacher_icon;
    }

    public void setTeacher_icon(String teacher_icon) {
        this.teacher_icon = teacher_icon;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getIns_id() {
        return ins_id;
    }

    public void setIns_id(String ins_id) {
        this.ins_id = ins_id;
    }

    public String getInstitution_name() {
        return institution_name;
    }

    public void setInstitution_name(String institution_name) {
        this.institution_name = institution_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_str() {
        return school_str;
    }

    public void setSchool_str(String school_str) {
        this.school_str = school_str;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_str() {
        return grade_str;
    }

    public void setGrade_str(String grade_str) {
        this.grade_str = grade_str;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_str() {
        return subject_str;
    }

    public void setSubject_str(String subject_str) {
        this.subject_str = subject_str;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getTeach_age() {
        return teach_age;
    }

    public void setTeach_age(String teach_age) {
        this.teach_age = teach_age;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
