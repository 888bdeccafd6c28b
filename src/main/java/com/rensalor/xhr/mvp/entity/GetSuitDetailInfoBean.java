/*
 * Holds the detail of a course bundle as plain fields, with a getter and setter for each field.
 * The bundle's own data sits in the outer class. It carries two lists: one of SuitListBean entries
 * for the courses in the bundle, and one of AbbTeacherListBean entries for its teachers. Three
 * price getters turn the stored double into a two-decimal string, while every other getter returns
 * its field unchanged. No method calls another, there is no shared state beyond the fields, and
 * setters can run in any order.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Mutable data holder with no constructor logic. A field that is never set keeps its Java default:
 * 0 for int and double, null for String and List.
 */
public class GetSuitDetailInfoBean {

    /**
     * suit_id : 组合课套id
     * suit_title : 组合课套标题
     * suit_icon : 组合课套图标地址
     * term_of_validity : 组合课套有效期
     * term_of_validity_type : 期限类型 1天2周3月4学期
     * grade_str : 适用年级名称
     * semester_str : 适用学期名称
     * subject_id : 适用科目ID
     * subject_str : 适用科目名称
     * period : 总课时数
     * price : 价格
     * favorable_price : 优惠价
     * discount : 折扣
     * buy_num : 购买人数
     * teacher_name : 老师名称列表
     * suit_pic : 课套视频位置或封面图片位置
     * collection_num : 收藏数
     * fabulous_num : 点赞数
     * already_buy : 是否已购买1是0否
     * ex_price : 原价
     * suit_list : {"curr_id":"组合课程ID","curr_title":"课程标题","curr_icon":"课程图标","curr_type":"1","grade_id":"适用年级id","grade_str":"适用年级名称","semester_id":"适用学期id","semester_str":"适用学期名称","subject_id":"适用科目ID","subject_str":"适用科目名称","special_id":"适用专题ID","special_str":"适用专题名称","period":"总课时数","price":"价格","favorable_price":"优惠价","discount":"折扣","due_status":"0到期1未到期","due_time":"过期时间","buy_num":"购买人数","teacher_name":"老师名称列表"}
     */

    private int suit_id;
    private String suit_title;
    private String suit_icon;
    private int term_of_validity;
    /**
     * Gives the unit for term_of_validity, so the two fields are read together; for example,
     * term_of_validity 6 with this type at 3 means six months by the mapping documented above.
     */
    private int term_of_validity_type;
    private String grade_str;
    private String semester_str;
    private int subject_id;
    private String subject_str;
    private int period;
    /**
     * Stored as a raw double but only read back through getPrice as formatted text, so code that
     * needs to do arithmetic must keep its own numeric copy.
     */
    private double price;
    private double favorable_price;
    private double discount;
    /**
     * A String here, while SuitListBean.buy_num is an int, so the two counts cannot be compared or
     * summed without parsing this one first.
     */
    private String buy_num;
    private String teacher_name;
    private String suit_pic;
    private int collection_num;
    private int fabulous_num;
    /**
     * Plain int flag with no validation; any value other than 1 or 0 is stored and returned as
     * given.
     */
    private int already_buy;
    private double ex_price;
    /**
     * Nested course entries of the bundle; getSuit_list returns this same reference, so callers
     * that change the list change the bean's contents.
     */
    private List<SuitListBean> suit_list;
    /**
     * Teacher entries for the bundle, held separately from the single teacher_name string above;
     * it stays null until setAbbTeacherList is called.
     */
    private List<AbbTeacherListBean> abbTeacherList;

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

    public String getGrade_str() {
        return grade_str;
    }

