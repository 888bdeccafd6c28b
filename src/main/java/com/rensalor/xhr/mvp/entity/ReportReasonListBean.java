package com.rensalor.xhr.mvp.entity;

/**
 * Reply element of ReportReasonList. No caller reads its fields.
 */
public class ReportReasonListBean {
}
