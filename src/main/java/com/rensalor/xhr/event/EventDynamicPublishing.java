package com.rensalor.xhr.event;

import com.rensalor.xhr.mvp.entity.DynamicPulishingDataBean;

/**
 * A dynamic ready to be uploaded and published.
 */
public class EventDynamicPublishing {
    private DynamicPulishingDataBean bean;

    public EventDynamicPublishing(DynamicPulishingDataBean bean) {
        this.bean = bean;
    }

    public DynamicPulishingDataBean getBean() {
        return bean;
    }
}
