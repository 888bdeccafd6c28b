/*
 * Shows the goods a coupon applies to as a paged, searchable and sortable list that can switch
 * between a one-column list and a two-column staggered grid. Launch extras supply the coupon id,
 * validity times and filter flag. initData wires the search box, four sort tabs and
 * pull-to-refresh, then selectTab(0) makes the first request. Every request goes to the presenter
 * through requestData, and result lists arrive in handleMessage, where isRefresh decides between
 * replacing and appending and page is moved on. The grid adapter is given the same item list the
 * linear adapter holds, so both layouts show the same goods.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CouponGoodBean;
import com.rensalor.xhr.mvp.presenter.FullReductionPresenter;
import com.rensalor.xhr.mvp.ui.adapter.ConponGoodAdapter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.ClearEditText;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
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
 * des: 全场优惠券商品列表界面
 */

public class GlobalFullReductionActivity extends BaseActivity<FullReductionPresenter> implements IView {

    /**
     * rl_falls is the two-column grid and rv_recycler the single-column list; changeType decides
     * which one is visible, and only one is shown at a time.
     */
    @BindView(R.id.rl_falls)
    RecyclerView rl_falls;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.good_filter)
    TextView tv_goodFilter;
    @BindView(R.id.tv_use_time)
    TextView tv_use_time;
    @BindView(R.id.et_search)
    ClearEditText et_search;

    /**
     * The order of these four tabs is the index that selectTab turns into an orderBy code.
     */
    @BindViews({R.id.tv_order01, R.id.tv_order02, R.id.tv_order03, R.id.tv_order04})
    List<TextView> textViewList;

    /**
     * baseQuickAdapter holds the loaded items; the grid adapter is handed that data in
     * handleMessage and when the layout is switched.
     */
    private BaseQuickAdapter<CouponGoodBean, BaseViewHolder> baseQuickAdapter;
    private ConponGoodAdapter adapter;

    /**
     * couponId and the two times come from launch extras and stay null when the screen is opened
     * through jumpToFullReductionActivity; keyword follows the search box text.
     */
    private String couponId, useStartTime, useEndTime, goodFilter, keyword;

    private List<CouponGoodBean> list = new ArrayList<>();
    /**
     * 0 shows the linear list and 1 shows the grid.
     */
    private int changeType = 0;
    /**
     * Set only by selectTab and sent with every request.
     */
    private String orderBy;
    /**
     * The last page loaded; load-more asks for page + 1, and handleMessage updates this value once
     * the result arrives.
     */
    private int page = 1;
    /**
     * True when the next result should start the list over, false when it should be appended.
     */
    private boolean isRefresh = true;

    /**
     * Starts the screen with no extras, so every coupon field is null and the filter label falls
     * back to the all-goods text.
     */
    public static void jumpToFullReductionActivity(Activity activity) {
        Intent intent = new Intent(activity, GlobalFullReductionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes the coupon id, validity window and filter flag as string extras, which initData reads
     * back under the same keys.
     */
    public static void jumpToFullReductionActivityWithCoupon(Activity activity, String couponId, String useStartTime, String useEndTime, String goodFilter) {
        Intent intent = new Intent(activity, GlobalFullReductionActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("useStartTime", useStartTime);
        intent.putExtra("useEndTime", useEndTime);
        intent.putExtra("goodFilter", goodFilter);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_full_reduction_global;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        couponId = getIntent().getStringExtra("couponId");
        useStartTime = getIntent().getStringExtra("useStartTime");
        useEndTime = getIntent().getStringExtra("useEndTime");
        goodFilter = getIntent().getStringExtra("goodFilter");
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
        initWaterFallsList();
        // changeType is still 0 at this point, so the linear list is shown first.
        if (changeType == 0) {
            rv_recycler.setVisibility(View.VISIBLE);
            rl_falls.setVisibility(View.GONE);
        } else {
            rv_recycler.setVisibility(View.GONE);
            rl_falls.setVisibility(View.VISIBLE);
        }
        // Enter triggers a search only on key up, so one press sends one request instead of two;
        // returning true consumes the key so the edit box does not handle it as well.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    isRefresh = true;
                    requestData(1);
                    XhrCommonUtils.closeKeyBoard(GlobalFullReductionActivity.this);
                    return true;
                }
                return false;
            }
        });
        // Typing alone does not search; only emptying the box reloads page 1 with no keyword,
        // which brings back the unfiltered list.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    isRefresh = true;
                    requestData(1);
                }
            }
        });
        for (int i = 0; i < textViewList.size(); i++) {
            // The index is copied into a final local so that each anonymous listener captures its
            // own tab number.
            final int position = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the page after the last one loaded; handleMessage moves page on
                // after each result arrives.
                isRefresh = false;
                requestData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from page 1 with the current keyword and sort.
                isRefresh = true;
                requestData(1);
            }
        });
        // "1" in any letter case selects the partial-goods label; null or any other value selects
        // the all-goods label.
        if ("1".equalsIgnoreCase(goodFilter)) {
            tv_goodFilter.setText("部分商品可用");
        } else {
            tv_goodFilter.setText("全部商品可用");
        }
        // String concatenation writes the word null into the label for a missing time.
        tv_use_time.setText("使用时间 : " + useStartTime + " - " + useEndTime);
        // Highlights the first tab and issues the first page request, so no separate initial load
        // is needed.
        selectTab(0);
    }

    /**
     * The page size is fixed at 20, the same count handleMessage passes to setListData. keyword
     * and orderBy are sent exactly as they are, including null.
     */
    private void requestData(int page) {
        mPresenter.globalSearchDiscountGoods(Message.obtain(this, "msg"), couponId, page+"", "20", keyword, orderBy);
    }

    /**
     * Highlights the chosen tab, greys out the others, maps the index to an orderBy code and
     * reloads from page 1. The codes do not follow tab order: tab 2 sends "3" and tab 3 sends "2".
     */
    private void selectTab(int position) {
        for (int i = 0; i < textViewList.size(); i++) {
            if (position == i) {
                textViewList.get(position).setTextColor(ContextCompat.getColor(this, R.color.global_color));
            } else {
                textViewList.get(i).setTextColor(ContextCompat.getColor(this, R.color.main_text_content));
            }
        }
        switch (position) {
            case 0:
                orderBy = "0";
                break;
            case 1:
                orderBy = "1";
                break;
            case 2:
                orderBy = "3";
                break;
            case 3:
                orderBy = "2";
                break;
        }
        // A new sort always replaces the list, because appending would mix items in two different
        // orders.
        isRefresh = true;
        requestData(1);
    }

    private void initRecyclerView() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows the name, the description, the short description, the sales count
        // formatted by VideoUtil.BuyCount plus the paid suffix, the price to two decimals, and a
        // thumbnail with corner radius 10.
        baseQuickAdapter = new BaseQuickAdapter<CouponGoodBean, BaseViewHolder>(R.layout.item_searchlist_ry_global) {
            @Override
            protected void convert(BaseViewHolder helper, CouponGoodBean item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_number, item.getDescription());
                helper.setText(R.id.tv_point, item.getSortDescription());
                helper.setText(R.id.tv_original_price, VideoUtil.BuyCount(String.valueOf(item.getSales())) + "人付款");
                helper.setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(item.getPrice()));
                GlideUtils.cornerWith11(GlobalFullReductionActivity.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_image), 10);
            }
        };
        rv_recycler.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from this adapter's own data, and its id is passed to
                // the detail screen with -1 as the second argument.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(GlobalFullReductionActivity.this, baseQuickAdapter.getItem(position).getId(), -1);
            }
        });
    }

    private void initWaterFallsList() {
        // Two vertical columns, with 6 dp spacing converted to pixels for the item decoration.
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rl_falls.setLayoutManager(layoutManager2);
        rl_falls.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dp2px(this, 6.0F), true));
        adapter = new ConponGoodAdapter(list, this);
        adapter.setListener(new ConponGoodAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // list is the field that handleMessage reassigns, so position indexes the data
                // most recently given to the grid adapter.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(GlobalFullReductionActivity.this, list.get(position).getId(), -1);
            }
        });
        rl_falls.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more indicator, whichever one is running; the null
        // check covers a call made after the views are unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 carries a result list; any other code is ignored.
        switch (message.what) {
            case 0:
                List<CouponGoodBean> items = (List<CouponGoodBean>) message.obj;
                // isRefresh, set by the refresh listener and by a new search or sort, decides
                // whether the items replace the list or are added to it.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, items, refreshLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        // After a refresh result, page 1 is the last page loaded.
                        page = 1;
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        // For example, after the first load page is 1, load-more fetches page 2
                        // and success sets page to 2, so the next load-more asks for page 3.
                        page++;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                // From here on, list refers to the linear adapter's data, which the grid click
                // handler and the layout switch both read.
                list = baseQuickAdapter.getData();
                // The grid is refreshed only while it is visible; onClick hands it the current
                // list when it becomes visible.
                if (changeType == 1) {
                    adapter.setList(list);
                }
                break;
        }
    }

    /**
     * SingleClick(800) drops repeated taps on back and on the layout toggle inside that interval,
     * in addition to the binding's debouncing listener.
     */
    @SingleClick(800)
    @OnClick({R.id.ll_back, R.id.ll_change_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_change_type:
                // Switching to the grid scrolls it to the top and gives it the current list.
                // Switching back needs no data, because the linear adapter holds the items all
                // along.
                if (changeType == 0) {
                    changeType = 1;
                    rv_recycler.setVisibility(View.GONE);
                    rl_falls.setVisibility(View.VISIBLE);
                    rl_falls.scrollToPosition(0);
                    adapter.setList(list);
                } else {
                    changeType = 0;
                    rv_recycler.setVisibility(View.VISIBLE);
                    rl_falls.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public FullReductionPresenter obtainPresenter() {
        // The presenter is built from the app component taken from this activity's context.
        return new FullReductionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