    public void setGrade_str(String grade_str) {
        this.grade_str = grade_str;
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
     * Builds a new DecimalFormat with pattern "0.00" on each call, so no formatter instance is
     * shared between calls or threads. The pattern keeps exactly two decimals and at least one
     * integer digit: 12.5 gives "12.50", 0 gives "0.00", and 3.456 gives "3.46". The decimal
     * separator comes from the default locale, so in a locale that uses a comma, 12.5 gives
     * "12,50". The return type is String while setPrice takes a double, so this getter and setter
     * do not form a symmetric pair.
     */
    public String getPrice() {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(price);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same "0.00" formatting as getPrice, applied to favorable_price; for example, 99.9 becomes
     * "99.90" and 100 becomes "100.00".
     */
    public String getFavorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(favorable_price);
    }

    public void setFavorable_price(double favorable_price) {
        this.favorable_price = favorable_price;
    }

    /**
     * Unlike the price getters, the discount is returned as the raw double with no rounding or
     * formatting.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getSuit_pic() {
        return suit_pic;
    }

    public void setSuit_pic(String suit_pic) {
        this.suit_pic = suit_pic;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public void setFabulous_num(int fabulous_num) {
        this.fabulous_num = fabulous_num;
    }

    public int getAlready_buy() {
        return already_buy;
    }

    public void setAlready_buy(int already_buy) {
        this.already_buy = already_buy;
    }

    /**
     * Formats ex_price with the same two-decimal pattern as the other price getters, so 59 is
     * returned as "59.00".
     */
    public String getEx_price() {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(ex_price);
    }

    public void setEx_price(double ex_price) {
        this.ex_price = ex_price;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if setSuit_list was never called.
     */
    public List<SuitListBean> getSuit_list() {
        return suit_list;
    }

    public void setSuit_list(List<SuitListBean> suit_list) {
        this.suit_list = suit_list;
    }

    public List<AbbTeacherListBean> getAbbTeacherList() {
        return abbTeacherList;
    }

    public void setAbbTeacherList(List<AbbTeacherListBean> abbTeacherList) {
        this.abbTeacherList = abbTeacherList;
    }

    /**
     * One course inside the bundle. It repeats many of the outer fields at course level and adds
     * ids for grade, semester and special topic, due status and time, an institution id and name,
     * and its own validity term. Its price getters use the same two-decimal formatting as the
     * outer class.
     */
    public static class SuitListBean {
        /**
         * curr_id : 组合课程ID
         * curr_title : 课程标题
         * curr_icon : 课程图标
         * curr_type : 1
         * grade_id : 适用年级id
         * grade_str : 适用年级名称
         * semester_id : 适用学期id
         * semester_str : 适用学期名称
         * subject_id : 适用科目ID
         * subject_str : 适用科目名称
         * special_id : 适用专题ID
         * special_str : 适用专题名称
         * period : 总课时数
         * price : 价格
         * favorable_price : 优惠价
         * discount : 折扣
         * due_status : 0到期1未到期
         * due_time : 过期时间
         * buy_num : 购买人数
         * teacher_name : 老师名称列表
         */

        private int curr_id;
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
        private String special_str;
        private int period;
        private double price;
        private double favorable_price;
        private double discount;
        /**
         * Int status whose 0 and 1 meanings are given in the field notes above; it is returned as
         * stored with no check.
         */
        private int due_status;
        /**
         * Kept as an unparsed String, so any date handling is left to the caller.
         */
        private String due_time;
        /**
         * An int here, unlike the String buy_num of the outer bundle.
         */
        private int buy_num;
        private String teacher_name;
        /**
         * Course-level validity count, read together with term_of_validity_type in the same way as
         * the outer bundle's pair; it is independent of the outer values and may differ from them.
         */
        private int term_of_validity;
        private int term_of_validity_type;
        /**
         * Institution id paired with institution_name; neither has an entry in the field notes
         * above.
         */
        private int ins_id;
        private String institution_name;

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
         * Formats the course price with a fresh "0.00" DecimalFormat per call, using the default
         * locale's separator; for example, 8 gives "8.00".
         */
        public String getPrice() {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            return df.format(price);
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Two-decimal string of favorable_price, built in the same way as getPrice.
         */
        public String getFavorable_price() {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            return df.format(favorable_price);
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
    }

    /**
     * Minimal teacher entry for the bundle: an int id plus a name and an icon string, each stored
     * and returned unchanged.
     */
    public static class AbbTeacherListBean {

        private int teacher_id;
        private String teacher_name;
        private String teacher_icon;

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
