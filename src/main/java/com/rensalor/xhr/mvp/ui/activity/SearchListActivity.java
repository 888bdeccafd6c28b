/*
 * Shows a paged, sortable list of goods found by search tag, label or category, and lets the user
 * switch between a one-column list and a two-column staggered grid. initData reads the launch
 * extras, builds the adapter and list, registers pull-to-refresh and load-more, then sends the
 * first request through setQueryCondition. Each request goes to one of three presenter methods
 * chosen by type (0, 5 or 6). The result comes back through handleMessage, which passes it to a
 * paging helper whose callbacks advance page. The fields page, isRefresh, orderBy and changeType
 * are shared by the request, response and row-binding paths.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceUtil;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.presenter.SearchListPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SearchListActivity extends BaseActivity<SearchListPresenter> implements IView {
    LinearLayout llBack;
    LinearLayout llQrcode;
    TextView etSearch;
    LinearLayout llChangeType;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    TextView tvSynthesize;
    TextView tvSalesVolume;
    TextView tvAscendingOrder;
    TextView descendingOrder;
    /**
     * These default to empty, but initData overwrites all three with intent extras, which are null
     * when the launcher used did not put them.
     */
    private String searchTag = "";
    private String label = "";
    private String categoryId = "";
    /**
     * Selects the presenter call, the price format and the detail screen; only 0, 5 and 6 are
     * handled, and any other value sends no request.
     */
    private int type;
    private int changeType = 0;//0为正常布局 1为瀑布流布局
    /**
     * Next page number to request; refresh and a sort change reset it to 1, and the paging
     * callbacks in handleMessage move it forward.
     */
    private int page = 1;
    private int orderBy = 0;//排序 0为综合排序 1为销量 2降序 3升序
    /**
     * True when the pending response should replace the list rather than append to it; it is
     * passed to the paging helper with each response.
     */
    private boolean isRefresh = true;
    private BaseQuickAdapter<GoodSearchBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Built once in initFallsView and reused each time grid mode is switched on.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Pixel width of one grid column, passed to the image loader so each waterfall thumbnail is
     * sized to its column.
     */
    private int imageViewWidht = 0;

    /**
     * Launches a keyword search with type, tag and label; categoryId is not put, so initData reads
     * it as null.
     */
    public static void jumpToSearchListActivity(Activity context, String searchTag, String labelName, int type) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra(Constant.SEARCHTAG, searchTag);
        intent.putExtra(Constant.LABEL, labelName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Launches a category listing; no search tag or label extras are put.
     */
    public static void jumpToSearchListActivity(Activity context, int type, String categoryId) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        XhrCommonUtils.setStatusBarMode(this, 1);
        searchTag = getIntent().getStringExtra(Constant.SEARCHTAG);
        label = getIntent().getStringExtra(Constant.LABEL);
        // A missing type falls back to 0, the plain goods search.
        type = getIntent().getIntExtra("type", 0);
        categoryId = getIntent().getStringExtra("categoryId");
        etSearch.setText(searchTag);
        // Half the screen width after a 15dp margin: with a 1080px screen and dip2px(15) giving
        // 45, each column is (1080 - 45) / 2 = 517px.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(15)) / 2;
        // The adapter must exist before the first response reaches handleMessage, and the
        // listeners must be set before the user can pull; setQueryCondition(0) then sends the
        // first page-1 request in the default order.
        initFallsView();
        loadData();
        setQueryCondition(0);
    }

    /**
     * Both handlers build the same request from the current fields. Refresh resets page to 1 and
     * marks the result as a replacement, while load-more asks for whatever page the last response
     * left in page.
     */
    private void loadData() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                switch (type) {
                    case 0:
                        // Page size is fixed at 20, matching the 20 given to the paging helper in
                        // handleMessage; the numbers are sent as strings.
                        mPresenter.searchGoods(Message.obtain(SearchListActivity.this, "msg"), searchTag, page + "", "20", orderBy + "", label, categoryId);
                        break;
                    // Types 5 and 6 ignore label and categoryId and pass the search tag after the
                    // page arguments.
                    case 5:
                        mPresenter.searchGoodsPoint(Message.obtain(SearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                    case 6:
                        mPresenter.searchGoodsDumplings(Message.obtain(SearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                switch (type) {
                    case 0:
                        mPresenter.searchGoods(Message.obtain(SearchListActivity.this, "msg"), searchTag, page + "", "20", orderBy + "", label, categoryId);
                        break;
                    case 5:
                        mPresenter.searchGoodsPoint(Message.obtain(SearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                    case 6:
                        mPresenter.searchGoodsDumplings(Message.obtain(SearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                }
            }
        });
    }

    private void initFallsView() {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        baseQuickAdapter = new BaseQuickAdapter<GoodSearchBean, BaseViewHolder>(R.layout.item_search_waterfalls) {


            // Binds a row in either mode from one item layout: each row holds both containers, and
            // setGone keeps only the one for the current changeType visible, so a mode switch
            // needs only a rebind, not a new adapter.
            @Override
            protected void convert(BaseViewHolder helper, GoodSearchBean item) {
                helper.setGone(R.id.ll_waterfalls, changeType == 1);
                helper.setGone(R.id.cl_linear, changeType == 0);
                // For items without a thumbnail, the image is cleared and the text is still
                // bound.
                    if (changeType == 1) {
                        if (!TextUtils.isEmpty(item.getThumbnail()))
                            GlideUtils.LoadWaterFallsImage(SearchListActivity.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_waterfalls), imageViewWidht, NiceUtil.dp2px(mContext, 9), RoundedCornersTransformation.CornerType.TOP);
                        else
                            helper.setImageDrawable(R.id.iv_waterfalls, null);
                        helper.setText(R.id.tv_waterfalls_name, item.getName())
                                .setText(R.id.tv_waterfalls_label, item.getSortDescription())
                                .setText(R.id.tv_waterfalls_number, VideoUtil.BuyCount(item.getSales()) + "人付款");

                        // Price text depends on type: 0 puts ¥ in front of the number, while 5 and
                        // 6 each append their own unit text.
                        switch (type) {
                            case 0:
                                helper.setText(R.id.tv_waterfalls_money, "¥" + XhrCommonUtils.formatDouble(item.getPrice()));
                                break;
                            case 5:
                                helper.setText(R.id.tv_waterfalls_money, XhrCommonUtils.formatDouble(item.getPrice()) + "积分");
                                break;
                            case 6:
                                helper.setText(R.id.tv_waterfalls_money, XhrCommonUtils.formatDouble(item.getPrice()) + "汤圆");
                                break;
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getThumbnail()))
                            GlideUtils.cornerWith11(SearchListActivity.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_image), XhrCommonUtils.dip2px(9));
                        else
                            helper.setImageDrawable(R.id.iv_image, null);
                        // tv_current_price is first set to the bare number here and then replaced
                        // by the switch below; for a type outside 0, 5 and 6 the bare number
                        // stays.
                        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_waterfalls_label, item.getLabels())
                                .setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()) + "")
                                .setText(R.id.tv_number, item.getDescription())
                                .setText(R.id.tv_label, item.getSortDescription() + "")
                                .setText(R.id.tv_original_price, VideoUtil.BuyCount(item.getSales()) + "人付款");
                        switch (type) {
                            case 0:
                                helper.setText(R.id.tv_current_price, "¥" + XhrCommonUtils.formatDouble(item.getPrice()));
                                break;
                            case 5:
                                helper.setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()) + "积分");
                                break;
                            case 6:
                                helper.setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()) + "汤圆");
                                break;
                        }
                    }

            }
        };


        // Two vertical columns with gap strategy 0 (GAP_HANDLING_NONE), so the grid does not move
        // items by itself to close gaps; the scroll listener below recomputes spans instead.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(0);
        // The list starts in single-column mode, matching changeType 0; the staggered manager is
        // attached only when the user toggles.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // No item animation runs when pages are appended or the layout is swapped.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only in grid mode, and only when scrolling starts or stops, span assignments are
                // invalidated so the staggered manager places items in columns again, since
                // automatic gap handling is off.
                if (changeType == 1) {
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case 0:
                        // The position indexes the adapter's own data list, so the id belongs to
                        // the tapped row; types 5 and 6 share one screen and pass type along to
                        // tell them apart.
                        GoodsDetailActivity.jumpToGoodsDetailActivity(SearchListActivity.this, baseQuickAdapter.getData().get(position).getId(), -1);
                        break;
                    case 5:
                    case 6:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(SearchListActivity.this, type,
                                baseQuickAdapter.getData().get(position).getId());
                        break;
                }

            }
        });
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_list;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The check matters because the view binding's unbind sets smallLayout to null, so a call
        // after that leaves the layout alone. Both finish calls run because either a refresh or a
        // load-more may be in progress.
        if (smallLayout != null) {
            smallLayout.finishRefresh();//设置不刷新
            smallLayout.finishLoadMore();//设置不刷新
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; its obj is cast unchecked to a list of GoodSearchBean.
        switch (message.what) {
            case 0:
                List<GoodSearchBean> beanList = (List<GoodSearchBean>) message.obj;
                // The helper gets isRefresh and page size 20 and reports back through these
                // callbacks: after a refresh the next page to load is 2, and after a load-more
                // page moves on by one. A refresh or sort change that set page to 1 therefore
                // leaves it at 2 once the first page arrives.
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, beanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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

    /**
     * One handler for every clickable view wired in the view binding, dispatched by view id.
     */
    @SingleClick(1000)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_qrcode:
                needCameraPermission();
                break;
            case R.id.et_search:
                // The search screen is opened and this one finished, so a new search replaces this
                // list instead of stacking on top of it.
                SearchActivity.jumpToSearchActivity(SearchListActivity.this, "SearchListActivity", 0);
                finish();
                break;
            case R.id.ll_change_type:
                // Switching modes changes only the layout manager and background, and no request
                // is sent. Replacing the layout manager recycles the rows, so they are bound again
                // and convert reads the new changeType.
                if (changeType == 0) {
                    changeType = 1;
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.main_bg));
                    recyclerView.setLayoutManager(null);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                } else {
                    changeType = 0;
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                    // A new linear manager is built on each switch back, while grid mode always
                    // reuses the same staggered instance.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                }
                break;
            case R.id.tv_synthesize:
                setQueryCondition(0);
                break;
            case R.id.tv_sales_volume:
                setQueryCondition(1);
                break;
            // Ascending maps to 3 and descending to 2, following the orderBy codes.
            case R.id.tv_ascending_order:
                setQueryCondition(3);
                break;
            case R.id.descending_order:
                setQueryCondition(2);
                break;

        }
    }

    private void needCameraPermission() {

        // The permission result reaches the consumer as a Boolean: true opens the scanner, and
        // false shows a short toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startActivity(new Intent(SearchListActivity.this, ScanActivity.class));
                        } else {
                            //权限请求被拒绝
                            XhrToastUtil.showTextToastShort(SearchListActivity.this,"相机权限被拒绝");
                        }
                    }
                });
    }

    /**
     * 设置排序方式
     */
    private void setQueryCondition(int orderBy) {
        // The parameter shadows the field, so the field is set explicitly; the request below reads
        // the parameter, which holds the same value. Page and isRefresh are reset so the response
        // replaces the list from page 1. Only the label whose code equals orderBy is highlighted;
        // for example, 3 colours only the ascending label.
        this.orderBy = orderBy;
        page = 1;
        isRefresh = true;
        tvSynthesize.setTextColor(getResources().getColor(orderBy == 0 ? R.color.xhr_money : R.color.main_text_content));
        tvSalesVolume.setTextColor(getResources().getColor(orderBy == 1 ? R.color.xhr_money : R.color.main_text_content));
        tvAscendingOrder.setTextColor(getResources().getColor(orderBy == 3 ? R.color.xhr_money : R.color.main_text_content));
        descendingOrder.setTextColor(getResources().getColor(orderBy == 2 ? R.color.xhr_money : R.color.main_text_content));

        switch (type) {
            case 0:
                mPresenter.searchGoods(Message.obtain(SearchListActivity.this, "msg"), searchTag, page + "", "20", orderBy + "", label, categoryId);
                break;
            case 5:
                mPresenter.searchGoodsPoint(Message.obtain(SearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                break;
            case 6:
                mPresenter.searchGoodsDumplings(Message.obtain(SearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                break;
        }

    }

}
