/*
 * Wraps one of four recommendation beans from MainBean for a multi-type list. itemType tells the
 * adapter which kind of row this is, and spanSize tells it how wide the row is. Each constructor
 * stores the type, the span and exactly one bean, leaving the other three bean fields null.
 */
package com.rensalor.xhr.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rensalor.xhr.mvp.entity.MainBean.AdvertisementBean;
import com.rensalor.xhr.mvp.entity.MainBean.CelebrityRecommendBean;
import com.rensalor.xhr.mvp.entity.MainBean.LongtermRecommendBean;
import com.rensalor.xhr.mvp.entity.MainBean.SpecialRecommendBean;

public class QuickMultipleEntity implements MultiItemEntity {

    /**
     * HALF_SPAN_SIZE is half of WHOLE_SPAN_SIZE, 2 against 4. These values overlap the item-type
     * constants: CELEBRITYRECOMMEND and HALF_SPAN_SIZE are both 2, so swapping the first two
     * constructor arguments still compiles.
     */
    public static final int HALF_SPAN_SIZE = 2;
    public static final int WHOLE_SPAN_SIZE = 4;



    public static final int LONGTERMRECOMMEND = 1;
    public static final int CELEBRITYRECOMMEND = 2;
    public static final int Advertisement = 3;
    public static final int SPECIALRECOMMEND = 4;
    private int spanSize;
    private int itemType;
    private LongtermRecommendBean longtermRecommend;
    private CelebrityRecommendBean celebrityRecommend;
    private AdvertisementBean advertisementBean;
    private SpecialRecommendBean specialRecommend;

    /**
     * Only the first three arguments are stored. itemType is not checked against the bean, so
     * pairing LONGTERMRECOMMEND (1) with this constructor is left to the caller.
     */
    public QuickMultipleEntity(int itemType, int spanSize, LongtermRecommendBean longtermRecommend,String s) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.longtermRecommend = longtermRecommend;
    }

    /**
     * As above, only the first three arguments are stored; afterwards getCelebrityRecommend
     * returns the bean and the other three bean getters return null.
     */
    public QuickMultipleEntity(int itemType, int spanSize, CelebrityRecommendBean celebrityRecommend,int s) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.celebrityRecommend = celebrityRecommend;
    }

    public QuickMultipleEntity(int itemType, int spanSize, AdvertisementBean advertisementBean,boolean s) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.advertisementBean = advertisementBean;
    }

    public QuickMultipleEntity(int itemType, int spanSize, SpecialRecommendBean specialRecommend) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.specialRecommend = specialRecommend;
    }

    /**
     * Returned to the adapter library's MultiItemEntity interface, which chooses the row layout
     * from this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public LongtermRecommendBean getLongtermRecommend() {
        return longtermRecommend;
    }

    public void setLongtermRecommend(LongtermRecommendBean longtermRecommend) {
        this.longtermRecommend = longtermRecommend;
    }

    public CelebrityRecommendBean getCelebrityRecommend() {
        return celebrityRecommend;
    }

    public void setCelebrityRecommend(CelebrityRecommendBean celebrityRecommend) {
        this.celebrityRecommend = celebrityRecommend;
    }

    public AdvertisementBean getAdvertisementBean() {
        return advertisementBean;
    }

    public void setAdvertisementBean(AdvertisementBean advertisementBean) {
        this.advertisementBean = advertisementBean;
    }

    public SpecialRecommendBean getSpecialRecommend() {
        return specialRecommend;
    }

    public void setSpecialRecommend(SpecialRecommendBean specialRecommend) {
        this.specialRecommend = specialRecommend;
    }
}
