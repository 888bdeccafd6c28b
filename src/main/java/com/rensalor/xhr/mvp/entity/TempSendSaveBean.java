/*
 * Keeps a draft post in memory. It holds a type code, the picked media as picture-selector
 * LocalMedia lists, a list of path strings, a cover list, a title, body text, and lists of topic
 * and goods beans. Each setter stores the given list reference and each getter returns that same
 * reference, so changes made to a list by any holder show up here.
 */
package com.rensalor.xhr.mvp.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class TempSendSaveBean {

    /**
     * Starts at -1, so a draft whose type was never set can be told apart from any type a caller
     * assigns with setdType.
     */
    private int dType = -1;
    //图文
    private List<LocalMedia> imgSelectList;
    /**
     * Plain path strings kept beside imgSelectList; nothing keeps the two lists the same length or
     * in the same order.
     */
    private List<String> selectPathList;
    //视频文章
    private List<LocalMedia> coverList;
    //通用內容
    private String title;
    /**
     * title and content read null until set, so an empty draft gives null, not empty strings.
     */
    private String content;
    private List<XhrActiveTopicBean> activeTopic;
    private List<GoodSearchBean> activeGoods;

    public List<LocalMedia> getImgSelectList() {
        return imgSelectList;
    }

    public void setImgSelectList(List<LocalMedia> imgSelectList) {
        this.imgSelectList = imgSelectList;
    }

    public List<String> getSelectPathList() {
        return selectPathList;
    }

    public void setSelectPathList(List<String> selectPathList) {
        this.selectPathList = selectPathList;
    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LocalMedia> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<LocalMedia> coverList) {
        this.coverList = coverList;
    }

    public List<XhrActiveTopicBean> getActiveTopic() {
        return activeTopic;
    }

    public void setActiveTopic(List<XhrActiveTopicBean> activeTopic) {
        this.activeTopic = activeTopic;
    }

    public List<GoodSearchBean> getActiveGoods() {
        return activeGoods;
    }

    public void setActiveGoods(List<GoodSearchBean> activeGoods) {
        this.activeGoods = activeGoods;
    }


}
