/*
 * Holds one order as a tree: order-level amounts, status and times, one nested address, and a list
 * of nested line entries, one per curriculum. The three order amounts and the two line amounts are
 * stored as doubles but returned as two-decimal text, while all other getters return stored values
 * unchanged. The outer class and both nested classes implement Serializable, so the whole tree can
 * be written as one Java-serialized object. Nothing ties the order totals to the line entries;
 * each value is whatever its setter received.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so userAddress and each detail_list element
 * must be Serializable, which the nested classes are, and the list must be a serializable
 * implementation at runtime. With no serialVersionUID declared, the default one is computed from
 * the class shape, so adding or changing fields makes earlier serialized forms unreadable.
 */
public class GetOrderInfoByOrderCodeBean implements Serializable {

    private String order_code;
    private double order_price;
    private double order_favorable_price;
    /**
     * The three order amounts are independent doubles; this class never derives the actual price
     * from the other two.
     */
    private double order_actual_price;
    /**
     * The numeric status and its text are stored separately and not kept in step, so setting one
     * leaves the other as it was.
     */
    private int order_status;
    private String order_status_content;
    /**
     * Place, pay, close and delete times are plain strings, returned as set and never parsed; any
     * of them may be null.
     */
    private String order_place_time;
    private String order_pay_time;
    private String order_close_time;
    private String order_delete_time;
    /**
     * Holds a single address object that may be null when none was set; callers must check before
     * reading its fields.
     */
    private UserAddressBean userAddress;
    private List<DetailListBean> detail_list;

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    /**
     * Formats with pattern "0.00", half-even rounding and default-locale symbols: 128.4 gives
     * "128.40", 0 gives "0.00".
     */
    public String getOrder_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.order_price) + "";
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    /**
     * Same two-decimal formatting as getOrder_price, e.g. 10 gives "10.00".
     */
    public String getOrder_favorable_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.order_favorable_price) + "";
    }

    public void setOrder_favorable_price(double order_favorable_price) {
        this.order_favorable_price = order_favorable_price;
    }

    /**
     * Same two-decimal formatting, e.g. 118.456 gives "118.46".
     */
    public String getOrder_actual_price() {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(this.order_actual_price) + "";

    }

    public void setOrder_actual_price(double order_actual_price) {
        this.order_actual_price = order_actual_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_content() {
        return order_status_content;
    }

    public void setOrder_status_content(String order_status_content) {
        this.order_status_content = order_status_content;
    }

    public String getOrder_place_time() {
        return order_place_time;
    }

    public void setOrder_place_time(String order_place_time) {
        this.order_place_time = order_place_time;
    }

    public String getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(String order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public String getOrder_close_time() {
        return order_close_time;
    }

    public void setOrder_close_time(String order_close_time) {
        this.order_close_time = order_close_time;
    }

    public String getOrder_delete_time() {
        return order_delete_time;
    }

    public void setOrder_delete_time(String order_delete_time) {
        this.order_delete_time = order_delete_time;
    }


    /**
     * Returns the stored list reference, so edits through it change this order; null when never
     * set.
     */
    public List<DetailListBean> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<DetailListBean> detail_list) {
        this.detail_list = detail_list;
    }


    /**
     * Must stay Serializable because it is a field of the serializable outer order; otherwise
     * writing the order fails with NotSerializableException.
     */
    public static class UserAddressBean implements Serializable {
        private int user_address_id;
        private int user_id;
        private String consignee_name;
        private String consignee_telephone;
        private int consignee_province_id;
        private int consignee_city_id;
        /**
         * Province, city and area are held both as int ids and, further down, as display strings;
         * the two forms are set separately and nothing keeps them consistent.
         */
        private int consignee_area_id;
        private String consignee_address;
        /**
         * Kept as an int, with no meaning attached to its values by this class.
         */
        private int consignee_default;
        /**
         * Creation time is an int here, unlike the string times in the outer order.
         */
        private int create_time;
        private String consignee_province_string;
        private String consignee_city_string;
        private String consignee_area_string;

        public int getUser_address_id() {
            return user_address_id;
        }

        public void setUser_address_id(int user_address_id) {
            this.user_address_id = user_address_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getConsignee_telephone() {
            return consignee_telephone;
        }

        public void setConsignee_telephone(String consignee_telephone) {
            this.consignee_telephone = consignee_telephone;
        }

        public int getConsignee_province_id() {
            return consignee_province_id;
        }

        public void setConsignee_province_id(int consignee_province_id) {
            this.consignee_province_id = consignee_province_id;
        }

        public int getConsignee_city_id() {
            return consignee_city_id;
        }

        public void setConsignee_city_id(int consignee_city_id) {
            this.consignee_city_id = consignee_city_id;
        }

        public int getConsignee_area_id() {
            return consignee_area_id;
        }

        public void setConsignee_area_id(int consignee_area_id) {
            this.consignee_area_id = consignee_area_id;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(String consignee_address) {
            this.consignee_address = consignee_address;
        }

        public int getConsignee_default() {
            return consignee_default;
        }

        public void setConsignee_default(int consignee_default) {
            this.consignee_default = consignee_default;
        }

        public String getConsignee_province_string() {
            return consignee_province_string;
        }

        public void setConsignee_province_string(String consignee_province_string) {
            this.consignee_province_string = consignee_province_string;
        }

        public String getConsignee_city_string() {
            return consignee_city_string;
        }

        public void setConsignee_city_string(String consignee_city_string) {
            this.consignee_city_string = consignee_city_string;
        }

        public String getConsignee_area_string() {
            return consignee_area_string;
        }

        public void setConsignee_area_string(String consignee_area_string) {
            this.consignee_area_string = consignee_area_string;
        }
    }


    /**
     * Serializable for the same reason as the address: its instances sit inside the serializable
     * order's list.
     */
    public static class DetailListBean implements Serializable {
        private int curr_id;
        private String curr_title;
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
         * Line price and favorable price are doubles read back through two-decimal text getters.
         */
        private double price;
        private double favorable_price;
        private int buy_num;
        private int term_of_validity;
        private int term_of_validity_type;
        private String teacher_name;
        /**
         * Typed as Object, so any value type can be stored and getStart_time gives no type
         * guarantee; callers must check the runtime type before using it.
         */
        private Object start_time;
        private String due_time;
        /**
         * An int here, whereas the curriculum detail bean keeps due_status as a string.
         */
        private int due_status;
        private String curr_icon;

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
         * Two-decimal text of the line price, e.g. 35 gives "35.00".
         */
        public String getPrice() {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(this.price) + "";
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Two-decimal text of the line favorable price, e.g. 3.5 gives "3.50".
         */
        public String getFavorable_price() {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(this.favorable_price) + "";
        }

        public void setFavorable_price(double favorable_price) {
            this.favorable_price = favorable_price;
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

        public Object getStart_time() {
            return start_time;
        }

        public void setStart_time(Object start_time) {
            this.start_time = start_time;
        }
    }
}
