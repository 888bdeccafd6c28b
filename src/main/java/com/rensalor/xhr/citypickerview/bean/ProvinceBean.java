package com.rensalor.xhr.citypickerview.bean;

import java.util.List;

/**
 * 省份及其城市，读自 assets/china_city_data.json
 */
public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
