/*
 * Shows a selectable list inside a SmartRefreshLayout. initRecyclerView builds the adapter with
 * one header row and twenty item rows, initRefreshLayout maps pull-to-refresh and load-more to
 * requestListData, and handleMessage passes results with what 0 to the adapter through
 * BaseQuickPageListUtils. Tapping a row marks it selected by storing its adapter position in
 * selectPos and redrawing the list. Tapping the header opens GlobalIdentityActivity with argument
 * 1, and tapping a row's edit area opens it with 0. The page and isRefresh fields are shared
 * between the refresh callbacks and handleMessage.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.GoodsCommentPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GoodsCommentAdapter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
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

public class GlobalUserActivity extends BaseActivity<GoodsCommentPresenter> implements IView {

    RecyclerView rlComment;
    SmartRefreshLayout small_layout;
    /**
     * The next page to request on load-more. The callbacks in handleMessage reset it to 2 after a
     * refresh and increment it after each load-more.
     */
    private int page = 1;
    /**
     * Set before each request and read when its result reaches handleMessage, so the result is
     * treated as either a refresh or an appended page.
     */
    private boolean isRefresh = true;
    RelativeLayout rlV;
    private GoodsCommentAdapter adapter;
    private BaseQuickAdapter<String,BaseViewHolder> baseQuickAdapter;

    /**
     * Adapter position of the selected row, with the header counted. It starts at 0, which is the
     * header's position, so no item row shows as selected until one is tapped.
     */
    private int selectPos;
    public static void jumpToGoodsCommentActivity(Activity activity) {
        Intent intent = new Intent(activity, GlobalUserActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        XhrCommonUtils.setStatusBarMode(this,1);
        initRecyclerView();
        initRefreshLayout();
        requestListData(page);
    }

    private void initRefreshLayout() {
        small_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the stored next page, while refresh always asks for page 1.
                isRefresh = false;
                requestListData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                requestListData(1);
            }
        });
    }
    private void initRecyclerView() {
        rlComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_global) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The edit area's listener is set again on every bind because rows are recycled.
                // convert never reads item, so rows differ only in their selection icon.
                helper.getView(R.id.ll_item_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GlobalIdentityActivity.jumpToIdentityVerificationActivity(GlobalUserActivity.this,0);
                    }
                });

                if (helper.getAdapterPosition()==selectPos){
                    helper.setImageResource(R.id.iv_select,R.drawable.icon_select_global);
                }else{
                    helper.setImageResource(R.id.iv_select,R.drawable.icon_unselect_global);
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position counts from the first item, but getAdapterPosition in convert
                // also counts the header, so adding 1 lines them up. For example, tapping the
                // first item (position 0) sets selectPos to 1.
                selectPos = position+1;
                // A full refresh redraws both the previously selected row and the newly selected
                // one.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        rlComment.setAdapter(baseQuickAdapter);
        View  header = LayoutInflater.from(this).inflate(R.layout.header_user_list_global, null);
        baseQuickAdapter.addHeaderView(header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalIdentityActivity.jumpToIdentityVerificationActivity(GlobalUserActivity.this,1);
            }
        });

        // Twenty entries give twenty rows to draw before any response arrives.
        List<String> strings = new ArrayList<>();
        for (int i=0;i<20;i++){
            strings.add("");
        }
        baseQuickAdapter.setNewData(strings);
    }

    @Override
    public GoodsCommentPresenter obtainPresenter() {
        return new GoodsCommentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_global_user;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // small_layout is null before ButterKnife.bind fills it and after the binding is unbound.
        // Both finish calls run because the request that just ended could have been either kind.
        if (small_layout != null) {
            small_layout.finishRefresh();
            small_layout.finishLoadMore();
        }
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
                List commentBeans = (List) message.obj;
                // 20 is the page size given to the helper. After a refresh, onRefreshEvent sets
                // page to 2, and each load-more then advances it, so requests run 1, 2, 3 and
                // onward.
                BaseQuickPageListUtils.setListData(isRefresh,20,baseQuickAdapter,commentBeans,small_layout, new BaseQuickPageListUtils.OnNextPageListener() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rlComment, small_layout and rlV, and wires ll_back to onViewClicked through
        // GlobalUserActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binding when ll_back is tapped, and closes the screen.
     */
    public void onViewClicked() {
       finish();
    }

    private void requestListData(int pager){
    }
}
