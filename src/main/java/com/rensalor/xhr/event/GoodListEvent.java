package com.rensalor.xhr.event;

import com.rensalor.xhr.mvp.entity.GoodSearchBean;

import java.util.List;

/**
 * The goods picked for a dynamic.
 */
public class GoodListEvent {
    private List<GoodSearchBean> idList;

    public GoodListEvent(List<GoodSearchBean> idList) {
        this.idList = idList;
    }

    public List<GoodSearchBean> getIdList() {
        return idList;
    }
}
