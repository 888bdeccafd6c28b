/*
 * Applies one page of loaded data to a list adapter and a SmartRefreshLayout, and decides whether
 * more pages can be loaded. Each method uses isRefrsh to choose between replacing the data on
 * refresh and appending it on load more. A page smaller than pageSize is treated as the last one.
 * Three variants fill a BaseQuickAdapter themselves, while setOriginalAdapterData never writes to
 * its plain RecyclerView.Adapter and only signals its callback. The layout and callbacks may be
 * null throughout.
 */
package com.rensalor.xhr.utils;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseQuickPageListUtils {

    /**
     * @param isRefrsh     是否刷新或者上拉  true刷新，false上拉
     * @param adapter      适配器
     * @param list         返回数据
     * @param refreshLayou 空间适配刷新对象
     * @param callBack     界面回调
     */
    public static void setListData(boolean isRefrsh, int pageSize, BaseQuickAdapter adapter, List list, SmartRefreshLayout refreshLayou, OnNextPageListener callBack) {
        // A null adapter returns at once and leaves the refresh layout and callbacks untouched.
        if (adapter == null) {
            return;
        }

        // Null and empty lists are handled alike. An empty refresh clears the list and turns load
        // more off. An empty load more marks the footer as having no more data and still fires
        // onLoadMoreEvent.
        if (list == null || list.size() < 1) {
            if (isRefrsh) {
                if (callBack!=null) {
                    callBack.onEmptyEvent();
                }
                if (refreshLayou != null) {
                    refreshLayou.setEnableLoadMore(false);
                }
                adapter.setNewData(new ArrayList());
            } else {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
                if (callBack!=null) {
                    callBack.onLoadMoreEvent();
                }
            }
            return;
        }

        // A non-empty refresh re-enables load more and clears any earlier no-more-data flag,
        // because a previous page may have ended the list. Only then does it replace the data and
        // call back.
        if (isRefrsh) {
            if (refreshLayou != null) {
                refreshLayou.setEnableLoadMore(true);
                refreshLayou.resetNoMoreData();
            }

            adapter.setNewData(list);
            if (callBack!=null) {
                callBack.onRefreshEvent();
            }

            if (list.size() < pageSize) {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            adapter.addData(list);
            if (callBack!=null) {
                callBack.onLoadMoreEvent();
            }
        }

        // Applies to both branches. With pageSize 10, a page of 7 marks no more data, while a page
        // of 10 leaves load more open.
        if (list.size() < pageSize) {
            if (refreshLayou != null) {
                refreshLayou.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * @param isRefrsh     是否刷新或者上拉  true刷新，false上拉
     * @param adapter      原生适配器
     * @param list         返回数据
     * @param refreshLayou 空间适配刷新对象
     * @param callBack     界面回调，adapter 的数据需在回调中自行处理
     */
    public static void setOriginalAdapterData(boolean isRefrsh, int pageSize, RecyclerView.Adapter adapter, List list, SmartRefreshLayout refreshLayou, OnOriginalNextPageListener callBack) {
        // Follows the same flow as setListData, but the adapter is only null-checked. The
        // callbacks must update its data themselves, and an empty refresh fires only
        // onOriginalEmptyEvent.
        if (adapter == null) {
            return;
        }

        if (list == null || list.size() < 1) {
            if (isRefrsh) {
                if (callBack!=null) {
                    callBack.onOriginalEmptyEvent();
                }
                if (refreshLayou != null) {
                    refreshLayou.setEnableLoadMore(false);
                }
            } else {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
                if (callBack!=null) {
                    callBack.onOriginalLoadMoreEvent();
                }
            }
            return;
        }

        if (isRefrsh) {
            if (refreshLayou != null) {
                refreshLayou.setEnableLoadMore(true);
                refreshLayou.resetNoMoreData();
            }

            if (callBack!=null) {
                callBack.onOriginalRefreshEvent();
            }

            if (list.size() < pageSize) {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (callBack!=null) {
                callBack.onOriginalLoadMoreEvent();
            }
        }

        if (list.size() < pageSize) {
            if (refreshLayou != null) {
                refreshLayou.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * 瀑布流数据处理
     *
     * @param isRefrsh     是否刷新或者上拉  true刷新，false上拉
     * @param adapter      适配器
     * @param list         返回数据
     * @param refreshLayou 空间适配刷新对象
     * @param callBack     界面回调
     */
    public static void WaterFallsData(boolean isRefrsh, int pageSize, BaseQuickAdapter adapter, List list, SmartRefreshLayout refreshLayou, OnNextPageListener callBack) {
        if (adapter == null) {
            return;
        }

        if (list == null || list.size() < 1) {
            if (isRefrsh) {
                if (callBack!=null) {
                    callBack.onEmptyEvent();
                }
                if (refreshLayou != null) {
                    refreshLayou.setEnableLoadMore(false);
                }
                adapter.setNewData(new ArrayList());
            } else {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
                if (callBack!=null) {
                    callBack.onLoadMoreEvent();
                }
            }
            return;
        }

        if (isRefrsh) {
            if (refreshLayou != null) {
                refreshLayou.setEnableLoadMore(true);
                refreshLayou.resetNoMoreData();
            }

            adapter.setNewData(list);
            if (callBack!=null) {
                callBack.onRefreshEvent();
            }

            if (list.size() < pageSize) {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Inserts the page at the current item count, so with 20 items loaded the new page
            // starts at position 20. Apart from this, the method matches setListData.
            adapter.addData(adapter.getData().size(), list);
            if (callBack!=null) {
                callBack.onLoadMoreEvent();
            }
        }

        if (list.size() < pageSize) {
            if (refreshLayou != null) {
                refreshLayou.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 没有分页回调的数据处理
     *
     * @param isRefrsh     是否刷新或者上拉  true刷新，false上拉
     * @param adapter      适配器
     * @param list         返回数据
     * @param refreshLayou 空间适配刷新对象
     * @param callBack     界面回调
     */

    public static void setListSizeData(boolean isRefrsh, int pageSize, BaseQuickAdapter adapter, List list, SmartRefreshLayout refreshLayou, OnPageSizeListener callBack) {
        if (adapter == null) {
            return;
        }

        // This variant has no refresh or load-more callbacks. An empty load more only changes the
        // footer, and an empty refresh calls onEmptyEvent and nothing else.
        if (list == null || list.size() < 1) {
            if (isRefrsh) {
                if (callBack!=null) {
                    callBack.onEmptyEvent();
                }
                if (refreshLayou != null) {
                    refreshLayou.setEnableLoadMore(false);
                }
                adapter.setNewData(new ArrayList());
            } else {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
            }
            return;
        }

        if (isRefrsh) {
            if (refreshLayou != null) {
                refreshLayou.setEnableLoadMore(true);
                refreshLayou.resetNoMoreData();
            }

            adapter.setNewData(list);

            if (list.size() < pageSize) {
                if (refreshLayou != null) {
                    refreshLayou.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            adapter.addData(list);
        }

        if (list.size() < pageSize) {
            if (refreshLayou != null) {
                refreshLayou.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * Used by setListData and WaterFallsData. onRefreshEvent follows a non-empty refresh,
     * onLoadMoreEvent follows every load more whether empty or not, and onEmptyEvent follows an
     * empty refresh.
     */
    public interface OnNextPageListener {
        void onRefreshEvent();

        void onLoadMoreEvent();

        void onEmptyEvent();
    }

    /**
     * Used by setOriginalAdapterData with the same timing as OnNextPageListener. Here the
     * implementer also owns the adapter update.
     */
    public interface OnOriginalNextPageListener {
        void onOriginalRefreshEvent();

        void onOriginalLoadMoreEvent();

        void onOriginalEmptyEvent();
    }

    /**
     * Used by setListSizeData, which reports only an empty refresh.
     */
    public interface OnPageSizeListener {
        void onEmptyEvent();
    }
}
