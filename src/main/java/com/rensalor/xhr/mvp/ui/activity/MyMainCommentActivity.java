/*
 * Shows a paged list of comment and reply notifications that are fetched through
 * MyMainCommentPresenter in pages of 20. initData builds the RecyclerView adapter and requests
 * page 1. Results that arrive in handleMessage with what 0 are handed to BaseQuickPageListUtils
 * together with the isRefresh flag. The page and isRefresh fields are shared state: the
 * pull-to-refresh and load-more callbacks set them before each request, and the paging callbacks
 * advance page after data arrives. hideLoading ends whichever refresh or load-more animation is
 * running.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.FindActiveBean;
import com.rensalor.xhr.mvp.presenter.MyMainCommentPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * <p>
 * 类描述：评论 通知列表
 */
public class MyMainCommentActivity extends BaseActivity<MyMainCommentPresenter> implements IView {
    SmartRefreshLayout smallLayout;
    RecyclerView recyclerView;
    LinearLayout llBack;
    TextView rvAttention;

    private BaseQuickAdapter<FindActiveBean, BaseViewHolder> baseQuickAdapter;
    /**
     * The page number for the next request, sent as a string. It starts at 1 and is moved by the
     * callbacks passed to setListData.
     */
    private int page = 1;
    /**
     * Tells setListData whether the incoming list came from a refresh (true) or from a load-more
     * (false). It keeps its initial true for the first load.
     */
    private boolean isRefresh = true;


    public static void jumpToMyMainCommentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyMainCommentActivity.class));
    }

    @Override
    public MyMainCommentPresenter obtainPresenter() {
        return new MyMainCommentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_main_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The adapter must exist before loadData runs, because delivered results are handed to it
        // in handleMessage.
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        page = 1;
        // This first request is sent before the refresh and load-more listener is registered.
        mPresenter.findActive(Message.obtain(this, "msg"), page + "", "20");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is not changed here. It was already advanced by the paging callbacks:
                // after page 1 arrives, onRefreshEvent sets page to 2, so the next load-more
                // requests page 2, and each load-more delivery then increments it.
                isRefresh = false;
                mPresenter.findActive(Message.obtain(MyMainCommentActivity.this, "msg"), page + "", "20");
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resets to page 1 and marks the request as a refresh, so that onRefreshEvent
                // later sets page to 2.
                page = 1;
                mPresenter.findActive(Message.obtain(MyMainCommentActivity.this, "msg"), page + "", "20");
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<FindActiveBean, BaseViewHolder>(R.layout.item_my_main_praise) {
            @Override
            protected void convert(BaseViewHolder helper, FindActiveBean item) {
                // A replyId of 0 marks a direct comment, which is shown with the comment's time,
                // author, avatar and text. Any other value marks a reply, which uses the reply
                // fields and a different prefix label.
                if (item.getReplyId() == 0) {
                    helper
                            .setText(R.id.tv_time, item.getCommentTime())
                            .setText(R.id.tv_name, item.getCommentUserName())
                            .setText(R.id.tv_praise, "评论了你：" + item.getCommentContent());
                    GlideUtils.headRound(MyMainCommentActivity.this, item.getCommentUserAvatar(), helper.getView(R.id.iv_head));
                } else {
                    helper
                            .setText(R.id.tv_time, item.getReplyTime())
                            .setText(R.id.tv_name, item.getReplyUserName())
                            .setText(R.id.tv_praise, "回复了你：" + item.getReplyContent());
                    GlideUtils.headRound(MyMainCommentActivity.this, item.getReplyUserAvatar(), helper.getView(R.id.iv_head));
                }


            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The layout field is null whenever the views are not bound, so it is checked before
        // ending both animations.
        if(smallLayout != null){
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // message.obj is cast unchecked to List<FindActiveBean>. A list of another element
                // type would only fail when its items are read.
                List<FindActiveBean> listBeans = (List<FindActiveBean>) message.obj;
                // The 20 matches the page size string sent with every findActive request.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, listBeans, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
     * The annotation drops repeated taps that come within 800 ms. The back view's binding calls
     * this method to close the screen.
     */
    @SingleClick(800)
    public void onViewClicked() {
        finish();
    }
}
