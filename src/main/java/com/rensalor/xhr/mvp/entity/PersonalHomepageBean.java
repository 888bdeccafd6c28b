/*
 * Holds one user's profile-page data as plain mutable fields with paired accessors; nothing is
 * computed or checked. Its yes/no flags are typed unevenly between String and int. cardNo is
 * declared after the accessors that use it, which Java allows.
 */
package com.rensalor.xhr.mvp.entity;

public class PersonalHomepageBean {


    private String phone;
    private String nickname;
    private String headicon;
    private String signature;
    private int messageIsopen;

    /**
     * The three counts are stored as given; none is derived from a list, and none is kept
     * non-negative.
     */
    private int attentionSum;//我的关注数量

    private int id;
    private int fansSum;//我的粉丝数量

    private int likeNum;//我的喜欢数量

    /**
     * Any int is accepted. An unset instance reads 0, which the trailing comment lists as a code,
     * so a missing type cannot be told apart from that code.
     */
    private int type;//身份类型：0：普通用户 1学校 2公司 4老师

    /**
     * isBlack is a String while isAttention and isNewComment are ints, so callers test "1" for one
     * and 1 for the others. An unset isBlack reads null, not "0".
     */
    private String isBlack;//是否黑名单：0：否 1：是

    private int isAttention;//是否关注：0：否  1：是

    private int isNewComment;//是否有最新的评论：0：否  1：是

    private String cover;//封面图

    /**
     * invcode and inviterCode are independent strings; nothing here compares them or stops them
     * from holding equal values.
     */
    private String invcode;//我的邀请码

    private String inviterCode;//上家的邀请码

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getInvcode() {
        return invcode;
    }

    public void setInvcode(String invcode) {
        this.invcode = invcode;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    private String cardNo;//卡号


    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsNewComment() {
        return isNewComment;
    }

    public void setIsNewComment(int isNewComment) {
        this.isNewComment = isNewComment;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFansSum() {
        return fansSum;
    }

    public void setFansSum(int fansSum) {
        this.fansSum = fansSum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAttentionSum() {
        return attentionSum;
    }

    public void setAttentionSum(int attentionSum) {
        this.attentionSum = attentionSum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getMessageIsopen() {
        return messageIsopen;
    }

    public void setMessageIsopen(int messageIsopen) {
        this.messageIsopen = messageIsopen;
    }



}
