package com.rensalor.xhr.mvp.entity;

/**
 * Whether the user may enter the cross-border shop.
 */
public class OverseasShopping {

    private String jurisdiction;        //"0"需实名认证 "1"无权限 其他可进入

    public String getJurisdiction() {
        return jurisdiction;
    }
}
