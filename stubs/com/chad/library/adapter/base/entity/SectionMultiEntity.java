// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * A row of a sectioned list: either a section header (isHeader true, with its header text) or an
 * item holding t.
 */
public abstract class SectionMultiEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
