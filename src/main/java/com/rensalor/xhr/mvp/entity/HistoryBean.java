package com.rensalor.xhr.mvp.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A search term kept by LitePal in column history_name.
 */
public class HistoryBean extends LitePalSupport {
    private long id;
    private String history_name;

    public long getId() {
        return id;
    }

    public String getHistory_name() {
        return history_name;
    }

    public void setHistory_name(String history_name) {
        this.history_name = history_name;
    }
}
