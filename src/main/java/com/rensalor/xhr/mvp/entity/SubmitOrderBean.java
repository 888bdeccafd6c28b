/*
 * Carries one order's code, its three prices, a status code with its text, four time values and a
 * nested delivery address. The three price getters turn the stored doubles into two-decimal
 * strings, so a caller sets a double and gets back a String. All other accessors simply return or
 * store the field. The outer class and the nested address class both implement Serializable, so a
 * whole order with its address can be passed through Java serialization.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Java serialization writes every non-transient field's object as well, so userAddress is only
 * written without a NotSerializableException because UserAddressBean also implements Serializable.
 */
public class SubmitOrderBean implements Serializable {

    /**
     * order_code : 2019021161804771
     * order_price : 0.01
     * order_favorable_price : 30
     * order_actual_price : 0.01
     * order_status : 1
     * order_status_content : 待付款
     * order_place_time : 1549852781
     * order_pay_time : 0
     * order_close_time : 0
     * order_delete_time : 0
     */
    private String order_code;
    /**
     * The prices are stored as double, but the matching getters return String. Code that reads a
     * price back as a number must parse the formatted text.
     */
    private double order_price;
    private double order_favorable_price;
    private double order_actual_price;
    /**
     * order_status and order_status_content are set separately, and nothing here keeps the number
     * and the text in agreement.
     */
    private int order_status;
    private String order_status_content;
    /**
     * Unlike the other three time fields, which are int, this one is held as a String.
     */
    private String order_place_time;
    private int order_pay_time;
    private int order_close_time;
    private int order_delete_time;
    /**
     * Null until setUserAddress is called; the getter returns the same instance that was set, not
     * a copy.
     */
    private UserAddressBean userAddress;

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }



    /**
     * Holds one delivery address as ids, the matching province, city and area names, and contact
     * fields. Every accessor is a plain pass-through, so the ids and the name strings are never
     * checked against each other.
     */
    public static class UserAddressBean implements Serializable {

        /**
         * user_address_id : 5
         * user_id : 11
         * create_time : 1547804599
         * consignee_name : asdf
         * consignee_province_id : 838
         * consignee_city_id : 839
         * consignee_area_id : 841
         * consignee_address : asdf
         * consignee_default : 0
         * consignee_province_string : 山西
         * consignee_city_string : 阳泉
         * consignee_area_string : 盂县
         */

        private int user_address_id;
        private int user_id;
        /**
         * An int time value; it reads 0 when never set.
         */
        private int create_time;
        private String consignee_name;
        private String consignee_telephone;
        private int consignee_province_id;
        private int consignee_city_id;
        private int consignee_area_id;
        private String consignee_address;
        /**
         * An int flag, not a boolean; it reads 0 until set.
         */
        private int consignee_default;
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

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    /**
     * Formats with the pattern "0.00", which gives exactly two decimals and at least one integer
     * digit. For example 30 becomes "30.00", 0.5 becomes "0.50" and 0.01 stays "0.01".
     * DecimalFormat rounds HALF_EVEN by default, so 2.125 becomes "2.12". The separator comes from
     * the default locale, so some locales print "30,00". Each call builds its own formatter, so
     * calls share no formatter state.
     */
    public String getOrder_price() {
        return new DecimalFormat("0.00").format(order_price);
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    /**
     * Same "0.00" formatting as getOrder_price; a stored 30 comes back as "30.00".
     */
    public String getOrder_favorable_price() {
        return new DecimalFormat("0.00").format(order_favorable_price);
    }

    public void setOrder_favorable_price(double order_favorable_price) {
        this.order_favorable_price = order_favorable_price;
    }

    /**
     * Same formatting again; a stored 0.01 comes back as "0.01".
     */
    public String getOrder_actual_price() {
        return new DecimalFormat("0.00").format(order_actual_price);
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

    public int getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(int order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public int getOrder_close_time() {
        return order_close_time;
    }

    public void setOrder_close_time(int order_close_time) {
        this.order_close_time = order_close_time;
    }

    public int getOrder_delete_time() {
        return order_delete_time;
    }

    public void setOrder_delete_time(int order_delete_time) {
        this.order_delete_time = order_delete_time;
    }
}
