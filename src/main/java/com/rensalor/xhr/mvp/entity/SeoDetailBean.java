/*
 * Carries detail values in snake_case fields with matching snake_case accessors, such as
 * getVip_level and setVip_level, and contains no logic. Numeric fields are ints that read 0 when
 * never set, and text fields read null.
 */
package com.rensalor.xhr.mvp.entity;

public class SeoDetailBean {

    /**
     * vip_level is text rather than a number, even though seo_number and total_point beside it are
     * ints.
     */
    private String vip_level;
    private int seo_number;
    private int total_point;
    /**
     * point_desc is free text stored apart from total_point; nothing here keeps the two
     * consistent.
     */
    private String point_desc;
    private String username;
    private String nickname;
    private int share_time;
    /**
     * The guide picture and action values are two independent Strings; setting one does not set
     * the other.
     */
    private String novice_guide_pic_url;
    private String novice_guide_action_url;
    private String seo_background;


    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public int getSeo_number() {
        return seo_number;
    }

    public void setSeo_number(int seo_number) {
        this.seo_number = seo_number;
    }

    public int getTotal_point() {
        return total_point;
    }

    public void setTotal_point(int total_point) {
        this.total_point = total_point;
    }

    public String getPoint_desc() {
        return point_desc;
    }

    public void setPoint_desc(String point_desc) {
        this.point_desc = point_desc;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getShare_time() {
        return share_time;
    }

    public void setShare_time(int share_time) {
        this.share_time = share_time;
    }

    public String getNovice_guide_pic_url() {
        return novice_guide_pic_url;
    }

    public void setNovice_guide_pic_url(String novice_guide_pic_url) {
        this.novice_guide_pic_url = novice_guide_pic_url;
    }

    public String getNovice_guide_action_url() {
        return novice_guide_action_url;
    }

    public void setNovice_guide_action_url(String novice_guide_action_url) {
        this.novice_guide_action_url = novice_guide_action_url;
    }

    public String getSeo_background() {
        return seo_background;
    }

    public void setSeo_background(String seo_background) {
        this.seo_background = seo_background;
    }
}
