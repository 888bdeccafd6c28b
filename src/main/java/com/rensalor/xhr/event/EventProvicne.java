package com.rensalor.xhr.event;

/**
 * The province picked in the province list.
 */
public class EventProvicne {
    private int province_id;
    private String province_content;

    public EventProvicne(int province_id, String province_content) {
        this.province_id = province_id;
        this.province_content = province_content;
    }
}
