/*
 * Carries the inputs gathered for one publish action: selected media file paths, cover entries for
 * videos, a type code, and an optional title, reason, cover, topics, goods and pictures. The
 * constructor fills only the paths, the covers and the type; every other field stays null until
 * its setter is called. There is no no-argument constructor, so code that creates instances by
 * reflection without arguments cannot build it.
 */
package com.rensalor.xhr.mvp.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DynamicPulishingDataBean {
    private List<String> selectPathStrList;//选中图片或视频文件的地址
    /**
     * Holds LocalMedia objects from the picture-selector library, whereas the selected paths are
     * plain Strings; nothing here ties the two lists together by index.
     */
    private List<LocalMedia> coverList;//视频对应的封面
    private int dType;//类型
    private String title;
    private String reason;
    private String activeCover;
    private List<XhrActiveTopicBean> activeTopic;
    private List<GoodSearchBean> activeGoods;
    private List<String> activePics;

    /**
     * Stores the given lists by reference, so later changes the caller makes to them are visible
     * through this object.
     */
    public DynamicPulishingDataBean(List<String> selectPathStrList, List<LocalMedia> coverList, int dType) {
        this.selectPathStrList = selectPathStrList;
        this.coverList = coverList;
        this.dType = dType;
    }

    public List<String> getSelectPathStrList() {
        return selectPathStrList;
    }

    public void setSelectPathStrList(List<String> selectPathStrList) {
        this.selectPathStrList = selectPathStrList;
    }

    public List<LocalMedia> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<LocalMedia> coverList) {
        this.coverList = coverList;
    }

    /**
     * Named getdType, so bean introspection reports the property as dType.
     */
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getActiveCover() {
        return activeCover;
    }

    public void setActiveCover(String activeCover) {
        this.activeCover = activeCover;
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

    public List<String> getActivePics() {
        return activePics;
    }

    public void setActivePics(List<String> activePics) {
        this.activePics = activePics;
    }
}
