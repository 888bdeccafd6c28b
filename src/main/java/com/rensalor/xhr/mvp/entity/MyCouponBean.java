/*
 * Carries one coupon record as plain mutable fields, each with a getter and setter; nothing is
 * computed, validated or parsed. Amounts, conditions and types are ints, and every time value is a
 * String, so ordering or comparing times is left to callers.
 */
package com.rensalor.xhr.mvp.entity;

public class MyCouponBean {

    /**
     * amount is an int while dis_value is a String, so the two cannot be compared or combined
     * without converting one of them first.
     */
    private int amount;
    private String id;
    private String name;
    /**
     * The get and use start and end times are independent strings; nothing here checks that a
     * start comes before its end.
     */
    private String get_end_time;
    private String select_goods_list;
    private String select_brand_list;

    private String description;
    private String use_start_time;
    private int get_condition;
    private int type;
    private String use_end_time;
    private String dis_value;
    private int good_filter;


    /**
     * startTime and outTime are separate from the use_ and get_ time fields. No method here copies
     * between them, so setting one pair leaves the other unchanged.
     */
    private String startTime;

    private String outTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGet_end_time() {
        return get_end_time;
    }

    public void setGet_end_time(String get_end_time) {
        this.get_end_time = get_end_time;
    }

    public String getSelect_goods_list() {
        return select_goods_list;
    }

    public void setSelect_goods_list(String select_goods_list) {
        this.select_goods_list = select_goods_list;
    }

    public String getSelect_brand_list() {
        return select_brand_list;
    }

    public void setSelect_brand_list(String select_brand_list) {
        this.select_brand_list = select_brand_list;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(String use_start_time) {
        this.use_start_time = use_start_time;
    }

    public int getGet_condition() {
        return get_condition;
    }

    public void setGet_condition(int get_condition) {
        this.get_condition = get_condition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public String getDis_value() {
        return dis_value;
    }

    public void setDis_value(String dis_value) {
        this.dis_value = dis_value;
    }

    public int getGood_filter() {
        return good_filter;
    }

    public void setGood_filter(int good_filter) {
        this.good_filter = good_filter;
    }

    public String getUse_level() {
        return use_level;
    }

    public void setUse_level(String use_level) {
        this.use_level = use_level;
    }

    public int getNumper() {
        return numper;
    }

    public void setNumper(int numper) {
        this.numper = numper;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * These fields are declared after the accessors that read them, which Java allows; declaration
     * order has no effect on the methods.
     */
    private String use_level; // 指定差异id
    /**
     * numper and total are stored separately; nothing here relates one to the other or bounds
     * either of them.
     */
    private int numper;
    private int total;

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    /**
     * An unset int here reads 0, so a coupon whose use_type was never set cannot be told apart
     * from one explicitly set to 0.
     */
    private int use_type;

    public String getGet_start_time() {
        return get_start_time;
    }

    public void setGet_start_time(String get_start_time) {
        this.get_start_time = get_start_time;
    }

    private String get_start_time;
}
