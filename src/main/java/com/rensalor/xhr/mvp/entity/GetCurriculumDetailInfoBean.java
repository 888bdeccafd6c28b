/*
 * Holds the detail view of one curriculum: scalar fields, two prices, and four lists of nested
 * entries (videos, introduction pictures, introduction entries and teachers). Price and favorable
 * price are stored as doubles but read back as two-decimal text; every other getter returns the
 * stored value unchanged. The list getters hand back the stored list reference itself, so changes
 * made through it alter this bean, and an unset list reads as null.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;
import java.util.List;

public class GetCurriculumDetailInfoBean {
    private int curr_id;
    private String curr_title;
    private int periods;
    /**
     * Purchase, collection and like counts and the due status are held as strings here, while the
     * order beans keep buy_num and due_status as ints, so code that moves values between these
     * classes must convert.
     */
    private String buy_num;
    private double price;
    private int ins_id;
    private String institution_name;
    private String subject_content;
    private double favorable_price;
    private int term_of_validity;
    private int term_of_validity_type;
    /**
     * Returned as the raw double, without the two-decimal formatting applied to the prices.
     */
    private double discount;
    private String collection_num;
    private String fabulous_num;
    private String due_status;
    private String due_time;
    /**
     * The field and its accessors keep the spelling videList; renaming the field changes the
     * property name that reflection-based readers and writers see.
     */
    private List<VideoBean> videList;
    private List<IntroducePicListBean> introducePicList;
    private List<GetCurrIntroduceListBean> currIntroduceList;
    private List<AbbTeacherListBean> abbTeacherList;


    public List<VideoBean> getVideList() {
        return videList;
    }

    public void setVideList(List<VideoBean> videList) {
        this.videList = videList;
    }

    public List<GetCurrIntroduceListBean> getCurrIntroduceList() {
        return currIntroduceList;
    }

    public void setCurrIntroduceList(List<GetCurrIntroduceListBean> currIntroduceList) {
        this.currIntroduceList = currIntroduceList;
    }



    public int getCurr_id() {
        return curr_id;
    }

    public void setCurr_id(int curr_id) {
        this.curr_id = curr_id;
    }

    public String getCurr_title() {
        return curr_title;
    }

    public void setCurr_title(String curr_title) {
        this.curr_title = curr_title;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    /**
     * Formats the double with pattern "0.00", half-even rounding and default-locale symbols: 49
     * gives "49.00", 19.999 gives "20.00".
     */
    public String getPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.price) + "";
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIns_id() {
        return ins_id;
    }

    public void setIns_id(int ins_id) {
        this.ins_id = ins_id;
    }

    public String getInstitution_name() {
        return institution_name;
    }

    public void setInstitution_name(String institution_name) {
        this.institution_name = institution_name;
    }

    public String getSubject_content() {
        return subject_content;
    }

    public void setSubject_content(String subject_content) {
        this.subject_content = subject_content;
    }

    /**
     * Same formatting as getPrice applied to favorable_price; an unset value reads "0.00".
     */
    public String getFavorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.favorable_price) + "";
    }

    public void setFavorable_price(double favorable_price) {
        this.favorable_price = favorable_price;
    }

    public int getTerm_of_validity() {
        return term_of_validity;
    }

    public void setTerm_of_validity(int term_of_validity) {
        this.term_of_validity = term_of_validity;
    }

    public int getTerm_of_validity_type() {
        return term_of_validity_type;
    }

    public void setTerm_of_validity_type(int term_of_validity_type) {
        this.term_of_validity_type = term_of_validity_type;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public String getFabulous_num() {
        return fabulous_num;
    }

    public void setFabulous_num(String fabulous_num) {
        this.fabulous_num = fabulous_num;
    }

    public String getDue_status() {
        return due_status;
    }

    public void setDue_status(String due_status) {
        this.due_status = due_status;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public List<IntroducePicListBean> getIntroducePicList() {
        return introducePicList;
    }

    public void setIntroducePicList(List<IntroducePicListBean> introducePicList) {
        this.introducePicList = introducePicList;
    }

    public List<AbbTeacherListBean> getAbbTeacherList() {
        return abbTeacherList;
    }

    public void setAbbTeacherList(List<AbbTeacherListBean> abbTeacherList) {
        this.abbTeacherList = abbTeacherList;
    }

    /**
     * Static nested type, so instances need no enclosing bean; each one carries a single picture
     * string.
     */
    public static class IntroducePicListBean {
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * Static nested teacher entry with an int id plus icon and name strings, used as the element
     * type of abbTeacherList.
     */
    public static class AbbTeacherListBean {
        private int teacher_id;
        private String teacher_icon;
        private String teacher_name;

        public int getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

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
    }
}
