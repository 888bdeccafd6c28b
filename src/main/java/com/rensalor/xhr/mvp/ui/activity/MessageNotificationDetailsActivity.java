/*
 * Shows a paged, pull-to-refresh list of notifications of one type, given as the "type" extra by
 * the launcher, and opens a detail screen for a tapped row. Requests go to the presenter's listTwo
 * with that type, the page and a page size of 20. The reply comes back through handleMessage what
 * 0. The page counter and isRefresh flag work as in the main notification list: the listener picks
 * the page to request, and handleMessage advances the counter after BaseQuickPageListUtils has
 * placed the rows.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.presenter.MessageNotificationDetailsPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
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

public class MessageNotificationDetailsActivity extends BaseActivity<MessageNotificationDetailsPresenter> implements IView {

    LinearLayout llLeftClick;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    /**
     * Built in initRecyclerView before the first request, so a reply always finds it set.
     */
    private BaseQuickAdapter<ListOneBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Next page to request; reset to 1 on refresh and advanced only in handleMessage.
     */
    private int page = 1;
    /**
     * True while the pending reply answers a first load or refresh, false for load-more.
     */
    private boolean isRefresh = true;
    /**
     * Category filter from the launching intent; sent unchanged with every listTwo call.
     */
    private String type;

    public static void jumpToMessageNotificationDetailsActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, MessageNotificationDetailsActivity.class);
        // Key read back in initData; the main notification list passes the row type as a string.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator is active; the null check covers calls before binding.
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
        switch (message.what) {
            case 0:
                // Unchecked cast; the presenter is expected to put a List<ListOneBean> in obj.
                List<ListOneBean> data = (List<ListOneBean>) message.obj;
                // Page size 20 matches the request. After the first load, page becomes 2; each
                // appended page then adds one, e.g. 2 becomes 3.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, data, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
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
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_notification_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before loadData so the first request already carries the filter.
        type = getIntent().getStringExtra("type");
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        page = 1;
        // First page with the type filter; the dialog is closed in hideLoading.
        mPresenter.listTwo(Message.obtain(this, "msg"), type, "" + page,"20");
        LoadingDialogUtil.show(this);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Uses the page value handleMessage already advanced past the last received page.
                mPresenter.listTwo(Message.obtain(MessageNotificationDetailsActivity.this, "msg"), type, "" + page,"20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Refresh always starts over at the first page.
                page = 1;
                mPresenter.listTwo(Message.obtain(MessageNotificationDetailsActivity.this, "msg"), type, "" + page,"20");

            }
        });
        smallLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认 false）
        smallLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认 false）
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<ListOneBean, BaseViewHolder>(R.layout.item_message_notification_details) {

            @Override
            protected void convert(BaseViewHolder helper, ListOneBean item_in_adapter) {
                // Rows show only title, time and message; no icon or read marker is set here.
                helper.setText(R.id.tv_title, item_in_adapter.getTitle());
                helper.setText(R.id.tv_time, item_in_adapter.getCreateTime());
                helper.setText(R.id.tv_content, item_in_adapter.getMsg());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListOneBean item_in_adapter = (ListOneBean) adapter.getData().get(position);
                // The whole row bean goes to the next screen; unlike the main list, nothing is
                // marked read here.
                MessageDetailsINGActivity.jumpToMessageDetailsINGActivity(MessageNotificationDetailsActivity.this, item_in_adapter);
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Called by the binding when the back row is clicked.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public MessageNotificationDetailsPresenter obtainPresenter() {
        return new MessageNotificationDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
