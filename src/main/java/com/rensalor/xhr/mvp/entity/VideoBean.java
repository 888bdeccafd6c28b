/*
 * Holds one video entry: its URL, id, title, icon path, a trial flag and view count kept as
 * strings, and several int counters and status flags. It also has a boolean isCheck whose
 * accessors are isCheck() and setCheck(boolean). Every accessor returns or stores its field
 * unchanged.
 */
package com.rensalor.xhr.mvp.entity;

/*
*
* "video_url": "cc/1804/PLp7b3YfjScW-TVNZtSrDi5Gf2Se-1.mp4",
                    "video_id": "cce4aea1f",
                    "video_title": "1、二项式定理和二项式系数的性质——《强力推进》2019年高考数学冲刺压轴400题（选择填空）第六辑",
                    "video_icon": "video/20180402/20180402144603.png",
                    "can_try": "0",
                    "view_num": "0",
                    "already_view": 0
 *
* */
public class
VideoBean {
    private String video_url;
    private String video_id;
    private String video_title;
    private String video_icon;
    /**
     * can_try and view_num are Strings, as in the sample, while already_view is an int. Code
     * reading them must parse the first two and compare them with equals.
     */
    private String can_try;
    private String view_num;
    private int already_view;
    /**
     * Not part of the sample data; it defaults to false. Its accessors are named isCheck and
     * setCheck, not getIsCheck and setIsCheck.
     */
    private boolean isCheck;
    /**
     * Like the other ints below, already_buy and due_status read 0 until set.
     */
    private int already_buy;
    private int due_status;


    /**
     * Four ints in two pairs, each pairing a count with a 0/1 status. Nothing here changes a count
     * when its status is set, so a caller that flips fab_status or coll_status must also update
     * fabulous_num or collection_num itself.
     */
    private int collection_num;//: 收藏数,
    private int fabulous_num;
    private int fab_status;//1是点赞，0是未点赞，
    private int coll_status;//: 0 //1是收藏，0是未收藏


    public int getColl_status() {
        return coll_status;
    }

    public void setColl_status(int coll_status) {
        this.coll_status = coll_status;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public void setFabulous_num(int fabulous_num) {
        this.fabulous_num = fabulous_num;
    }

    public int getFab_status() {
        return fab_status;
    }

    public void setFab_status(int fab_status) {
        this.fab_status = fab_status;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getDue_status() {
        return due_status;
    }

    public void setDue_status(int due_status) {
        this.due_status = due_status;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getAlready_buy() {
        return already_buy;
    }

    public void setAlready_buy(int already_buy) {
        this.already_buy = already_buy;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getAlready_view() {
        return already_view;
    }

    public void setAlready_view(int already_view) {
        this.already_view = already_view;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_icon() {
        return video_icon;
    }

    public void setVideo_icon(String video_icon) {
        this.video_icon = video_icon;
    }

    public String getCan_try() {
        return can_try;
    }

    public void setCan_try(String can_try) {
        this.can_try = can_try;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }
}
