/*
 * Holds one delivery address as plain String fields with a getter and setter for each, and no
 * logic, defaults or validation of its own. Every value is stored as a String exactly as given,
 * including the ids and the default flag, so nulls and blanks pass straight through. The region
 * appears twice, as province, city and area ids and as their display names, and nothing here keeps
 * the two in step. The class is Serializable with no declared serialVersionUID, so the JVM
 * computes one from the class shape, and changing the fields stops earlier serialized instances
 * from being read back.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

/**
 * @desc: 收货地址
 */
public class AddressBean implements Serializable {

    /**
     * Identifier of this address record, kept as a String; it is separate from user_id, which
     * holds the owner's id.
     */
    private String user_address_id;
    private String user_id;
    private String create_time;
    private String consignee_name;
    private String consignee_telephone;
    private String consignee_province_id;
    private String consignee_city_id;
    private String consignee_area_id;
    private String consignee_address;
    /**
     * Default-address marker stored as a String; no accepted values are defined or checked here,
     * so callers must agree on the encoding.
     */
    private String consignee_default;

    /**
     * These three names are display text for the matching province, city and area id fields.
     * Setting an id leaves its name unchanged, so both must be updated together.
     */
    private String consignee_province_string;//省
    private String consignee_city_string;//市
    private String consignee_area_string;//区

    public String getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(String user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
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

    public String getConsignee_province_id() {
        return consignee_province_id;
    }

    public void setConsignee_province_id(String consignee_province_id) {
        this.consignee_province_id = consignee_province_id;
    }

    public String getConsignee_city_id() {
        return consignee_city_id;
    }

    public void setConsignee_city_id(String consignee_city_id) {
        this.consignee_city_id = consignee_city_id;
    }

    public String getConsignee_area_id() {
        return consignee_area_id;
    }

    public void setConsignee_area_id(String consignee_area_id) {
        this.consignee_area_id = consignee_area_id;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_default() {
        return consignee_default;
    }

    public void setConsignee_default(String consignee_default) {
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
