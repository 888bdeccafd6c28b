/*
 * Carries the company, the waybill number and the tracking steps as text. Each step pairs a
 * description with its time.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Parcel tracking: company, waybill number and the tracking steps.
 */
public class ExpressDetailBean {
    private String com;
    private String nu;
    private List<DataBean> data;

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Both fields are plain text. Steps keep the order of the JSON array, with no sorting done
     * here.
     */
    public static class DataBean {
        private String context;
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
