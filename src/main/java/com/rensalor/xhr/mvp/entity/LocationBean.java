/*
 * Holds an address as three levels (province, city and district), each with an int id and a
 * display string, plus a free-form detail string. It also holds a separate select_province_id.
 * Each field has a plain getter and setter, and nothing keeps the id and string of a level
 * consistent with each other.
 */
package com.rensalor.xhr.mvp.entity;

public class LocationBean {
    /**
     * Int id for the province, with province_str as its display text; setting one does not update
     * the other.
     */
    private int province_address;
    private String province_str;
    /**
     * Stored separately from province_address; no code here copies one to the other or compares
     * them.
     */
    private int select_province_id;
    private int city_address;
    private String city_str;
    private int district_address;
    private String district_str;
    /**
     * The only address part with no numeric id next to it; it is stored and returned as given, and
     * is null if it is never set.
     */
    private String info_address;

    public int getProvince_address() {
        return province_address;
    }

    public void setProvince_address(int province_address) {
        this.province_address = province_address;
    }

    public String getProvince_str() {
        return province_str;
    }

    public void setProvince_str(String province_str) {
        this.province_str = province_str;
    }

    public int getSelect_province_id() {
        return select_province_id;
    }

    public void setSelect_province_id(int select_province_id) {
        this.select_province_id = select_province_id;
    }

    public int getCity_address() {
        return city_address;
    }

    public void setCity_address(int city_address) {
        this.city_address = city_address;
    }

    public String getCity_str() {
        return city_str;
    }

    public void setCity_str(String city_str) {
        this.city_str = city_str;
    }

    public int getDistrict_address() {
        return district_address;
    }

    public void setDistrict_address(int district_address) {
        this.district_address = district_address;
    }

    public String getDistrict_str() {
        return district_str;
    }

    public void setDistrict_str(String district_str) {
        this.district_str = district_str;
    }

    public String getInfo_address() {
        return info_address;
    }

    public void setInfo_address(String info_address) {
        this.info_address = info_address;
    }
}
