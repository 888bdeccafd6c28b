/*
 * Holds a teacher's profile: id, name, photo, grade, subject, follow flag, education, teaching
 * age, and a list of introduction sections. Every value, ids included, is a String, and each field
 * has a plain getter and setter. Both the outer class and the nested IntroduceListBean implement
 * Serializable, so a whole profile, list included, can go through Java serialization provided the
 * list instance itself is serializable.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * members changes it, and previously serialized forms will then fail to deserialize.
 */
public class GetTeacherDetailInfoBean implements Serializable {

    /**
     * teacher_id : 老师ID
     * teacher_name : 老师名称
     * teacher_photo : 老师头像
     * grade_id : 年级ID
     * grade_str : 年级名称
     * subject_id : 科目ID
     * subject_str : 科目名称
     * is_follow : 是否关注1否2是
     */

    private String teacher_id;
    private String teacher_name;
    private String teacher_photo;
    private String grade_id;
    private String grade_str;
    /**
     * The id is a String, unlike the int subject_id of the other beans, so comparisons must use
     * equals or parsing, not ==.
     */
    private String subject_id;
    private String subject_str;
    /**
     * String flag; the documented values "1" and "2" must be compared with equals, since a number
     * comparison will not compile against a String.
     */
    private String is_follow;
    private String education;
    private String teach_age;
    /**
     * Declared with the List interface type, which is not Serializable itself; serialization
     * succeeds only if the runtime list and every IntroduceListBean in it are serializable.
     */
    private List<IntroduceListBean> introduceList;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_photo() {
        return teacher_photo;
    }

    public void setTeacher_photo(String teacher_photo) {
        this.teacher_photo = teacher_photo;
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

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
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

    public List<IntroduceListBean> getIntroduceList() {
        return introduceList;
    }

    public void setIntroduceList(List<IntroduceListBean> introduceList) {
        this.introduceList = introduceList;
    }

    /**
     * One introduction section: a type id, a type name and its content text. It implements
     * Serializable so it can travel inside the serialized introduceList of the outer class.
     */
    public static class IntroduceListBean implements Serializable {
        /**
         * introduce_type_content : 介绍类型名称
         * introduce_content : 介绍内容
         */


        private String introduce_type_id;
        private String introduce_type_content;
        private String introduce_content;

        public String getIntroduce_type_id() {
            return introduce_type_id;
        }

        public void setIntroduce_type_id(String introduce_type_id) {
            this.introduce_type_id = introduce_type_id;
        }

        public String getIntroduce_type_content() {
            return introduce_type_content;
        }

        public void setIntroduce_type_content(String introduce_type_content) {
            this.introduce_type_content = introduce_type_content;
        }

        public String getIntroduce_content() {
            return introduce_content;
        }

        public void setIntroduce_content(String introduce_content) {
            this.introduce_content = introduce_content;
        }
    }
}
