/*
 * Holds one row of an order list, combining order fields with fields of its curriculum, as plain
 * fields with getters and setters. The three money fields (price, favorable price and order price)
 * are stored as doubles and returned as two-decimal text built by a fresh DecimalFormat on each
 * call; all other getters return stored values unchanged and nothing is validated.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;

public class GetOrderListBean {
    private int order_id;
    private String order_code;
    private String curr_icon;
    private String curr_title;
    private int subject_id;
    private String subject_str;
    private int grade_id;
    private String grade_str;
    private int teacher_id;
    private String teacher_name;
    private int period;
    /**
     * Pay time is a plain string, returned as set and never parsed.
     */
    private String pay_time;
    private int order_status;
    /**
     * Held as a separate int; this class never derives it from any list.
     */
    private int curr_size;
    private double price;
    private double favorable_price;
    /**
     * Order price is kept independently of price and favorable price; no field here is computed
     * from the others.
     */
    private double order_price;
    private String due_time;
    private int due_status;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getCurr_icon() {
        return curr_icon;
    }

    public void setCurr_icon(String curr_icon) {
        this.curr_icon = curr_icon;
    }

    public String getCurr_title() {
        return curr_title;
    }

    public void setCurr_title(String curr_title) {
        this.curr_title = curr_title;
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

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getCurr_size() {
        return curr_size;
    }

    public void setCurr_size(int curr_size) {
        this.curr_size = curr_size;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public int getDue_status() {
        return due_status;
    }

    public void setDue_status(int due_status) {
        this.due_status = due_status;
    }

    /**
     * Pattern "0.00" with half-even rounding and default-locale symbols: 59.5 gives "59.50", 0
     * gives "0.00".
     */
    public String getPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.price) + "";
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same formatting for the favorable price, e.g. 0.1 gives "0.10".
     */
    public String getFavorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.favorable_price) + "";
    }

    public void setFavorable_price(double favorable_price) {
        this.favorable_price = favorable_price;
    }

    /**
     * Same formatting for the order price, e.g. 1234.567 gives "1234.57", with no grouping
     * separator because the pattern has none.
     */
    public String getOrder_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.order_price) + "";
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }
}
