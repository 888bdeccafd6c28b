package com.rensalor.xhr.citypickerview.bean;

/**
 * 区县，读自 assets/china_city_data.json
 */
public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
