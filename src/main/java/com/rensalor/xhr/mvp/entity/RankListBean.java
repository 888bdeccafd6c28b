/*
 * Pairs a ranking list with one separate RankBean, userRank, which this class does not require to
 * appear in rankList; both are null until set.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

public class RankListBean {

    private RankBean userRank;
    private List<RankBean> rankList;

    public List<RankBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankBean> rankList) {
        this.rankList = rankList;
    }

    public RankBean getUserRank() {
        return userRank;
    }

    public void setUserRank(RankBean userRank) {
        this.userRank = userRank;
    }


}
