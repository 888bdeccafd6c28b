/*
 * Describes one course: id, title, cover, category, institution, grade, semester, subject,
 * collection, lesson count, prices, buyer count, validity term, expiry state and teacher name.
 * Most members are plain getter and setter pairs. The exceptions are the two price getters, which
 * return two-decimal text while their setters take doubles, and choose, the only field given an
 * initial value. Some fields are typed differently from the similar course beans; for example,
 * curr_id and buy_num are Strings here, so values cannot be copied across without conversion.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;

public class CourseBean {

    /**
     * A free-text category separate from the numeric curr_type; the two are set independently and
     * nothing keeps them consistent.
     */
    private String type; //课程分类
    /**
     * The only field with an initial value: a new instance reads "0" until setChoose is called,
     * while every other String starts as null.
     */
    private String choose = "0";
    private String curr_id; //课程id
    private String curr_title; //课程标题
    private String curr_icon; //课程封面
    /**
     * Stored without a range check, so a value outside the listed codes is kept as given.
     */
    private int curr_type; //课程分类  //0讲座课 1长期课 2特色课 3名师课 4直播课 5单课

    private int ins_id; //直播机构id
    private String institution_name; //机构名称
    private int grade_id; //课程所属年级id
    private String grade_str; //课程所属年级名称
    private int semester_id; //课程所属学期id
    private String semester_str; //课程所属学期
    private int subject_id; //课程所属学科id
    private String subject_str; //课程所属学科

    private int special_id; //专辑id
    private String special_str; //专辑名字
    private int period; //课程总课时数
    private double price; //课程价格
    private double favorable_price; //优惠价格
    private double discount;//优惠金额
    /**
     * Stored as a String here, unlike the int buy_num of the course-package bean, so counts must
     * be parsed before comparing or summing.
     */
    private String buy_num;    //购买数

    private int term_of_validity; //有效期
    private int term_of_validity_type; //有效期类型 1月 2年
    private int due_status; //到期状态 0 users_select_course视图中无数据 1正常 2即将到期 3并已到期
    /**
     * Set separately from due_status and the validity fields; nothing here derives one from the
     * others.
     */
    private String due_time;

    private String teacher_name;


    public String getCurr_id() {
        return curr_id;
    }

    public void setCurr_id(String curr_id) {
        this.curr_id = curr_id;
    }

    public String getCurr_title() {
        return curr_title;
    }

    public void setCurr_title(String curr_title) {
        this.curr_title = curr_title;
    }

    public String getCurr_icon() {
        return curr_icon;
    }

    public void setCurr_icon(String curr_icon) {
        this.curr_icon = curr_icon;
    }

    public int getCurr_type() {
        return curr_type;
    }

    public void setCurr_type(int curr_type) {
        this.curr_type = curr_type;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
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

    public String getGrade_str() {
        return grade_str;
    }

    public void setGrade_str(String grade_str) {
        this.grade_str = grade_str;
    }

    public int getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(int semester_id) {
        this.semester_id = semester_id;
    }

    public String getSemester_str() {
        return semester_str;
    }

    public void setSemester_str(String semester_str) {
        this.semester_str = semester_str;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_str() {
        return subject_str;
    }

    public void setSubject_str(String subject_str) {
        this.subject_str = subject_str;
    }

    public int getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(int special_id) {
        this.special_id = special_id;
    }

    public String getSpecial_str() {
        return special_str;
    }

    public void setSpecial_str(String special_str) {
        this.special_str = special_str;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Builds a new DecimalFormat per call, so no instance is shared across threads, since
     * DecimalFormat is not thread-safe. Pattern 0.00 gives exactly two decimals with half-even
     * rounding, so 7 becomes "7.00" and 0.125 becomes "0.12". Separators follow the default
     * locale. The returned String does not match setPrice's double, so bean introspection treats
     * price as read-only.
     */
    public String getPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Formats like getPrice, so 99.5 becomes "99.50"; the raw double is never exposed.
     */
    public String getFavorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(favorable_price);
    }

    public void setFavorable_price(double favorable_price) {
        this.favorable_price = favorable_price;
    }

    /**
     * Returned as the stored double with no formatting, unlike the two prices.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getDue_status() {
        return due_status;
    }

    public void setDue_status(int due_status) {
        this.due_status = due_status;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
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

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }


}
