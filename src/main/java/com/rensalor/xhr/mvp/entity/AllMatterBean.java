package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One shared material: text plus pictures. Serializable because ShopMetaierBean, which holds a list
 * of these, is.
 */
public class AllMatterBean implements Serializable {
    private String content;
    private String createTime;
    private String downloadNum;
    private String headicon;
    private String nickname;
    private List<String> imgList;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
