/*
 * One comment with its author, text, time, like state and first replies as UsercommentBean items.
 * Only the like count and the like flag have setters. A screen can therefore update the like
 * display locally while every other field keeps the value it was filled with.
 */
package com.rensalor.xhr.mvp.entity;

import com.rensalor.xhr.mvp.baseEntiy.UsercommentBean;
import java.util.List;

/**
 * A comment on the personal message page with its first replies. isMore 1 means more replies can be
 * loaded.
 */
public class MessageBean {
    private int id;
    private int userId;
    private int commentUserId;
    private String commentUserName;
    private String commentUserAvatar;
    private String commentContent;
    private String commentTime;
    private int likenum;
    private int islike;
    private int isMore;
    private List<UsercommentBean> usercomment;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getLikenum() {
        return likenum;
    }

    /**
     * Set this together with setIslike so the count and the flag stay in step. For example, a like
     * taken on a comment showing 4 should leave likenum at 5, along with the changed islike.
     */
    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getIsMore() {
        return isMore;
    }

    public List<UsercommentBean> getUsercomment() {
        return usercomment;
    }
}
