/*
 * Shows the user's collected items as a paged, pull-to-refresh list, lets each row switch its
 * collected state, and opens a detail screen when a row is tapped. initData asks the presenter for
 * page 1 of 20 with type 1, then sets up the refresh layout and builds the adapter. Replies come
 * back through handleMessage: what 0 carries a page of CollectionBean, while what 1 and 2 carry a
 * row position in arg1. The refresh listener sends page and sets isRefresh; handleMessage reads
 * isRefresh to decide whether a page replaces or extends the list, and advances page through the
 * paging callbacks. After each page, collectionBeanList points at the adapter's data, so clicks
 * and state changes index the rows on screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CollectionBean;
import com.rensalor.xhr.mvp.presenter.MyCollectionCommodityPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalMyCollectionActivity extends BaseActivity<MyCollectionCommodityPresenter> implements IView {

    Unbinder unbinder;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    /**
     * Page number sent with the next request. It starts at 1 and is set back to 1 by
     * pull-to-refresh; otherwise only the paging callbacks in handleMessage move it.
     */
    private int page = 1;
    /**
     * Read in handleMessage so BaseQuickPageListUtils knows whether the arriving page answers a
     * refresh (true) or a load-more (false).
     */
    private boolean isRefresh = true;
    LinearLayout layoutNoHttp;
    private BaseQuickAdapter<CollectionBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Sent as the type argument of the list and add requests. The row click opens the detail
     * screen only while it is 1, and nothing in this class changes it.
     */
    private int type = 1;
    /**
     * Once the first page has arrived, this refers to the adapter's own data list, so position
     * lookups in the click listener and in handleMessage cases 1 and 2 hit the rows shown. Until
     * then it is empty.
     */
    private List<CollectionBean> collectionBeanList = new ArrayList<>();

    /**
     * Starts this screen from the given activity; no extras are needed.
     */
    public static void jumpMyCollectionActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, GlobalMyCollectionActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView, smallLayout and layoutNoHttp from the content view, and wires
        // ll_back to onViewClicked.
        ButterKnife.bind(this); //绑定到butterknife
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mcyollection_global; //将layout的id提交给框架,用于显示
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // First request, sent as type "1", page "1" and size "20". It goes out before
        // initRecyclerView creates baseQuickAdapter, so handleMessage relies on both init methods
        // having run before a reply is handled.
        mPresenter.globalSelectCollection(Message.obtain(this, "msg"), type + "", page + "", "20");
        initSmartRefreshLayout();
        initRecyclerView();

    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends page unchanged; only the paging callbacks advance it. For
                // example, after a refresh sets page to 2, this asks for page 2.
                isRefresh = false;
                mPresenter.globalSelectCollection(Message.obtain(GlobalMyCollectionActivity.this, "msg"), type + "", page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reset before sending, so a refresh always asks for page 1; isRefresh set to true
                // makes the reply replace the list instead of extending it.
                page = 1;
                mPresenter.globalSelectCollection(Message.obtain(GlobalMyCollectionActivity.this, "msg"), type + "", page + "", "20");
            }


        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.item_my_collection_commodity) {
            @Override
            protected void convert(BaseViewHolder helper, CollectionBean item) {
                final ImageView ivImage = helper.getView(R.id.iv_image);
                final ImageView ivCollectState = helper.getView(R.id.iv_collect_state);
                // Thumbnail drawn with corners of 5 dp, converted to pixels for this screen's
                // density.
                GlideUtils.cornerWith11(GlobalMyCollectionActivity.this, item.getThumbnail(), ivImage, XhrCommonUtils.dp2px(GlobalMyCollectionActivity.this, 5));
                // The price is prefixed with ￥ after format2Decimal.
                helper.setText(R.id.tv_title, item.getCollectGoodsName())
                        .setText(R.id.tv_specification, item.getSortdeicription())
                        .setText(R.id.tv_activity, item.getDescription())
                        .setText(R.id.tv_tag, "￥" + XhrCommonUtils.format2Decimal(item.getCollectGoodsPrice()));

                // When isCollect() is false the row shows global_collect_icon_choose; when it is
                // true the row shows collect_icon_cancel.
                if (!item.isCollect()) {
                    ivCollectState.setImageResource(R.drawable.global_collect_icon_choose);
                } else {
                    ivCollectState.setImageResource(R.drawable.collect_icon_cancel);
                }
                ivCollectState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isCollect() is false, this sends globalDelCollection with getId();
                        // when it is true, it sends globalAddCollection with getCollectId() and
                        // type. getAdapterPosition() is passed with either request, and
                        // handleMessage cases 1 and 2 read a row position from arg1.
                        if (!item.isCollect()) {
                            mPresenter.globalDelCollection(Message.obtain(GlobalMyCollectionActivity.this, "msg"), item.getId(), helper.getAdapterPosition());
                        } else {
                            mPresenter.globalAddCollection(Message.obtain(GlobalMyCollectionActivity.this, "msg"), item.getCollectId(), type + "", helper.getAdapterPosition());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        // A row tap opens the detail screen for that item's collect id with -1, and only while
        // type is 1. position indexes collectionBeanList, which matches the adapter only after the
        // first page has been handled.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(GlobalMyCollectionActivity.this, collectionBeanList.get(position).getCollectId(), -1);
                }
            }
        });
    }

    @Override
    public MyCollectionCommodityPresenter obtainPresenter() {
        return new MyCollectionCommodityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void hideLoading() {
        // smallLayout is null after the binding is unbound. Otherwise, both calls end whichever
        // refresh or load-more spinner is running.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // obj holds one page of items. When it is null or empty, layoutNoHttp is shown;
                // otherwise it is hidden.
                collectionBeanList = (List<CollectionBean>) message.obj;
                if (collectionBeanList == null || collectionBeanList.size() == 0) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                // The page size is 20, and isRefresh chooses between replacing and appending.
                // onRefreshEvent sets page to 2 after page 1; onLoadMoreEvent adds one, so page 2
                // becomes 3 and the next load-more asks for page 3.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, collectionBeanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page += 1;
                    }

                    @Override
                    public void onRefreshEvent() {
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                // Rebinds to the adapter's data so later lookups and setCollect calls act on the
                // displayed rows rather than on just the last page.
                collectionBeanList = baseQuickAdapter.getData();
                break;
            case 1:
                // what 1 clears the collected flag of the row at arg1, and what 2 sets it. A
                // position outside the list changes nothing. For example, arg1 2 on a five-row
                // list changes only row 2. setNewData then redraws every row's icon.
                int position1 = message.arg1;
                for (int i = 0; i < collectionBeanList.size(); i++) {
                    if (position1 == i) {
                        collectionBeanList.get(i).setCollect(false);
                    }
                }
                baseQuickAdapter.setNewData(collectionBeanList);
                break;
            case 2:
                int position2 = message.arg1;
                for (int i = 0; i < collectionBeanList.size(); i++) {
                    if (position2 == i) {
                        collectionBeanList.get(i).setCollect(true);
                    }
                }
                baseQuickAdapter.setNewData(collectionBeanList);
                break;
        }
    }


    /**
     * Called by the ll_back click; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
