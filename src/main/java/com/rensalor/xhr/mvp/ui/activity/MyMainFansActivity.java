/*
 * Shows a paged list of a user's fans and lets the viewer follow or unfollow each one from its
 * row. initData reads the target user from the launching intent, builds the adapter and sends the
 * first request for page 1. Presenter replies come back through handleMessage. What 0 fills or
 * extends the list. What 1 to 4 change one row's follow state, using arg1 as the row position and
 * arg2 as a guard. The page and isRefresh fields are shared by the refresh listener, the row taps
 * and the reply handler, so the next request uses the page the last reply left.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.presenter.MyMainFansPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyMainFansActivity extends BaseActivity<MyMainFansPresenter> implements IView {


    /**
     * The name suggests a list, but this is the title TextView; getIntentData writes the userName
     * extra into it.
     */
    @BindView(R.id.rv_attention)
    TextView rvAttention;
    @BindView(R.id.rl_attention)
    RecyclerView rlAttention;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;


    /**
     * Puts both values under the keys "userId" and "userName", which getIntentData reads back. A
     * null or empty userId makes the screen show the logged-in user's fans.
     */
    public static void jumpToMyMainFansActivity(Activity activity, String userId, String userName) {
        Intent intent = new Intent(activity, MyMainFansActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Order matters here. userId must be set before loadData sends it, and the adapter must
        // exist before a what 0 reply reaches setListData.
        getIntentData();
        initRecyclerView();
        loadData();
    }

    private void getIntentData() {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // With no userId extra, the list falls back to the logged-in user's own id, turned into a
        // String.
        if (TextUtils.isEmpty(userId)){
            userId=""+ XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId();
        }
        rvAttention.setText(userName);
    }

    /**
     * page is the next page number to request, and isRefresh tells setListData whether a reply
     * replaces or appends. Both start as a fresh load of page 1.
     */
    private int page=1;
    private boolean isRefresh=true;
    private String userId;
    private String userName;
    private void loadData() {
        page = 1;
        // The first request is sent with page "1" and size "20". That size must match the 20
        // passed to setListData in handleMessage.
        mPresenter.searchMyFans(Message.obtain(this, "msg"), page+"","20",userId);
        // The listener is attached only after the first request, so that request does not go
        // through onRefresh.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not advanced here. onLoadMore asks for whatever page the setListData
                // callbacks left. For example, after onRefreshEvent set it to 2, the next pull-up
                // asks for page 2.
                isRefresh = false;
                mPresenter.searchMyFans(Message.obtain(MyMainFansActivity.this, "msg"), page+"","20",userId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Switching back to refresh mode and page 1 makes the reply replace the list
                // instead of appending to it.
                isRefresh = true;
                page = 1;
                mPresenter.searchMyFans(Message.obtain(MyMainFansActivity.this, "msg"), page+"","20",userId);

            }

        });
    }

    /**
     * Shared by convert, the tap handlers and handleMessage; the row updates for what 1 to 4 index
     * into its data.
     */
    private BaseQuickAdapter<AnotherBean, BaseViewHolder> baseQuickAdapter;

    private void initRecyclerView() {
        rlAttention.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<AnotherBean, BaseViewHolder>(R.layout.item_my_main_attention) {
            @Override
            protected void convert(BaseViewHolder helper, AnotherBean item) {
                // Binds one fan row: nickname, round avatar, and a follow label and background
                // chosen by getEachother. 2 shows "已关注" and 3 shows "互相关注", both on the gray
                // shape; any other value shows "关注" on the pink selector.
                TextView tvType = ((TextView) helper.getView(R.id.tv_type));
                ImageView ivHead = ((ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, item.getNickname());
                helper.addOnClickListener(R.id.tv_type);
                GlideUtils.headRound(MyMainFansActivity.this, item.getHeadicon(), ((ImageView) helper.getView(R.id.iv_head)));
                if (item.getEachother() == 2) {
                    tvType.setText("已关注");
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else if (item.getEachother() == 3) {
                    tvType.setText("互相关注");
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else {
                    tvType.setText("关注");
                    tvType.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                }
                // The tap action depends on the current state: 3 calls cancelFollowUser3, 2 calls
                // cancelFollowUser2, 1 calls followUser3, and any other value calls followUser2.
                // The layout position goes along so that the reply's arg1 can find this row.
                tvType.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (item.getEachother() == 3) {
                            mPresenter.cancelFollowUser3(Message.obtain(MyMainFansActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition());
                        } else if (item.getEachother() == 2) {
                            mPresenter.cancelFollowUser2(Message.obtain(MyMainFansActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition());
                        } else if (item.getEachother() == 1) {
                            mPresenter.followUser3(Message.obtain(MyMainFansActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition(), item.getEachother());
                        } else {
                            mPresenter.followUser2(Message.obtain(MyMainFansActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition(), item.getEachother());
                        }
                    }
                });
                ivHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Tapping the avatar opens that fan's profile screen, using the item id as
                        // a String.
                        MyMainCenterActivity.jumpToMyMainCenterActivity(MyMainFansActivity.this, item.getId() + "");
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
    public MyMainFansPresenter obtainPresenter() {
        return new MyMainFansPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // AnotherBean in obj.
                List<AnotherBean> list = (List<AnotherBean>) message.obj;
                // setListData receives isRefresh and the page size of 20, and reports back through
                // these callbacks. Only onLoadMoreEvent and onRefreshEvent move page.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onEmptyEvent() {
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        page = page + 1;
                    }

                    @Override
                    public void onRefreshEvent() {
                        // After a refresh has loaded page 1, the next page to ask for is 2.
                        page = 2;
                    }

                });
                break;
            // Example: a tap on a row in state 3 calls cancelFollowUser3 with that row's position.
            // A what 1 reply with arg1 set to that position turns it into state 1, so it shows
            // "关注" and its next tap calls followUser3. notifyItemChanged redraws only that row.
            case 1:
                baseQuickAdapter.getData().get(message.arg1).setEachother(1);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 2:
                baseQuickAdapter.getData().get(message.arg1).setEachother(0);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 3:
                // Applies only when arg2 is 1, the state value that followUser3 passes. The row
                // then becomes 3, mutual.
                if (message.arg2 == 1) {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(3);
                    baseQuickAdapter.notifyItemChanged(message.arg1);
                }
                break;
            case 4:
                // Applies only when arg2 is 0. followUser2 passes the row's state, which can be
                // anything other than 1, 2 or 3, so other states leave the row unchanged.
                if (message.arg2 == 0) {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(2);
                    baseQuickAdapter.notifyItemChanged(message.arg1);
                }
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
        // The null check covers a call after unbind has cleared smallLayout. Both finish calls run
        // because either a refresh or a load-more may still be active.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_main_fans;
    }

    @SingleClick(800)
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }


}
