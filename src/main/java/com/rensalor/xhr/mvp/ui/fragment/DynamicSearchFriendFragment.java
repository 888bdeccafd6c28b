/*
 * Shows user search results as a vertical list with a follow button on each row, plus paging
 * through pull-to-refresh and load-more. initData reads the search tag, builds the adapter and
 * then loadData requests page 1 of 20. The presenter answers through handleMessage: what 0 carries
 * a page of users, 1 a follow cancel, and 2 a new follow. After the two follow cases, the row's
 * eachother code is updated and the row is rebound. The page and isRefresh fields are shared
 * between the request listeners and handleMessage in the same way as in the post search fragment.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.presenter.DynamicSearchFriendPresenter;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PicassoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DynamicSearchFriendFragment extends BaseFragment<DynamicSearchFriendPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    Unbinder unbinder;
    /**
     * Next page to request. It is reset to 1 on refresh, and only the paging callbacks in
     * handleMessage move it forward.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private BaseQuickAdapter<AnotherBean, BaseViewHolder> baseQuickAdapter;
    private String searchTag;

    /**
     * The tag is kept in the arguments so that initData can restore it after the system re-creates
     * the fragment.
     */
    public static DynamicSearchFriendFragment newInstance(String searchTag) {
        DynamicSearchFriendFragment dynamicSearchFriendFragment = new DynamicSearchFriendFragment();
        dynamicSearchFriendFragment.searchTag = searchTag;
        Bundle args = new Bundle();
        args.putString("searchTag", searchTag);
        dynamicSearchFriendFragment.setArguments(args);
        return dynamicSearchFriendFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_search_friend, container, false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            searchTag = getArguments().getString("searchTag");
        }
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        page = 1;
        // The initial request depends on isRefresh still being true from its default, so the reply
        // is handled as a first page.
        mPresenter.searchUser(Message.obtain(this, "msg"), searchTag, page + "", "20");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more request sends the current page as is. page moves forward only when
                // the reply's onLoadMoreEvent runs.
                isRefresh = false;
                mPresenter.searchUser(Message.obtain(DynamicSearchFriendFragment.this, "msg"), searchTag, page + "", "20");


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.searchUser(Message.obtain(DynamicSearchFriendFragment.this, "msg"), searchTag, page + "", "20");

            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<AnotherBean, BaseViewHolder>(R.layout.item_my_main_attention) {
            @Override
            protected void convert(BaseViewHolder helper, AnotherBean item) {
                TextView tv_type = helper.getView(R.id.tv_type);
                helper.setText(R.id.tv_name, item.getNickname());
                PicassoUtils.getinstance().LoadHeadImage(getActivity(), item.getHeadicon(), (ImageView) helper.getView(R.id.iv_head));
                if (item.getEachother() == 1) {
                    tv_type.setText("关注");
                    tv_type.setBackgroundResource(R.drawable.select_shape_btn_pink);
                } else if (item.getEachother() == 2) {
                    tv_type.setText("已关注");
                    tv_type.setBackgroundResource(R.drawable.shape_gray_30);
                } else if (item.getEachother() == 3) {
                    tv_type.setText("互相关注");
                    tv_type.setBackgroundResource(R.drawable.shape_gray_30);
                } else {
                    tv_type.setText("关注");
                    tv_type.setBackgroundResource(R.drawable.select_shape_btn_pink);
                }
                tv_type.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Codes 2 and 3 are follow states, so a click on them cancels, and any
                        // other code follows. The current code and the layout position go to the
                        // presenter.
                        if (item.getEachother() == 2 || item.getEachother() == 3) {
                            mPresenter.cancelFollowUser(Message.obtain(DynamicSearchFriendFragment.this, "msg"), item.getId() + "", helper.getLayoutPosition(), item.getEachother());
                        } else {
                            mPresenter.followUser(Message.obtain(DynamicSearchFriendFragment.this, "msg"), item.getId() + "", helper.getLayoutPosition(), item.getEachother());
                        }

                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter data to get the user id for the profile
                // screen.
                MyMainCenterActivity.jumpToMyMainCenterActivity(getActivity(), String.valueOf(baseQuickAdapter.getData().get(position).getId()));
            }
        });
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public DynamicSearchFriendPresenter obtainPresenter() {
        return new DynamicSearchFriendPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // smallLayout is null before binding and after unbind. Both indicators are finished so
        // that whichever one was running stops.
        if (null != smallLayout) {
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
        switch (message.what) {
            case 0:
                List<AnotherBean> list = (List<AnotherBean>) message.obj;
                // With the same counter rules as the post fragment, a first load sends page 1, the
                // refresh callback makes it 2, and each load-more reply adds 1.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
            case 1:
                // After a cancel, an arg2 of 2 sets the code to 0 and any other value sets it to
                // 1. Either way the row shows the pink "关注" button again.
                if (message.arg2 == 2) {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(0);
                } else {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(1);
                }
                baseQuickAdapter.notifyItemChanged(message.arg1);

                break;
            case 2:
                // After a follow, an arg2 of 1 makes the row mutual (3), and anything else marks
                // it as followed (2).
                if (message.arg2 == 1) {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(3);
                } else {
                    baseQuickAdapter.getData().get(message.arg1).setEachother(2);
                }
                // arg1 is used as the row index both for the data list and for the rebind.
                baseQuickAdapter.notifyItemChanged(message.arg1);

                break;
        }

    }

}
