/*
 * Shows a paged list of likes the current user has received, one row per like with the liker's
 * name, avatar, time and what was liked. Paging works as in the fans screen. initData builds the
 * adapter and sends findAllLike for page 1 with size 20, and the refresh listener reuses page and
 * isRefresh. handleMessage handles only what 0, passing the list to setListData, whose callbacks
 * move page forward.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.FindAllLikeBean;
import com.rensalor.xhr.mvp.presenter.MyMainPraisePresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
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

public class MyMainPraiseActivity extends BaseActivity<MyMainPraisePresenter> implements IView {


    /**
     * The name suggests a list, but this is a TextView; nothing in this class writes to it.
     */
    @BindView(R.id.rv_attention)
    TextView rvAttention;
    @BindView(R.id.rl_attention)
    RecyclerView rlAttention;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;


    /**
     * No extras are sent; the request carries no user id, only page and size.
     */
    public static void jumpToMyMainPraiseActivity(Activity activity) {
        Intent intent = new Intent(activity, MyMainPraiseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The adapter must exist before loadData, because a what 0 reply passes it to setListData.
        initRecyclerView();
        loadData();
    }


    /**
     * page is the next page to request, and isRefresh decides whether a reply replaces or appends.
     * The first load is a refresh of page 1.
     */
    private int page=1;
    private boolean isRefresh=true;
    private void loadData() {
        page = 1;
        // The page size "20" must match the 20 passed to setListData below.
        mPresenter.findAllLike(Message.obtain(this, "msg"), page+"","20");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // page is not advanced here. onLoadMore sends whatever page the setListData
                // callbacks left in it.
                mPresenter.findAllLike(Message.obtain(MyMainPraiseActivity.this, "msg"), page+"","20");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 in replace mode.
                isRefresh = true;
                page = 1;
                mPresenter.findAllLike(Message.obtain(MyMainPraiseActivity.this, "msg"), page+"","20");

            }

        });
    }

    private BaseQuickAdapter<FindAllLikeBean, BaseViewHolder> baseQuickAdapter;

    private void initRecyclerView() {
        rlAttention.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<FindAllLikeBean, BaseViewHolder>(R.layout.item_my_main_praise) {
            @Override
            protected void convert(BaseViewHolder helper, FindAllLikeBean item) {
                // Binds one like row: creation time, liker nickname, round avatar, and a phrase
                // chosen by getType. 2 and 3 both give "赞了你的动态", 1 gives "赞了你的小视频", and any other
                // value gives "赞了你的评论".
                TextView tvPraise = ((TextView) helper.getView(R.id.tv_praise));
                TextView tvTime = ((TextView) helper.getView(R.id.tv_time));
                ImageView ivHead = ((ImageView) helper.getView(R.id.iv_head));
                tvTime.setText(item.getCreateTime());
                helper.setText(R.id.tv_name, item.getUsernickname());
                GlideUtils.headRound(MyMainPraiseActivity.this, item.getUserheadicon(), ((ImageView) helper.getView(R.id.iv_head)));
                if (item.getType() == 2) {
                    tvPraise.setText("赞了你的动态");
                } else if (item.getType() == 3) {
                    tvPraise.setText("赞了你的动态");
                } else if (item.getType() == 1) {
                    tvPraise.setText("赞了你的小视频");
                } else {
                    tvPraise.setText("赞了你的评论");
                }
                ivHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Avatar taps open the liker's profile, using getUserId and not the like's
                        // own id.
                        MyMainCenterActivity.jumpToMyMainCenterActivity(MyMainPraiseActivity.this, item.getUserId() + "");
                    }
                });
            }
        };
        rlAttention.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    public MyMainPraisePresenter obtainPresenter() {
        return new MyMainPraisePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // This cast is unchecked; the code relies on a what 0 reply carrying a List of
                // FindAllLikeBean.
                List<FindAllLikeBean> list = (List<FindAllLikeBean>) message.obj;
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onEmptyEvent() {
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        // Each load-more event moves page on by one, so a pull-up from page 2
                        // leaves page at 3 for the next request.
                        page = page + 1;
                    }

                    @Override
                    public void onRefreshEvent() {
                        // After a refresh has loaded page 1, the next request is for page 2.
                        page = 2;
                    }

                });
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // smallLayout is null after unbind. Both finish calls run because either the refresh or
        // the load-more may be in progress.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_main_praise;
    }

    @SingleClick(800)
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }


}
