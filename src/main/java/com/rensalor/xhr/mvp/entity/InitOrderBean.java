/*
 * Holds one course line for order setup, with course identity, grade, semester, subject,
 * special-topic ids, period, prices, discount, buy count, validity term, cart id, a type code and
 * a teacher name. Fields are declared in several places in the class, but each has a getter and
 * setter that simply read or write it. The prices are kept and returned as raw doubles, with no
 * formatting.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * No constructor logic; unset numbers read as 0 and Strings as null.
 */
public class InitOrderBean {
    private int grade_id;
    private String grade_str;
    private int semester_id;
    private String semester_str;
    private int subject_id;
    private String subject_str;
    private int special_id;
    private int period;
    private double price;
    private double favorable_price;
    private double discount;
    private int buy_num;
    private int term_of_validity;
    private int term_of_validity_type;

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

    /**
     * Course identity fields, declared after the methods that use them; Java allows this because
     * field order does not matter for method access.
     */
    private int curr_id;
    private String curr_title;
    private String curr_icon;
    private int curr_type;
    /**
     * Int cart id; its default of 0 remains if it is never set.
     */
    private int cart_id;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Undocumented int code, returned exactly as set.
     */
    private int type;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    private String teacher_name;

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

    public int getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(int special_id) {
        this.special_id = special_id;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Returns the raw double, with no two-decimal string formatting; callers format it themselves
     * for display.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getFavorable_price() {
        return favorable_price;
    }

    /**
     * Takes an int that Java widens to double on assignment, while getFavorable_price returns a
     * double; for example, setFavorable_price(30) reads back as 30.0, and a fractional value
     * cannot be passed through this setter.
     */
    public void setFavorable_price(int favorable_price) {
        this.favorable_price = favorable_price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * An int count, like SuitListBean.buy_num.
     */
    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }
}
