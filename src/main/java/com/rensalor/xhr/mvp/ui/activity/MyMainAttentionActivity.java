/*
 * Shows a paged list of users, each row with a follow-state button and an avatar that opens that
 * user's page. initData reads the user id from the intent, builds the adapter, requests page 1
 * through the presenter and installs the pull-to-refresh and load-more listener. Results and
 * follow changes come back as Messages to handleMessage. That method feeds list pages to
 * BaseQuickPageListUtils and patches one row's relation state by position. The page and isRefresh
 * fields are shared between the listeners and handleMessage, and they decide which page is asked
 * for next.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.presenter.MyMainAttentionPresenter;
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

/**
 * 关注
 */
public class MyMainAttentionActivity extends BaseActivity<MyMainAttentionPresenter> implements IView {

    @BindView(R.id.rv_attention)
    TextView rvAttention;
    @BindView(R.id.rl_attention)
    RecyclerView rlAttention;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<AnotherBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Next page to request. It starts at 1 and is reset to 1 on refresh. The page callbacks in
     * handleMessage set it to 2 or increment it, so load-more asks for the page after the last one
     * shown.
     */
    private int page = 1;
    /**
     * Passed to setListData as the refresh flag: true for the first load and for pull-to-refresh,
     * false for load-more.
     */
    private boolean isRefresh = true;
    private String userId;
    private String userName;

    /**
     * Starts this screen for the user with the given id. A null or empty id makes it fall back to
     * the logged-in user, and userName becomes the header text.
     */
    public static void jumpToMyMainAttentionActivity(Activity activity, String id, String userName) {
        Intent intent = new Intent(activity, MyMainAttentionActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_main_attention;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        getIntentData();
        initRecyclerView();
        loadData();
    }

    private void getIntentData() {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // Without an id the list is for the logged-in user, whose numeric id is turned into a
        // string by concatenation.
        if (TextUtils.isEmpty(userId)) {
            userId = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "";
        }
        rvAttention.setText(userName);
    }

    private void loadData() {
        page = 1;
        // The page size "20" sent here should stay equal to the 20 passed to setListData in
        // handleMessage, so both sides agree on the page length.
        mPresenter.searchMyAllows(Message.obtain(this, "msg"), page + "", "20", userId);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which handleMessage already advanced.
                // For example, after a refreshed first page, page is 2, so this asks for page 2.
                isRefresh = false;
                mPresenter.searchMyAllows(Message.obtain(MyMainAttentionActivity.this, "msg"), page + "", "20", userId);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts at page 1 so the list is rebuilt from the top.
                page = 1;
                mPresenter.searchMyAllows(Message.obtain(MyMainAttentionActivity.this, "msg"), page + "", "20", userId);

            }
        });
    }

    private void initRecyclerView() {
        rlAttention.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<AnotherBean, BaseViewHolder>(R.layout.item_my_main_attention) {
            @Override
            protected void convert(BaseViewHolder helper, AnotherBean item) {
                TextView tvType = helper.getView(R.id.tv_type);
                ImageView ivHead = helper.getView(R.id.iv_head);
                helper.setText(R.id.tv_name, item.getNickname());
                helper.addOnClickListener(R.id.tv_type);
                GlideUtils.headRound(MyMainAttentionActivity.this, item.getHeadicon(), (ImageView) helper.getView(R.id.iv_head));

                // eachother drives both the label and the click action. 2 shows followed and 3
                // shows mutual; any other value, including 0 and 1, shows the pink follow button.
                if (item.getEachother() == 2) { //返回0是未关注, 返回2是已关注
                    tvType.setText("已关注");
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));

                } else if (item.getEachother() == 3) {

                    tvType.setText("互相关注");
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else {
                    tvType.setText("关注");
                    tvType.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                }

                // The listener reads eachother and the row position at click time, so a row
                // patched by handleMessage picks the matching presenter call on the next click. 3
                // and 2 unfollow, while 1 and every other value follow, with the current state
                // passed along.
                tvType.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (item.getEachother() == 3) {
                            mPresenter.cancelFollowUser3(Message.obtain(MyMainAttentionActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition());
                        } else if (item.getEachother() == 2) {
                            mPresenter.cancelFollowUser2(Message.obtain(MyMainAttentionActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition());
                        } else if (item.getEachother() == 1) {
                            mPresenter.followUser3(Message.obtain(MyMainAttentionActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition(), item.getEachother());
                        } else {
                            mPresenter.followUser2(Message.obtain(MyMainAttentionActivity.this, "msg"), item.getId() + "", helper.getLayoutPosition(), item.getEachother());
                        }
                    }
                });
                ivHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The avatar opens the tapped user's own page, passing the id as a string.
                        MyMainCenterActivity.jumpToMyMainCenterActivity(MyMainAttentionActivity.this, item.getId() + "");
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
    public MyMainAttentionPresenter obtainPresenter() {
        return new MyMainAttentionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers the field being cleared by unbind. Both the refresh and load-more
        // indicators are stopped because either one may be running.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries a page of AnotherBean. Values 1 to 4 carry the changed row position in
        // arg1, set that row's eachother and redraw only that row.
        switch (message.what) {
            case 0:
                List<AnotherBean> list = (List<AnotherBean>) message.obj;
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        // After a refreshed first page, the next load-more must ask for page 2.
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
            case 1://取消关注
                // Drops the row to 1, which still shows the follow button and makes the next click
                // call followUser3.
                baseQuickAdapter.getData().get(message.arg1).setEachother(1);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 2://取消关注
                // Resets the row to 0, the plain not-followed state whose click calls followUser2.
                baseQuickAdapter.getData().get(message.arg1).setEachother(0);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 3://关注了
                // Only an arg2 of 1 raises the row to mutual (3), matching state 1, whose click
                // calls followUser3. Any other arg2 leaves the row unchanged.
                if (message.arg2 == 1) {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(3);
                    baseQuickAdapter.notifyItemChanged(message.arg1);
                }
                break;
            case 4:
                // Only an arg2 of 0 marks the row as followed (2), matching the 0 state whose
                // click leads to followUser2.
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
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the three @BindView fields and hooks ll_back to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The back button closes the screen. SingleClick(800) is applied so repeated taps within that
     * window are collapsed.
     */
    @SingleClick(800)
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
