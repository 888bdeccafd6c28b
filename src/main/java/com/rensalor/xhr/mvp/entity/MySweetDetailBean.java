/*
 * Read-only ledger record: totals gained and used as text, plus rows as dataListBean items, each
 * with a title, signed amount, remark, time and icon.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * Reply of sweetDetail: the 汤圆 ledger with the totals gained and used (汤圆明细).
 */
public class MySweetDetailBean {

    private String getSweet;    //获得
    private String useSweet;    //使用
    private List<dataListBean> dataList;

    public String getGetSweet() {
        return getSweet;
    }

    public String getUseSweet() {
        return useSweet;
    }

    public List<dataListBean> getDataList() {
        return dataList;
    }

    public static class dataListBean {
        private String title;
        /**
         * The sign gives the direction: 8 is a gain of 8 and -3 is a use of 3. An amount of 0
         * counts as neither.
         */
        private int sweetNum;       //正数为获得，负数为使用
        private String remark;
        private String addTime;
        private String icon;

        public String getTitle() {
            return title;
        }

        public int getSweetNum() {
            return sweetNum;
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
