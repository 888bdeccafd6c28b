/*
 * Holds one already-purchased curriculum entry as plain fields with getters and setters, with no
 * logic between fields. The two price getters differ from the rest: they store a double but return
 * text formatted to exactly two decimals, so reading and writing a price use different types. All
 * other getters return the stored value unchanged, and nothing checks or normalises what the
 * setters receive.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;

public class GetAlreadyCurrListBean {
    private int buy_id;
    /**
     * The curriculum id is kept as text here, while the curriculum detail and order beans keep a
     * field of the same name as an int, so comparing ids across these classes needs a conversion.
     */
    private String curr_id;
    private String curr_title;
    private String curr_icon;
    private int curr_type;
    private int grade_id;
    private String grade_str;
    private int semester_id;
    private String semester_str;
    private int subject_id;
    private String subject_str;
    private int special_id;
    private int period;
    /**
     * Stored as a raw double and only read back as two-decimal text through getPrice.
     */
    private double price;
    /**
     * Unlike price and favorable_price, the discount is returned as the raw double with no
     * formatting.
     */
    private double discount;
    private int due_status;
    /**
     * Due and start times are plain strings, returned exactly as set and never parsed, so their
     * format is whatever the setter received.
     */
    private String due_time;
    private int buy_num;
    private int term_of_validity;
    private int term_of_validity_type;
    private String teacher_name;
    private String start_time;
    private double favorable_price;
    /**
     * Starts as "0", so getType returns "0" rather than null when no value was ever set; any other
     * text passed to setType replaces it as is.
     */
    private String type = "0";
    private int ins_id;
    private String institution_name;

    public int getBuy_id() {
        return buy_id;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Builds a DecimalFormat with pattern "0.00", which keeps at least one integer digit and
     * exactly two fraction digits, rounding half-even by default: 12.5 gives "12.50", 7 gives
     * "7.00", 0 gives "0.00", and 2.125 gives "2.12". The symbols come from the default locale, so
     * the decimal separator may be a comma.
     */
    public String getPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.price) + "";
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Formats favorable_price the same way as getPrice, e.g. 99.9 gives "99.90"; an unset value
     * reads "0.00", not null.
     */
    public String getFavorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.favorable_price) + "";
    }

    public void setFavorable_price(double favorable_price) {
        this.favorable_price = favorable_price;
    }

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

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
