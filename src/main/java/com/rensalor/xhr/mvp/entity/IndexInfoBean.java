/*
 * Groups banner and menu entries that are filled through setters. Only the banner list has a
 * getter, so the menu list can be set but nothing here reads it back.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Banner and menu lists built by the app for its banner pages.
 */
public class IndexInfoBean {
    private List<BannerListBean> bannerList;
    private List<MenuListBean> menuList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    /**
     * Stores the list reference as given, so later changes to that same list show through
     * getBannerList.
     */
    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        this.menuList = menuList;
    }

    /**
     * Read by the banner adapter.
     */
    public static class BannerListBean {
        /**
         * Image address of the banner, kept alongside a redirect address and a free-form value.
         */
        private String banner_url;
        private String redirectUrl;
        private String value;

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Menu entries can only be written here: both fields have setters and no getters.
     */
    public static class MenuListBean {
        private String menu_id;
        private String menu_url;

        public void setMenu_id(String menu_id) {
            this.menu_id = menu_id;
        }

        public void setMenu_url(String menu_url) {
            this.menu_url = menu_url;
        }
    }
}
