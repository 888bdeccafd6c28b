/*
 * Carries one written evaluation and a summary of its goods, all read only after conversion.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * One evaluation the user wrote, with the goods it belongs to.
 */
public class CommentBean {
    private String userIcon;
    private String userName;
    private String createTime;
    private String content;
    private String goodName;
    /**
     * The price is text, so show it as given or parse it before doing arithmetic.
     */
    private String price;
    private String thumbnail;
    /**
     * May be null when the JSON lacks the key, and empty when the evaluation has no pictures.
     * Check both before laying out thumbnails.
     */
    private List<String> picsList;

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<String> getPicsList() {
        return picsList;
    }
}
