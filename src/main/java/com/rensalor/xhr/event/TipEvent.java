package com.rensalor.xhr.event;

import com.rensalor.xhr.mvp.entity.XhrActiveTopicBean;

import java.util.List;

/**
 * The topics picked for a dynamic.
 */
public class TipEvent {
    private List<XhrActiveTopicBean> tipList;

    public TipEvent(List<XhrActiveTopicBean> tipList) {
        this.tipList = tipList;
    }

    public List<XhrActiveTopicBean> getTipList() {
        return tipList;
    }
}
