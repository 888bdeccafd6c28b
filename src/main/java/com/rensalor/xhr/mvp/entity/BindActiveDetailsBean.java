/*
 * Carries one dynamic's detail page. type decides how picsList is read, goodsList supplies the
 * linked goods, and the counts and user fields fill the header. Only isConcern has a setter, so
 * following or unfollowing changes this object in place while everything else stays as converted.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Detail of one dynamic. type 2 is a picture post (picsList holds the pictures); otherwise picsList
 * holds the video address first.
 */
public class BindActiveDetailsBean {
    /**
     * An int, so a missing key reads as 0. That is not 2, so the object is then treated as a video
     * post.
     */
    private int type;
    /**
     * For a non-picture post, the video address is get(0). A null or empty list leaves no address
     * to read.
     */
    private List<String> picsList;
    private List<GoodsListBean> goodsList;
    private String name;
    private String content;
    private String cover;
    private int ilike;
    private int userId;
    private String avatar;
    private String createTime;
    private String userName;
    /**
     * The only writable field here. A follow toggle sets it so the page can redraw without
     * refetching.
     */
    private int isConcern;
    private List<String> activeTopicList;
    /**
     * commentnum, shareCount and like_count are ints with no setters, so a like does not change
     * like_count here.
     */
    private int commentnum;
    private int shareCount;
    private int like_count;

    public int getType() {
        return type;
    }

    public List<String> getPicsList() {
        return picsList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getIlike() {
        return ilike;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public List<String> getActiveTopicList() {
        return activeTopicList;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * A goods item linked from the dynamic.
     */
    public static class GoodsListBean {
        /**
         * price is text, unlike the double prices in BargainInfoBean. Parse it before doing any
         * arithmetic.
         */
        private String id;
        private String name;
        private String price;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
