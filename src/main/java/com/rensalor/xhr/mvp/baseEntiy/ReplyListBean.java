/*
 * Holds one reply under a comment as plain mutable state, with a getter and setter per field that
 * copy values straight in and out. It repeats the comment-side fields of DynamicMessageBean (cid,
 * activeId, and the commenting user's id, name and avatar). It adds the replying user's id, name,
 * avatar, content and time. Instances fill DynamicMessageBean's reply list and are the payload of
 * DynamicMultipleMessage reply rows.
 */
package com.rensalor.xhr.mvp.baseEntiy;

public class ReplyListBean {
    /**
     * The fields up to commentUserAvatar mirror DynamicMessageBean, but there is no commentContent
     * here; the reply text is held in replyContent instead.
     */
    private int cid;
    private int commentUserId;
    private String commentUserName;
    private String commentUserAvatar;
    /**
     * Two user identities sit side by side: the comment-side id and name above, and the reply-side
     * ones here. Each pair is set on its own, and nothing checks that they differ.
     */
    private int replyUserId;
    private String replyUserName;
    private String replyContent;
    private String replyUserAvatar;
    /**
     * isread is text while the other flags are int, so it defaults to null and the flags default
     * to 0.
     */
    private String isread;
    private int isMore;
    private int isdelete;
    private int replyId;
    private int likenum;
    private int islike;
    /**
     * replyTime is kept as a String, so any ordering by time depends on how callers parse or
     * compare it.
     */
    private String replyTime;
    private int appUserid;
    private int activeId;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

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

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public void setCommentUserAvatar(String commentUserAvatar) {
        this.commentUserAvatar = commentUserAvatar;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyUserAvatar() {
        return replyUserAvatar;
    }

    public void setReplyUserAvatar(String replyUserAvatar) {
        this.replyUserAvatar = replyUserAvatar;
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

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getAppUserid() {
        return appUserid;
    }

    public void setAppUserid(int appUserid) {
        this.appUserid = appUserid;
    }
}
