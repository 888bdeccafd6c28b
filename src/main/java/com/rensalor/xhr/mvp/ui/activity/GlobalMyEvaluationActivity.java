/*
 * Lists the user's own product reviews in a paged, pull-to-refresh list. Each row shows the
 * reviewer, time and text, the reviewed product, its price, and the review photos in a grid.
 * initData requests page 1 of 20 and then sets up the refresh layout and the adapter. Refresh and
 * load-more requests send page and set isRefresh. handleMessage what 0 hands each page to
 * BaseQuickPageListUtils, whose callbacks move page on. Rows are display-only, since no click
 * listeners are set.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CommentBean;
import com.rensalor.xhr.mvp.presenter.MyEvaluationPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GoodsCommentAdapter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.NoScrollGridView;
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

public class GlobalMyEvaluationActivity extends BaseActivity<MyEvaluationPresenter> implements IView {
    LinearLayout llLeftClick;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    LinearLayout layoutNoHttp;
    /**
     * Page sent with the next request. It is set back to 1 on refresh; otherwise only the paging
     * callbacks in handleMessage advance it.
     */
    private int page = 1;
    /**
     * Tells BaseQuickPageListUtils whether an arriving page replaces the list (true) or is
     * appended (false).
     */
    private boolean isRefresh = true;
    private BaseQuickAdapter<CommentBean, BaseViewHolder> baseQuickAdapter;
    private List<CommentBean> CommentBeanList = new ArrayList<>();
    /**
     * Replaced on every row bind, so it holds the grid adapter of the most recently bound row
     * only.
     */
    private GoodsCommentAdapter adapter;

    public static void jumpToMyEvaluationActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, GlobalMyEvaluationActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Sends only page "1" and size "20", with no type argument. It goes out before
        // initRecyclerView creates baseQuickAdapter, so both init methods must have run before a
        // reply is handled.
        mPresenter.globalSearchMyOrderComment(Message.obtain(this, "msg"), page + "", "20");
        initSmartRefreshLayout();
        initRecyclerView();
    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Sends page unchanged; after a refresh the callback has set it to 2, so this asks
                // for page 2.
                mPresenter.globalSearchMyOrderComment(Message.obtain(GlobalMyEvaluationActivity.this, "msg"), page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reset before sending, so a refresh always asks for page 1 and replaces the list.
                page = 1;
                mPresenter.globalSearchMyOrderComment(Message.obtain(GlobalMyEvaluationActivity.this, "msg"), page + "", "20");

            }


        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_my_evaluation) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean item) {
                //找到控件
                ImageView ivHead = helper.getView(R.id.iv_head);
                ImageView ivCommodity = helper.getView(R.id.iv_commodity);
                NoScrollGridView rlGoods = helper.getView(R.id.rl_goods);
                //赋值
                GlideUtils.headRound(GlobalMyEvaluationActivity.this, item.getUserIcon(), ivHead);
                // The avatar comes from getUserIcon through headRound, and the product thumbnail
                // gets corners of 5 dp converted to pixels.
                GlideUtils.cornerWith11(GlobalMyEvaluationActivity.this, item.getThumbnail(), ivCommodity, XhrCommonUtils.dp2px(GlobalMyEvaluationActivity.this, 5));
                // The price goes through format2Decimal with no currency prefix.
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_title, item.getGoodName())
                        .setText(R.id.tv_money, XhrCommonUtils.format2Decimal(item.getPrice()));
                // A fresh grid adapter is made on each bind from this item's photo list, so a
                // recycled row shows the current item's pictures.
                adapter = new GoodsCommentAdapter(GlobalMyEvaluationActivity.this,item.getPicsList());
                rlGoods.setAdapter(adapter);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

    }

    @Override
    public MyEvaluationPresenter obtainPresenter() {
        return new MyEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void hideLoading() {
        // smallLayout is null after unbinding. Otherwise, both calls stop whichever refresh or
        // load-more spinner is running.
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
                // obj holds one page of reviews. When it is null or empty, layoutNoHttp is shown;
                // otherwise it is hidden.
                CommentBeanList = (List<CommentBean>) message.obj;
                if (CommentBeanList == null || CommentBeanList.size() == 0) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                // The page size is 20, and isRefresh chooses between replacing and appending.
                // onRefreshEvent sets page to 2 after page 1; onLoadMoreEvent adds one, so page 2
                // becomes 3 before the next load-more.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, CommentBeanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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

                break;
        }

    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the list, refresh layout and empty-state view from the content view.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_evaluation;
    }

    /**
     * Closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
