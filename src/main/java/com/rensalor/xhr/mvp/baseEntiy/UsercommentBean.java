/*
 * Holds one reply as read from the server. Only likenum and islike have setters, so every other
 * field keeps the value it was converted with. Under Gson's default mapping, each field name is
 * also the JSON key it is read from, so renaming a field leaves it at its default value.
 */
package com.rensalor.xhr.mvp.baseEntiy;

/**
 * One reply under a comment on the personal message page. Ids are ints; likenum and islike are
 * changed in place when the user taps like.
 */
public class UsercommentBean {
    private int id;
    private int parentId;
    private int userId;
    private int commentUserId;
    private String commentUserName;
    private int replyUserId;
    private String replyUserName;
    private String replyUserAvatar;
    private String replyContent;
    private String replyTime;
    /**
     * likenum and islike are separate ints that nothing here keeps in step. A like tap has to
     * update both, or the shown count and the shown state disagree.
     */
    private int likenum;
    private int islike;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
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

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyUserAvatar() {
        return replyUserAvatar;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public int getLikenum() {
        return likenum;
    }

    /**
     * Writes the count as given, with no check. The caller works out the new value, for example 4
     * becomes 5 on a like.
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
}
