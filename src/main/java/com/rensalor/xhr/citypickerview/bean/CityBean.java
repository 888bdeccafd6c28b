package com.rensalor.xhr.citypickerview.bean;

import java.util.List;

/**
 * 城市及其区县，读自 assets/china_city_data.json
 */
public class CityBean {
    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
