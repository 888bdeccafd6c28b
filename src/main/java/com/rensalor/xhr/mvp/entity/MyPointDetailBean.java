/*
 * Read-only page of the points ledger. It holds the totals gained, used and frozen as text, the
 * soon-to-expire count as an int, and the ledger rows as dataListBean items.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * One page of the points ledger with the running totals.
 */
public class MyPointDetailBean {

    /**
     * Because the field is named getPoint, its getter is getGetPoint.
     */
    private String getPoint;    //获得
    private String usePoint;    //使用
    private String djPoint;     //冻结
    private int jjgqPoint;      //7日内即将过期
    private List<dataListBean> dataList;

    public String getGetPoint() {
        return getPoint;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public String getDjPoint() {
        return djPoint;
    }

    public int getJjgqPoint() {
        return jjgqPoint;
    }

    public List<dataListBean> getDataList() {
        return dataList;
    }

    public static class dataListBean {
        private String title;
        /**
         * The sign carries the direction: 20 is a gain of 20 and -15 is a use of 15. A display can
         * show Math.abs of the value next to the matching label.
         */
        private int pointNum;       //正数为获得，负数为使用
        private String remark;
        private String addTime;
        private String icon;

        public String getTitle() {
            return title;
        }

        public int getPointNum() {
            return pointNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getIcon() {
            return icon;
        }
    }
}
