/*
 * Holds one top-level comment record as plain mutable state: each private field has a getter and
 * setter that read or write it directly, with no checks and no defaults beyond Java's 0 and null.
 * Nested replies live in a list of ReplyListBean, and DynamicMultipleMessage can carry an instance
 * for a section header row.
 */
package com.rensalor.xhr.mvp.baseEntiy;

import java.util.List;

public class DynamicMessageBean {

    /**
     * Numeric ids and flags stay 0 until a setter runs, so a 0 here cannot be told apart from a
     * value that was never set.
     */
    private int cid;
    private int activeId;
    private int commentUserId;
    private String commentUserName;
    private String commentContent;
    private String commentUserAvatar;
    private String commentTime;
    /**
     * Unlike the other flag-style fields, isread is a String, so it starts as null rather than 0
     * and callers must compare it as text.
     */
    private String isread;
    private int isMore;
    private int isdelete;
    private int replyId;
    private int likenum;
    private int islike;
    private int appUserid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * This is a plain field even though it sits among the accessors. It stays null until
     * setReplyList is called, and the getter returns the same list object that was stored, so
     * changes made through it are seen by every holder.
     */
    private List<ReplyListBean> replyList;

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public void setCommentUserAvatar(String commentUserAvatar) {
        this.commentUserAvatar = commentUserAvatar;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }
    public int getAppUserid() {
        return appUserid;
    }

    public void setAppUserid(int appUserid) {
        this.appUserid = appUserid;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }
}
