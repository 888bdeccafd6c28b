/*
 * Shows two lists built from one paged friend-list request, the entries from getInviterMe and
 * those from getMyfriend, and lets the user follow or unfollow any row. loadData asks
 * MyFriendPresenter for pageNum with a page size of 10, and the reply arrives in handleMessage
 * with what 0, which replaces the first list and appends to the second through the shared
 * myFriendList. Follow and unfollow taps send the row position, its current state and a list flag
 * to the presenter. The replies (what 2 and 1) update that row's state and redraw only that row.
 * Pull to refresh restarts at page 1, and pulling up loads the next page.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.FriendListBean;
import com.rensalor.xhr.mvp.presenter.MyFriendPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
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

public class MyFriendActivity extends BaseActivity<MyFriendPresenter> implements IView {
    RecyclerView rvMyReferences;
    RecyclerView rvMyRecommendOthers;
    SmartRefreshLayout smallLayout;
    LinearLayout layoutNoHttp;
    LinearLayout llBackClick;
    TextView tvTitle;
    LinearLayout llMyReferences;
    LinearLayout llMyRecommendOthers;
    /**
     * Adapter for the getInviterMe list; handleMessage replaces its whole data set on every page
     * reply.
     */
    private BaseQuickAdapter<FriendListBean.InviterMeBean, BaseViewHolder> rvMyReferencesAdapter;
    private BaseQuickAdapter<FriendListBean.MyfriendBean, BaseViewHolder> rvMyRecommendOthersAdapter;
    /**
     * Accumulates getMyfriend entries across pages; it is cleared only on refresh and is handed
     * back to the second adapter after each append.
     */
    List<FriendListBean.MyfriendBean> myFriendList;
    /**
     * One-based page sent to the presenter: refresh sets it to 1 and load more adds one, so after
     * two pull-ups it is 3.
     */
    int pageNum = 1;
    private boolean isRefresh = true;

    /**
     * 跳入我的好友界面
     *
     * @param activity 当前界面
     */
    public static void jumpToMyFriendActivity(Activity activity) {
        // Starts the screen with no extras; everything it shows is fetched by loadData.
        Intent intent = new Intent(activity, MyFriendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myFriendList = new ArrayList<>();
        loadData();
        initSmartRefreshLayout();
        initRecyclerView();

    }

    private void loadData() {
        // Page size is fixed at "10", and the page number is sent as a string.
        mPresenter.myFriendList(Message.obtain(this,"msg"),
                "10",String.valueOf(pageNum));
    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                myFriendList.clear();
                // Redraws the emptied list at once, so old rows are not shown while page 1 is
                // loading.
                rvMyRecommendOthersAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        XhrCommonUtils.setStatusBarMode(MyFriendActivity.this, 1);
        //我的推荐人
        rvMyReferences.setLayoutManager(new LinearLayoutManager(MyFriendActivity.this, LinearLayoutManager.VERTICAL, false));
        rvMyReferencesAdapter = new BaseQuickAdapter<FriendListBean.InviterMeBean, BaseViewHolder>(R.layout.item_my_friend) {

            @Override
            protected void convert(BaseViewHolder helper, FriendListBean.InviterMeBean item) {
                //基本数据
                ImageView ivHead = helper.getView(R.id.iv_head);
                TextView tvState = helper.getView(R.id.tv_state);
                GlideUtils.headRound(MyFriendActivity.this, item.getHeadicon(), ivHead);
                // The ID line is "ID:" followed by the card number, so card number 123 shows as
                // "ID:123".
                helper.setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_id, "ID:" + item.getCardNo());
                //是否关注的逻辑
                switch (item.getEachother()) {
                    case 0:
                        tvState.setText("关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                        break;
                    case 1:
                        tvState.setText("关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                        break;
                    case 2:
                        tvState.setText("已关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_grey));
                        break;
                    case 3:
                        tvState.setText("互相关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_grey));
                        break;
                }
                //个人中心界面
                ivHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        MyMainCenterActivity.jumpToMyMainCenterActivity(MyFriendActivity.this, item.getId() + "");
                    }
                });
                //处理关注逻辑 关注或者取消关注
                tvState.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // States 2 and 3 count as already followed, so a tap unfollows; 0, 1 or
                        // any other value follows. The trailing 1 marks this list so handleMessage
                        // can find the row in the right adapter.
                        if (item.getEachother() == 2 || item.getEachother() == 3) {
                            //取消关注
                            mPresenter.cancelFollowUser(Message.obtain(MyFriendActivity.this, "msg"),
                                    item.getId() + "", helper.getAdapterPosition(), item.getEachother(),1);
                        } else {
                            //关注
                            mPresenter.followUser(Message.obtain(MyFriendActivity.this, "msg"),
                                    item.getId() + "", helper.getAdapterPosition(), item.getEachother(),1);
                        }
                    }
                });
            }
        };
        rvMyReferences.setAdapter(rvMyReferencesAdapter);


        //我推荐的人
        rvMyRecommendOthers.setLayoutManager(new LinearLayoutManager(MyFriendActivity.this, LinearLayoutManager.VERTICAL, false));
        // Same row layout and state rules as the first adapter, but its follow calls pass 0 as the
        // list flag.
        rvMyRecommendOthersAdapter = new BaseQuickAdapter<FriendListBean.MyfriendBean, BaseViewHolder>(R.layout.item_my_friend) {
            @Override
            protected void convert(BaseViewHolder helper, FriendListBean.MyfriendBean item) {

                //基本数据
                ImageView ivHead = helper.getView(R.id.iv_head);
                TextView tvState = helper.getView(R.id.tv_state);
                GlideUtils.headRound(MyFriendActivity.this, item.getHeadicon(), ivHead);
                helper.setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_id, "ID:" + item.getCardNo());
                //是否关注的逻辑
                switch (item.getEachother()) {
                    case 0:
                        tvState.setText("关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                        break;
                    case 1:
                        tvState.setText("关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                        break;
                    case 2:
                        tvState.setText("已关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_grey));
                        break;
                    case 3:
                        tvState.setText("互相关注");
                        tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_grey));
                        break;
                }
                //个人中心界面
                ivHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        MyMainCenterActivity.jumpToMyMainCenterActivity(MyFriendActivity.this, item.getId() + "");
                    }
                });
                //处理关注逻辑 关注或者取消关注
                tvState.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Passes the current state so the reply can pick the new one, and 0 so
                        // handleMessage updates this adapter.
                        if (item.getEachother() == 2 || item.getEachother() == 3) {
                            //取消关注
                            mPresenter.cancelFollowUser(Message.obtain(MyFriendActivity.this, "msg"),
                                    item.getId() + "", helper.getAdapterPosition(), item.getEachother(),0);
                        } else {
                            //关注
                            mPresenter.followUser(Message.obtain(MyFriendActivity.this, "msg"),
                                    item.getId() + "", helper.getAdapterPosition(), item.getEachother(),0);
                        }
                    }
                });
            }
        };
        rvMyRecommendOthers.setAdapter(rvMyRecommendOthersAdapter);
    }

    @Override
    public MyFriendPresenter obtainPresenter() {
        // Builds the presenter from the application component looked up through this context.
        return new MyFriendPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // what selects the reply kind: 0 for a friend-list page, 1 for a finished unfollow, 2 for
        // a finished follow. Other values are ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Stops the refresh or load-more indicator before the null check, so it closes
                // even when the reply has no body.
                if (smallLayout != null) {
                    smallLayout.closeHeaderOrFooter();
                }
                FriendListBean friendListBean = ((FriendListBean) message.obj);
                if (friendListBean == null) {
                    return;
                }
                //设置我的推荐人数据
                if (friendListBean.getInviterMe() != null && friendListBean.getInviterMe().size() > 0) {
                    llMyReferences.setVisibility(View.VISIBLE);
                    rvMyReferencesAdapter.setNewData(friendListBean.getInviterMe());
                } else {
                    llMyReferences.setVisibility(View.GONE);
                }
                //设置我推荐的人
                if (friendListBean.getMyfriend() != null && friendListBean.getMyfriend().size() > 0) {
                    llMyRecommendOthers.setVisibility(View.VISIBLE);
                    // Appending keeps earlier pages, so page 2 with 10 entries after page 1 with
                    // 10 gives 20 rows.
                    myFriendList.addAll(friendListBean.getMyfriend());
                    rvMyRecommendOthersAdapter.setNewData(myFriendList);
                    layoutNoHttp.setVisibility(View.GONE);
                } else {
                    // The empty view shows only when page 1 has no getMyfriend entries. An empty
                    // later page just means the end of the list, so the rows already loaded stay
                    // visible.
                    if (pageNum == 1) {
                        layoutNoHttp.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoHttp.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                //取消关注成功
                if (message.arg3 == 1) {
                    if (message.arg2 == 2) {
                        rvMyReferencesAdapter.getData().get(message.arg1).setEachother(0);
                    } else {
                        rvMyReferencesAdapter.getData().get(message.arg1).setEachother(1);
                    }
                    rvMyReferencesAdapter.notifyItemChanged(message.arg1);
                } else {
                    if (message.arg2 == 2) {
                        rvMyRecommendOthersAdapter.getData().get(message.arg1).setEachother(0);
                    } else {
                        rvMyRecommendOthersAdapter.getData().get(message.arg1).setEachother(1);
                    }
                    rvMyRecommendOthersAdapter.notifyItemChanged(message.arg1);

                }
                break;
            case 2:
                //关注成功
                if (message.arg3 == 1) {
                    // Following from state 1 gives 3, mutual; following from any other state gives
                    // 2.
                    if (message.arg2 == 1) {
                        rvMyReferencesAdapter.getData().get(message.arg1).setEachother(3);
                    } else {
                        rvMyReferencesAdapter.getData().get(message.arg1).setEachother(2);
                    }
                    rvMyReferencesAdapter.notifyItemChanged(message.arg1);
                } else {
                    if (message.arg2 == 1) {
                        rvMyRecommendOthersAdapter.getData().get(message.arg1).setEachother(3);
                    } else {
                        rvMyRecommendOthersAdapter.getData().get(message.arg1).setEachother(2);
                    }
                    rvMyRecommendOthersAdapter.notifyItemChanged(message.arg1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back click through MyFriendActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // Called by the click listener on ll_back_click and closes this screen.
        finish();
    }
}
