/*
 * Holds two lists, categories as TabInfo and matter items as AllMatterBean, and implements
 * Serializable. Java serialization succeeds only if the list objects and their elements are
 * serializable too; otherwise it throws NotSerializableException.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class ShopMetaierBean implements Serializable {
    private List<TabInfo> xhrCategoryList;

    private List<AllMatterBean> xhrMatterList;

    public List<TabInfo> getXhrCategoryList() {
        return xhrCategoryList;
    }

    public void setXhrCategoryList(List<TabInfo> xhrCategoryList) {
        this.xhrCategoryList = xhrCategoryList;
    }

    public List<AllMatterBean> getXhrMatterList() {
        return xhrMatterList;
    }

    public void setXhrMatterList(List<AllMatterBean> xhrMatterList) {
        this.xhrMatterList = xhrMatterList;
    }
}
