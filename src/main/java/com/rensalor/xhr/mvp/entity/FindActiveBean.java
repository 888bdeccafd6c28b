/*
 * Holds one notice about my dynamics. replyId picks whether the comment fields alone describe it
 * or whether the reply fields apply too. All fields are read only.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * A comment or reply on one of my dynamics. replyId 0 means a plain comment.
 */
public class FindActiveBean {
    /**
     * An int, so a missing key also reads as 0, and the item is then treated as a plain comment.
     */
    private int replyId;
    private String commentTime;
    private String commentUserName;
    private String commentContent;
    private String commentUserAvatar;
    /**
     * These reply fields are read only when replyId is non-zero.
     */
    private String replyTime;
    private String replyUserName;
    private String replyContent;
    private String replyUserAvatar;

    public int getReplyId() {
        return replyId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentUserAvatar() {
        return commentUserAvatar;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyUserAvatar() {
        return replyUserAvatar;
    }
}
