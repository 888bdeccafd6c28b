/*
 * Shows a user's points ledger: totals for points gained, used and frozen, a banner for points
 * that expire soon, and a paged list of entries fetched 20 at a time. initData sets up the list
 * and the pull-to-refresh layout, then requests page 1 through the presenter. The result comes
 * back in handleMessage as message what 0 carrying a MyPointDetailBean. pageNum and isRefresh are
 * the shared paging state: the refresh and load-more callbacks decide whether to restart at page 1
 * or request pageNum. The callbacks passed to BaseQuickPageListUtils.setListData move pageNum on
 * after a page has been applied.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyPointDetailBean;
import com.rensalor.xhr.mvp.presenter.IntegralSubsidiaryPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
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

/**
 * 积分明细
 */

public class IntegralSubsidiaryActivity extends BaseActivity<IntegralSubsidiaryPresenter> implements IView {

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_frozen)
    TextView tvFrozen;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toast_name)
    TextView toast_name;

    @BindView(R.id.toastlayout)
    RelativeLayout toastlayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    /**
     * Renders one ledger entry per row from the item_integral_subsidiary layout.
     */
    private BaseQuickAdapter<MyPointDetailBean.dataListBean, BaseViewHolder> baseQuickAdapter;


    /**
     * Page that the next request asks for. It starts at 1 and a refresh resets it to 1. After a
     * result is applied, onRefreshEvent sets it to 2 or onLoadMoreEvent adds one, so with 20 rows
     * per page the third request covers rows 41 to 60.
     */
    int pageNum = 1;
    /**
     * Passed to setListData so the helper can tell a refresh or first-load result from a load-more
     * result.
     */
    private boolean isRefresh = true;
    /**
     * Holds the rows of the most recent page; handleMessage replaces it with the bean's list each
     * time.
     */
    private List<MyPointDetailBean.dataListBean> list = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_subsidiary;
    }

    public static void jumpToIntegralSubsidiaryActivity(Activity context) {
        Intent intent = new Intent(context, IntegralSubsidiaryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
        initSmartRefreshLayout();
        // The dialog opened here is closed in handleMessage when the first result arrives.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<MyPointDetailBean.dataListBean, BaseViewHolder>(R.layout.item_integral_subsidiary) {
            @Override
            protected void convert(BaseViewHolder holder, MyPointDetailBean.dataListBean item) {
                ImageView ivIcon = holder.getView(R.id.iv_icon);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvNumber = holder.getView(R.id.tv_number);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvTime = holder.getView(R.id.tv_time);
                tvTitle.setText(item.getTitle());
                // The "+" is added only for positive amounts. For example, 5 shows "+5" in red,
                // while 0 shows "0" and -3 shows "-3" in black, the minus coming from the number
                // itself.
                tvNumber.setText((item.getPointNum() > 0 ? "+" : "") + item.getPointNum() + "");
                tvNumber.setTextColor(Color.parseColor(item.getPointNum() > 0 ? "#fa3620" : "#000000"));
                tvContent.setText(item.getRemark());
                tvTime.setText(item.getAddTime());
                GlideUtils.cornerWith11(IntegralSubsidiaryActivity.this, item.getIcon(), ivIcon, XhrCommonUtils.dip2px(7));

            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is not advanced here. It already holds the next page: onLoadMoreEvent and
                // onRefreshEvent set it when a page result is handled.
                isRefresh = false;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Restarting at page 1 drops the load-more position; onRefreshEvent then moves it
                // to 2 once this first page is applied.
                pageNum = 1;
                loadData();
            }
        });
    }


    private void loadData() {
        // The literal 20 is the page size. It must stay equal to the 20 given to setListData in
        // handleMessage, so both places have to change together.
        mPresenter.pointDetail(Message.obtain(this, "msg"), pageNum,20);
    }

    @Override
    public IntegralSubsidiaryPresenter obtainPresenter() {
        return new IntegralSubsidiaryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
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
        // These run before the switch, so the loading dialog and any refresh or load-more
        // indicator stop for every message, whatever its what value.
        hideLoading();
        // The null check covers a message that arrives after the view fields have been cleared.
        if (smallLayout != null)
            smallLayout.closeHeaderOrFooter();
        switch (message.what) {
            case 0:
                MyPointDetailBean bean = (MyPointDetailBean) message.obj;
                // The "" + makes the argument a String. If a getter returns an int, passing it
                // bare would select setText(int), which treats the value as a string resource id.
                tvGain.setText("" + bean.getGetPoint());
                tvUse.setText("" + bean.getUsePoint());
                tvFrozen.setText("" + bean.getDjPoint());

                // The banner is shown only when some points expire soon, with text meaning that n
                // points expire within 7 days. Nothing here hides it again; only the close click
                // does.
                if (bean.getJjgqPoint()>0){
                    toastlayout.setVisibility(View.VISIBLE);
                    toast_name.setText("7日内即将过期"+bean.getJjgqPoint()+"积分");
                }

                list = bean.getDataList();
                // pageNum is not touched by the helper itself; it changes only through the
                // callbacks below.
                BaseQuickPageListUtils.setListData(isRefresh, 20,baseQuickAdapter, list, smallLayout,
                        new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onLoadMoreEvent() {
                                pageNum++;
                            }

                            @Override
                            public void onRefreshEvent() {
                                // After a refresh has loaded page 1, the next load-more must ask
                                // for page 2.
                                pageNum = 2;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
        }

    }

    @SingleClick(1000)
    @OnClick({R.id.ll_back_click, R.id.close, R.id.gotojifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.close:
                // Hides the expiring-points banner until a later result with expiring points shows
                // it again.
                toastlayout.setVisibility(View.GONE);
                break;
            case R.id.gotojifen:
                IntegralShopActivity.jumpToIntegralShopActivity(this, 5);
                break;
        }
    }


    /**
     * 清空列表数据并解除适配器，让 recyclerView 的 itemView 不再持有 Activity。
     */
    @Override
    protected void onDestroy() {
        list.clear();
        list = null;
        // The null check covers a destroy that happens before initRecyclerView has created the
        // adapter.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() != 0)
            baseQuickAdapter.getData().clear();
        baseQuickAdapter = null;
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

}
