/*
 * Shows a vertical list with one row for each entry in ImageUtil.imageUrls, loaded once during
 * initData. The row binder leaves each item layout as inflated, so every row looks the same.
 * Tapping any row opens LogisticsInformationActivity with the argument "0". hideLoading stops the
 * pull-to-refresh and load-more animations, and handleMessage takes no action for any code.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.QueryLogisticsPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.falls.ImageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class QueryLogisticsActivity extends BaseActivity<QueryLogisticsPresenter> implements IView {


    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    /**
     * Backing list for the adapter; setNewData receives this same list after it is filled.
     */
    private List<String> list = new ArrayList<>();

    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;

    public static void jumpToQueryLogisticsActivity(Activity activity) {
        Intent intent = new Intent(activity, QueryLogisticsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_query_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // convert binds nothing, so each row shows the static content of item_query_logistics.
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_query_logistics) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is ignored; every row opens the details screen with the same "0"
                // argument.
                LogisticsInformationActivity.jumpToLogisticsInformationActivity(QueryLogisticsActivity.this,"0");
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);

        // Copies the URLs one by one, so the list gets one row per array entry, for example three
        // URLs give three rows.
        for (String s : ImageUtil.imageUrls) {
            list.add(s);
        }
        baseQuickAdapter.setNewData(list);
    }

    @Override
    public QueryLogisticsPresenter obtainPresenter() {
        return new QueryLogisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void hideLoading() {
        // The null check covers calls after the binding has set smallLayout to null.
        if (null != smallLayout) {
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
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:

                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Bound to the back view only; it closes the screen without returning a result.
     */
    @OnClick(R.id.ll_back_click)
    public void onViewClicked() {
        finish();
    }
}
