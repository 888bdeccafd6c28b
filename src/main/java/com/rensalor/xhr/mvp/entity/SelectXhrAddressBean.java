/*
 * Holds one address in which each region is stored both as an id and as a name, plus the street
 * address, a label type and a default flag, all read through getters only. Serializable with no
 * transient fields, so every field goes into the extra.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

/**
 * A delivery address of the user. Serializable because it is passed to the edit screen in an
 * Intent extra.
 */
public class SelectXhrAddressBean implements Serializable {

    private String id;
    private String name;
    private String phone;
    /**
     * Each region carries an id and a display name side by side, and the ids are strings, not
     * ints.
     */
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    private String districtId;
    private String district;
    private String address;
    private int type;                   //标签 1/2/3
    /**
     * An int flag, not a boolean; compare it with 1, since zero is also the value when the source
     * omits it.
     */
    private int isDefault;              //1默认

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
