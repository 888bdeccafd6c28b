package com.rensalor.xhr.mvp.entity;

/**
 * A notice; noticeContent is HTML.
 */
public class SearchNoticeByIdBean {

    private String noticeContent;

    public String getNoticeContent() {
        return noticeContent;
    }
}
