/*
 * Shows a product's comments as a paged list with pull-to-refresh and load-more. The product id
 * comes from the launch extra, and every request goes through requestListData with a page size of
 * 20. Results arrive in handleMessage, where isRefresh decides whether they replace the list or
 * extend it. Here page holds the next page to fetch: it is 1 for the first request, becomes 2
 * after a refresh result, and goes up by one after each load-more result.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodCommentBean;
import com.rensalor.xhr.mvp.presenter.GoodsCommentPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GoodsCommentAdapter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 全局商品评论界面
 */
public class GlobalGoodsCommentActivity extends BaseActivity<GoodsCommentPresenter> implements IView {

    @BindView(R.id.rl_v)
    RelativeLayout rlV;
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.small_layout)
    SmartRefreshLayout small_layout;
    /**
     * adapter is reassigned for every row that has pictures, so it refers to the grid adapter of
     * the last row bound.
     */
    private BaseQuickAdapter<GoodCommentBean, BaseViewHolder> baseQuickAdapter;
    private int page = 1;
    private boolean isRefresh = true;
    private GoodsCommentAdapter adapter;
    /**
     * Read from the launch extra and sent with every request.
     */
    private String goodId;

    /**
     * Passes only the product id; initData reads it back under the same key.
     */
    public static void jumpToGoodsCommentActivity(Activity activity, String goodId) {
        Intent intent = new Intent(activity, GlobalGoodsCommentActivity.class);
        intent.putExtra("goodId", goodId);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        goodId = getIntent().getStringExtra("goodId");
        initRecyclerView();
        initRefreshLayout();
        // page is still 1 and isRefresh is true, so the first result is handled as a refresh.
        requestListData(page);
    }

    private void initRefreshLayout() {
        small_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Requests page itself rather than page + 1, because page already names the next
                // page; after the first result it is 2, so the first load-more fetches page 2.
                requestListData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Fetches page 1; handleMessage then sets page to 2 for the next load-more.
                requestListData(1);
            }
        });
    }

    private void requestListData(int page){
        // "20" matches the page size given to setListData in handleMessage.
        mPresenter.globalGoodsCommentList(Message.obtain(this, "msg"), goodId, page + "","20");
    }

    private void initRecyclerView() {
        rlComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<GoodCommentBean, BaseViewHolder>(R.layout.item_good_comment) {
            @Override
            protected void convert(BaseViewHolder helper, GoodCommentBean item) {
                // recycled rows must not keep the previous comment's pictures
                helper.getView(R.id.rl_goods).setVisibility(View.GONE);
                // The brackets are removed and the text is split on commas, so "[a.jpg,b.jpg]"
                // becomes two entries. split always returns at least one element, so the second
                // test is what rejects "[]", which would otherwise give one empty entry.
                if (!TextUtils.isEmpty(item.getPics())) {
                    List<String> list = new ArrayList<>();
                    list = Arrays.asList(item.getPics().replace("[", "").replace("]", "").split(","));
                    if (list.size() > 0 && !TextUtils.isEmpty(item.getPics().replace("[", "").replace("]", ""))) {
                        NoScrollGridView noScrollGridView = helper.getView(R.id.rl_goods);
                        noScrollGridView.setVisibility(View.VISIBLE);
                        // Each row gets its own GoodsCommentAdapter over that row's picture list.
                        adapter = new GoodsCommentAdapter(GlobalGoodsCommentActivity.this, list);
                        noScrollGridView.setAdapter(adapter);
                    }
                }
                helper.setText(R.id.tv_good_comment_content, item.getContent());
                GlideUtils.headRound(GlobalGoodsCommentActivity.this, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_good_comment_avator));
                helper.setText(R.id.tv_good_comment_nick, item.getUserName());
                helper.setText(R.id.tv_good_comment_time, item.getCreateTime());
            }
        };
        rlComment.setAdapter(baseQuickAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both indicators, whichever one started; the null check covers a call made after
        // the views are unbound.
        if (small_layout != null) {
            small_layout.finishRefresh();
            small_layout.finishLoadMore();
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
        // Only what 0 carries a comment list; any other code is ignored.
        switch (message.what) {
            case 0:
                List<GoodCommentBean> items = (List<GoodCommentBean>) message.obj;
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, items, small_layout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        // Page 1 has just been shown, so the next load-more fetches page 2.
                        page = 2;
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        // Each appended page moves the next page to fetch up by one, for example
                        // from 2 to 3.
                        page++;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);;
        // Binds the fields and the back handler through GlobalGoodsCommentActivity_ViewBinding,
        // using the window's decor view as the search root.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public GoodsCommentPresenter obtainPresenter() {
        return new GoodsCommentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
