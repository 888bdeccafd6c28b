/*
 * Carries the details of one course package: owning institution, package title and cover, validity
 * term, grade, semester and subject ids with their names, lesson count, prices, buyer count and
 * teacher name. It is a plain holder with paired accessors. The exception is that both price
 * getters return text formatted to two decimals while their setters take a double. Because of that
 * type mismatch, reflection-based bean tools see price and favorable_price as read-only String
 * properties.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;

/**
 * @desc: 课程详情
 */
public class AllSubejctLongtermInfoBean {

    private int ins_id; //直播机构id
    private String institution_name; //机构名称
    private int suit_id; //套卷id
    private String suit_title; //套卷名称
    private String suit_icon; // 封面
    /**
     * Read together with term_of_validity_type; for example, a value of 6 with type 2 means six
     * years under that field's coding.
     */
    private int term_of_validity; //有效期
    private int term_of_validity_type; //有效期类型 1月 2年

    private int grade_id; //课程所属年级id
    private String grade_str; //课程所属年级名称
    private int semester_id; //课程所属学期id
    private String semester_str; //课程所属学期
    private int subject_id; //课程所属学科id
    private String subject_str; //课程所属学科

    private int period; //课程总课时数
    /**
     * Kept as a raw double and only turned into text by getPrice, so any arithmetic must use the
     * value passed to the setter, not the formatted result.
     */
    private double price; //课程价格
    private double favorable_price; //优惠价格
    private double discount;//优惠金额
    private int buy_num;    //购买数

    private String teacher_name;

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

    public int getSuit_id() {
        return suit_id;
    }

    public void setSuit_id(int suit_id) {
        this.suit_id = suit_id;
    }

    public String getSuit_title() {
        return suit_title;
    }

    public void setSuit_title(String suit_title) {
        this.suit_title = suit_title;
    }

    public String getSuit_icon() {
        return suit_icon;
    }

    public void setSuit_icon(String suit_icon) {
        this.suit_icon = suit_icon;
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

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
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

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Builds a new DecimalFormat on each call, since DecimalFormat is not thread-safe. Pattern
     * 0.00 always prints two decimals and at least one integer digit, so 3 becomes "3.00" and 0.5
     * becomes "0.50". Rounding is half-even, so 0.125 becomes "0.12". The default locale's decimal
     * separator is used, which may be a comma.
     */
    public String getPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same two-decimal formatting as getPrice; 19.9 becomes "19.90".
     */
    public String getFavorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(favorable_price);
    }

    public void setFavorable_price(double favorable_price) {
        this.favorable_price = favorable_price;
    }


    /**
     * Unlike the two prices, discount is returned as a raw double with no formatting.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }


    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
