/*
 * One notice record that can travel as a Serializable. Every field is read-only except the read
 * flag, which setIsRead lets callers change.
 */
package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

/**
 * One notice. Serializable because the detail page receives it as an intent extra.
 */
public class ListOneBean implements Serializable {
    private int type;
    private String title;
    private String msg;
    private String createTime;
    private String icon;
    private int isRead;
    private int jumpType;
    private String jumpId;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Changes only this in-memory object; nothing here sends the new value anywhere.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }
}
