package com.rensalor.xhr.mvp.entity;

/**
 * A report reason. Also used locally as a menu entry, built with an index and a label.
 */
public class XhrReportReasonListBean {

    private int id;
    private String reason;

    public XhrReportReasonListBean(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
