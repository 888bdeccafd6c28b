/*
 * Shows a paged list of collected shops, fetched from the presenter in pages of 20 with the fixed
 * type "1". Requests start from initData and from the refresh/load-more listener. Answers arrive
 * in handleMessage as msg.what 0 and are passed with isRefresh to setListData, whose callbacks
 * move page forward. Rows use item_my_collection_shop, but convert binds nothing onto them.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CollectionBean;
import com.rensalor.xhr.mvp.presenter.MyCollectionShopPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 功能描述： 我的收藏商铺Fragment
 */
public class MyCollectionShopFragment extends BaseFragment<MyCollectionShopPresenter> implements IView {

    /**
     * Filled by the ButterKnife binding in onCreateView and nulled by unbind, so these fields are
     * usable only while the view exists.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    Unbinder unbinder;


    /**
     * Next page to request: 1 at start and on refresh, 2 after a refresh response, then up by one
     * after each load-more response.
     */
    private int page = 1;
    /**
     * Tells handleMessage whether the current answer belongs to a refresh or a load-more; it
     * starts true, so the request from initData counts as a refresh.
     */
    private boolean isRefresh = true;
    private BaseQuickAdapter<CollectionBean, BaseViewHolder> baseQuickAdapter;


    public static MyCollectionShopFragment newInstance() {
        MyCollectionShopFragment fragment = new MyCollectionShopFragment();
        return fragment;
    }


    /**
     * 功能描述：R.layout
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_shop, container, false);
    }

    /**
     * 功能描述：初始化布局
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //1.获取收藏列表
        mPresenter.selectCollection(Message.obtain(this, "msg"), "1", page + "", "20");

        //初始化刷新控件
        initSmartRefreshLayout();

        //初始化RecyclerView控件
        initRecyclerView();
    }


    /**
     * 功能描述： 初始化刷新控件
     */
    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already holds the next page number, set by the previous response's
                // callback.
                isRefresh = false;
                mPresenter.selectCollection(Message.obtain(MyCollectionShopFragment.this, "msg"), "1", page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reset so the refresh asks for page 1 again.
                page = 1;
                mPresenter.selectCollection(Message.obtain(MyCollectionShopFragment.this, "msg"), "1", page + "", "20");
            }
        });
    }

    /**
     * 功能描述： 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));

        // convert is empty, so each row shows only what item_my_collection_shop itself contains.
        baseQuickAdapter = new BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.item_my_collection_shop) {
            @Override
            protected void convert(BaseViewHolder helper, CollectionBean item) {

            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }


    /**
     * 功能描述： 设置数据
     */
    @Override
    public void setData(Object data) {

    }


    /**
     * 功能描述： 获取对应fragment的Presenter
     */
    @Override
    public MyCollectionShopPresenter obtainPresenter() {
        return new MyCollectionShopPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 功能描述：显示进度条
     */
    @Override
    public void showLoading() {

    }

    /**
     * 功能描述：隐藏进度条
     */
    @Override
    public void hideLoading() {
        // Both finishers run because either kind of load may be in progress; the null check covers
        // calls after unbind.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    /**
     * 功能描述：提示信息
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 功能描述：处理消息
     */
    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0://1.获取收藏列表
                // Unchecked cast; a null or empty list is passed to setListData as is, since this
                // screen has no empty-state view.
                List<CollectionBean> collectionBeans = (List<CollectionBean>) msg.obj;
                // Page size 20 matches the "20" in each request. onRefreshEvent sets page to 2,
                // and onLoadMoreEvent turns 2 into 3, and so on.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, collectionBeans, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        page = 2;
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
        }
    }


    /**
     * 功能描述：创建 View 并绑定 ButterKnife
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView and smallLayout and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 功能描述： 销毁 View 时解除 ButterKnife 绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; a second unbind call would throw IllegalStateException.
        unbinder.unbind();
    }
}
