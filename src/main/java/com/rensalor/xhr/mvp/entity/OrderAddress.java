/*
 * Carries the recipient's name and phone and the address split into province, city, district and
 * street address; each getter returns its field as stored, so callers join the parts themselves.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * Delivery address parsed from an order's addrDetail JSON string.
 */
public class OrderAddress {

    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
