package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

/**
 * A pager tab. id and name come from the server's category list; tabName is the title the
 * screen sets for the pager adapter. Serializable because ShopMetaierBean holds a list of these.
 */
public class TabInfo implements Serializable {

    private String id;
    private String name;
    private String tabName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
