package com.rensalor.xhr.citypickerview.Interface;

import com.rensalor.xhr.citypickerview.bean.CityBean;
import com.rensalor.xhr.citypickerview.bean.DistrictBean;
import com.rensalor.xhr.citypickerview.bean.ProvinceBean;

/**
 * Result of the city picker.
 */
public interface OnCityItemClickListener {

    /**
     * Confirm was pressed. district is null when the chosen city has no districts.
     */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /**
     * The picker was closed without confirming.
     */
    void onCancel();
}
