/*
 * Puts one page of results into a BaseQuickAdapter and updates the SmartRefreshLayout load-more
 * state to match. isListRefrsh chooses between replacing the list and appending to it. dataSize is
 * the page size: a page with fewer rows than that marks the list as having no more data. An empty
 * refresh clears the list, turns load-more off and calls the listener.
 */
package com.rensalor.xhr.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表数据填充，并根据返回条数控制加载更多状态
 */
public class ListUtil {
    /**
     * Called only when a refresh returns a null or empty list. An empty load-more page does not
     * call it.
     */
    public interface OnNextPageListener {
        void onEmptyEvent();
    }

    public static void setListData(boolean isListRefrsh, int dataSize, BaseQuickAdapter mAdapter, List listData
            , SmartRefreshLayout mRefreshLayout, OnNextPageListener nextListener) {
        // With no adapter nothing happens, and the refresh layout is not updated either.
        if (mAdapter == null) {
            return;
        }
        if (listData == null || listData.size() < 1) {
            if (isListRefrsh) {
                if(nextListener != null){
                    nextListener.onEmptyEvent();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // The adapter gets an empty list rather than null, so it stays usable for the next
                // refresh.
                mAdapter.setNewData(new ArrayList<Object>());
            } else {
                // An empty load-more page marks the end, so no further page is requested.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (isListRefrsh) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableLoadMore(true);
                    // Clears a no-more-data state left by earlier paging; without this, load-more
                    // would stay stopped after the refresh.
                    mRefreshLayout.resetNoMoreData();
                }
                mAdapter.setNewData(listData);
                // For example, with dataSize 10, a refresh that returns 7 rows shows those 7 and
                // marks no more data.
                if (listData.size() < dataSize) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                mAdapter.addData(listData);
            }
            // For a load-more, a full page of 10 rows keeps loading possible, and a page of 9 rows
            // marks the end.
            if (listData.size() < dataSize) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
