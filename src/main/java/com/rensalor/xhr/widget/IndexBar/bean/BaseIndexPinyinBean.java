package com.rensalor.xhr.widget.IndexBar.bean;

/**
 * Base of entries listed under an alphabetical index. getTarget() gives the text the entry is
 * indexed by.
 */
public abstract class BaseIndexPinyinBean {

    public abstract String getTarget();
}
