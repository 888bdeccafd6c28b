/*
 * Serializable earnings summary: float totals, a list of detail rows, and a type code that
 * defaults to 0. Values are only stored and returned; nothing sums the list into the totals.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class moneyDetailAppBean implements Serializable {

    private float yuji; //预计收益

    private float shouru;//收入

    private float ljsy;//累计收益

    private float ljdz;

    /**
     * Null until setDataList is called and stored by reference, so later changes to the caller's
     * list show through getDataList; serializing this bean also serializes the list and its
     * elements, which must themselves be serializable.
     */
    private List<moneyDetailAppDataListBean> dataList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared below its accessors, which Java allows; it still starts at 0 in every new instance.
     */
    private int type=0;

    public float getYuji() {
        return yuji;
    }

    public void setYuji(float yuji) {
        this.yuji = yuji;
    }

    public float getShouru() {
        return shouru;
    }

    public void setShouru(float shouru) {
        this.shouru = shouru;
    }

    public float getLjsy() {
        return ljsy;
    }

    public void setLjsy(float ljsy) {
        this.ljsy = ljsy;
    }

    public float getLjdz() {
        return ljdz;
    }

    public void setLjdz(float ljdz) {
        this.ljdz = ljdz;
    }


    public List<moneyDetailAppDataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<moneyDetailAppDataListBean> dataList) {
        this.dataList = dataList;
    }
}
