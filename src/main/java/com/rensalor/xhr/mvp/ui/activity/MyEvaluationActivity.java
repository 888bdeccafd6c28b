/*
 * Lists the user's comments in pages of 20, with pull-to-refresh and load-more. Every request
 * passes the page field as text. isRefresh is set just before each request and tells handleMessage
 * whether the reply starts a new list; the paging helper's callbacks then move page forward. Each
 * row shows the commenter's avatar, the product thumbnail, text fields and a grid of the comment's
 * pictures. hideLoading ends both the refresh and the load-more animations.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class MyEvaluationActivity extends BaseActivity<MyEvaluationPresenter> implements IView {
    LinearLayout llLeftClick;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    LinearLayout layoutNoHttp;
    /**
     * Number of the next page to request. It is reset to 1 on refresh and moved forward by the
     * paging callbacks in handleMessage.
     */
    private int page = 1;
    /**
     * True when the pending request is the first load or a refresh, false for a load-more;
     * handleMessage reads it.
     */
    private boolean isRefresh = true;

    public static void jumpToMyEvaluationActivity(Activity activity) {
        Intent intent = new Intent(activity, MyEvaluationActivity.class);
        activity.startActivity(intent);
    }

    private List<CommentBean> CommentBeanList = new ArrayList<>();
    private BaseQuickAdapter<CommentBean, BaseViewHolder> baseQuickAdapter;
    private GoodsCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        // The first request is sent before the refresh listener and the adapter are set up.
        // Because isRefresh starts true, its reply is handled as a refresh.
        mPresenter.searchMyOrderComment(Message.obtain(this, "msg"),
                "" + page, "20");
        initSmartRefreshLayout();
        initRecyclerView();
    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests whatever page the last onRefreshEvent or onLoadMoreEvent left in page.
                isRefresh = false;
                mPresenter.searchMyOrderComment(Message.obtain(MyEvaluationActivity.this, "msg"),
                        "" + page, "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resets to the first page so the reply replaces the list.
                page = 1;
                mPresenter.searchMyOrderComment(Message.obtain(MyEvaluationActivity.this, "msg"),
                        "" + page, "20");
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        // 设置适配器
        baseQuickAdapter = new
                BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_my_evaluation) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommentBean data) {
                        // Runs for every bound row. A new GoodsCommentAdapter is built each time
                        // from that comment's picture list and stored in the adapter field, which
                        // therefore holds the adapter of the last bound row.
                        ImageView iv_head = helper.getView(R.id.iv_head);
                        ImageView iv_commodity = helper.getView(R.id.iv_commodity);
                        NoScrollGridView rl_goods = helper.getView(R.id.rl_goods);
                        GlideUtils.headRound(MyEvaluationActivity.this, data.getUserIcon(), iv_head);
                        // The thumbnail is loaded with a last argument of 5 dp converted to pixels
                        // for this screen.
                        GlideUtils.cornerWith11(MyEvaluationActivity.this, data.getThumbnail(),
                                iv_commodity, XhrCommonUtils.dp2px(MyEvaluationActivity.this, 5f));
                        helper.setText(R.id.tv_name, data.getUserName())
                                .setText(R.id.tv_time, data.getCreateTime())
                                .setText(R.id.tv_content, data.getContent())
                                .setText(R.id.tv_title, data.getGoodName())
                                .setText(R.id.tv_money, XhrCommonUtils.format2Decimal(data.getPrice()));
                        adapter = new GoodsCommentAdapter(MyEvaluationActivity.this, data.getPicsList());
                        rl_goods.setAdapter(adapter);
                    }
                };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Bound to the left button in the layout; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_evaluation;
    }

    @Override
    public MyEvaluationPresenter obtainPresenter() {
        return new MyEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Guards against calls after the views were cleared. It stops both the refresh and the
        // load-more animation, whichever one is running.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                // Each response replaces the list with just that page. An empty or null page from a
                // refresh shows the no-data layout.
                CommentBeanList = (List<CommentBean>) msg.obj;
                // A non-empty page always hides the no-data layout, while an empty load-more page
                // leaves it as it was.
                if (CommentBeanList != null && CommentBeanList.size() != 0) {
                    layoutNoHttp.setVisibility(View.GONE);
                } else if (isRefresh) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                }

                // Hands the page to the helper with the refresh flag and a page size of 20. The
                // callbacks below keep page in step: after a refresh has shown page 1,
                // onRefreshEvent sets it to 2, and after a load-more, onLoadMoreEvent adds one, so
                // 2 becomes 3.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, CommentBeanList,
                        smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onRefreshEvent() {
                                page = 2;
                            }

                            @Override
                            public void onLoadMoreEvent() {
                                page = page + 1;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
        }
    }
}
