/*
 * Shows a paged product search result list that can switch between a one-column list and a
 * two-column staggered grid, with sort tabs, pull-to-refresh and load-more. Launch extras supply
 * the query and a type (0, 5 or 6). The type picks which presenter search call is made, how prices
 * are labelled and where an item click leads. setQueryCondition sends the first request and each
 * sort change, and the refresh/load-more listener sends the rest. Results come back through
 * handleMessage, which hands them to a paging helper whose callbacks move page forward. page,
 * orderBy and isRefresh are shared by all these paths and must hold the right values before each
 * request goes out.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceUtil;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.presenter.GlobalSearchListActivityPresenter;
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

/**
 * Acts as the presenter's IView: requests go out through mPresenter, and the presenter answers
 * through hideLoading, showMessage and handleMessage.
 */
public class GlobalSearchListActivity extends BaseActivity<GlobalSearchListActivityPresenter> implements IView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.ll_change_type)
    LinearLayout llChangeType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_ascending_order)
    TextView tvAscendingOrder;
    @BindView(R.id.descending_order)
    TextView descendingOrder;
    /**
     * Replaced in initData by the launch extra, so it is null when the activity is opened through
     * the category overload.
     */
    private String searchTag = "";
    private String label = "";
    /**
     * Sent only with type 0 requests, and null when the activity is opened through the query
     * overload, which never puts this extra.
     */
    private String categoryId = "";
    /**
     * 0 means one-column list and 1 means staggered grid; convert and the scroll listener read it,
     * and the layout toggle in onClick flips it.
     */
    private int changeType = 0;
    /**
     * Page number sent with the next request: 1 after a refresh or sort change, after that
     * whatever the paging callbacks in handleMessage leave.
     */
    private int page = 1;
    /**
     * Sort code sent as a string with every request; see setQueryCondition for its values.
     */
    private int orderBy = 0;
    /**
     * Any value other than 0, 5 or 6 sends no request, leaves prices unformatted and makes item
     * clicks do nothing, since every switch on it has only those cases.
     */
    private int type = 0;
    /**
     * Passed to the paging helper to mark whether the incoming list answers a refresh (true) or a
     * load-more (false).
     */
    private boolean isRefresh = true;
    private BaseQuickAdapter<GoodSearchBean, BaseViewHolder> baseQuickAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Pixel width of one grid column's image, computed once in initData and used for every grid
     * thumbnail.
     */
    private int imageViewWidht = 0;

    /**
     * 打开搜索商品列表
     */

    public static void jumpToSearchListActivity(Activity activity, String searchTag, String label, int type) {
        // This overload never sets categoryId, so initData reads null for it.
        Intent intent = new Intent(activity, GlobalSearchListActivity.class);
        intent.putExtra(Constant.SEARCHTAG, searchTag);
        intent.putExtra(Constant.LABEL, label);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 打开搜索商品列表
     */
    public static void jumpToSearchListActivity(Activity activity, int type, String categoryId) {
        // This overload puts neither the query nor the label extra, so initData reads null for
        // searchTag and label.
        Intent intent = new Intent(activity, GlobalSearchListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        searchTag = getIntent().getStringExtra(Constant.SEARCHTAG);
        label = getIntent().getStringExtra(Constant.LABEL);
        type = getIntent().getIntExtra("type", 0);
        categoryId = getIntent().getStringExtra("categoryId");
        etSearch.setText(searchTag);
        // Two columns share the screen width less 15 dp; e.g. a 1080 px screen where dip2px(15)
        // returns 45 gives (1080 - 45) / 2 = 517 px, integer division dropping the half pixel.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(15)) / 2;
        // The adapter and layout manager must exist before any request goes out, because
        // handleMessage fills baseQuickAdapter.
        initFallsView();
        loadData();
        // The first page is loaded here, not in loadData, which only installs the listener; this
        // call also highlights the default sort tab.
        setQueryCondition(0);
    }

    private void loadData() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the page the last paging callback left, so the next page is
                // appended rather than replacing the list.
                isRefresh = false;
                switch (type) {
                    //搜索商品
                    case 0:
                        // The page size "20" here is the same 20 given to the paging helper in
                        // handleMessage, so change both together.
                        mPresenter.globalSearchGoods(Message.obtain(GlobalSearchListActivity.this, "msg"), searchTag, page + "", "20", orderBy + "", label, categoryId);
                        break;
                    //搜索积分商品
                    case 5:
                        mPresenter.globalSearchGoodsPoint(Message.obtain(GlobalSearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                    //搜索汤圆商品
                    case 6:
                        mPresenter.globalGoodsDumplings(Message.obtain(GlobalSearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with the current sort and query.
                isRefresh = true;
                page = 1;
                switch (type) {
                    case 0:
                        mPresenter.globalSearchGoods(Message.obtain(GlobalSearchListActivity.this, "msg"), searchTag, page + "", "20", orderBy + "", label, categoryId);
                        break;
                    case 5:
                        mPresenter.globalSearchGoodsPoint(Message.obtain(GlobalSearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                    case 6:
                        mPresenter.globalGoodsDumplings(Message.obtain(GlobalSearchListActivity.this, "msg"), page + "", "20", searchTag, orderBy + "");
                        break;
                }
            }
        });
    }

    private void initFallsView() {

        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Each row uses one layout holding both a grid block and a list block, and convert shows
        // just one of them based on changeType.
        baseQuickAdapter = new BaseQuickAdapter<GoodSearchBean, BaseViewHolder>(R.layout.item_search_waterfalls_global) {
            @Override
            protected void convert(BaseViewHolder holder, GoodSearchBean item) {
                // setGone shows the view when the flag is true and hides it otherwise, so the grid
                // block appears only when changeType is 1 and the list block only when it is 0.
                holder.setGone(R.id.ll_waterfalls, changeType == 1);
                holder.setGone(R.id.cl_linear, changeType == 0);
                // For items without a thumbnail, the image is cleared and the text is still
                // bound.
                    if (changeType == 1) {
                        // Grid images are sized to imageViewWidht, with only the top corners
                        // rounded by 9 dp.
                        if (!TextUtils.isEmpty(item.getThumbnail()))
                            GlideUtils.LoadWaterFallsImage(GlobalSearchListActivity.this, item.getThumbnail(), holder.getView(R.id.iv_waterfalls), imageViewWidht, NiceUtil.dp2px(mContext, 9), RoundedCornersTransformation.CornerType.TOP);
                        else
                            holder.setImageDrawable(R.id.iv_waterfalls, null);
                        holder.setText(R.id.tv_waterfalls_name, item.getName())
                                .setText(R.id.tv_waterfalls_label, item.getSortDescription())
                                .setText(R.id.tv_waterfalls_number, VideoUtil.BuyCount(item.getSales()) + "人付款");
                        // Type 0 prices get a "¥" prefix, type 5 a points suffix and type 6 a
                        // tangyuan suffix, all through format2Decimal.
                        switch (type) {
                            case 0:
                                holder.setText(R.id.tv_waterfalls_money, "¥" + XhrCommonUtils.format2Decimal(item.getPrice() + ""));
                                break;
                            case 5:
                                holder.setText(R.id.tv_waterfalls_money, XhrCommonUtils.format2Decimal(item.getPrice() + "") + "积分");
                                break;
                            case 6:
                                holder.setText(R.id.tv_waterfalls_money, XhrCommonUtils.format2Decimal(item.getPrice() + "") + "汤圆");
                                break;
                        }

                    } else {
                        //线性显示
                        if (!TextUtils.isEmpty(item.getThumbnail()))
                            GlideUtils.cornerWith11(GlobalSearchListActivity.this, item.getThumbnail(), (ImageView) holder.getView(R.id.iv_image), XhrCommonUtils.dip2px(9));
                        else
                            holder.setImageDrawable(R.id.iv_image, null);
                        // tv_current_price first gets the raw price, then the switch below
                        // overwrites it for types 0, 5 and 6; tv_original_price holds the buyer
                        // count here, not a price.
                        holder.setText(R.id.tv_title, item.getName())
                                .setText(R.id.tv_waterfalls_label, item.getLabels())
                                .setText(R.id.tv_current_price, item.getPrice() + "")
                                .setText(R.id.tv_number, item.getDescription())
                                .setText(R.id.tv_label, item.getSortDescription() + "")
                                .setText(R.id.tv_original_price, VideoUtil.BuyCount(item.getSales()) + "人付款");
                        switch (type) {
                            case 0:
                                holder.setText(R.id.tv_current_price, "¥" + XhrCommonUtils.format2Decimal(item.getPrice() + ""));
                                break;
                            case 5:
                                holder.setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(item.getPrice() + "") + "积分");
                                break;
                            case 6:
                                holder.setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(item.getPrice() + "") + "汤圆");
                                break;
                        }
                    }
            }
        };
        // Built once and reused on every switch to grid mode. With GAP_HANDLING_NONE the manager
        // does not close gaps on its own, so the scroll listener below asks it to recompute spans.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Starts in list mode to match changeType 0.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only in grid mode, because the staggered manager is not attached to the
                // RecyclerView while in list mode.
                if (changeType == 1)
                    staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        //设置适配器
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing follows type, not the item: type 0 opens the goods detail screen, while
                // types 5 and 6 both open the same screen and pass type along with the item id.
                switch (type) {
                    case 0:
                        GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(GlobalSearchListActivity.this, baseQuickAdapter.getData().get(position).getId(), -1);
                        break;
                    case 5:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(GlobalSearchListActivity.this, type,
                                baseQuickAdapter.getData().get(position).getId());
                        break;
                    case 6:
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(GlobalSearchListActivity.this, type,
                                baseQuickAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_global_search_list;
    }

    @Override
    public GlobalSearchListActivityPresenter obtainPresenter() {
        return new GlobalSearchListActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // smallLayout is null once the view bindings have been cleared by unbind, so a late
        // presenter callback must not touch it.
        if (smallLayout != null) {
            // Both animations are ended, because this single hook ends both refresh and load-more
            // requests.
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
        // Only what == 0 is handled, with obj taken to be the page's item list; other messages are
        // ignored.
        if (message.what == 0) {
            List<GoodSearchBean> data = (List<GoodSearchBean>) message.obj;
            BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, data, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                @Override
                public void onLoadMoreEvent() {
                    // After an appended page, the next load-more asks for the page after it.
                    page++;
                }

                @Override
                public void onRefreshEvent() {
                    // Page 1 has just been shown, so the next load-more must ask for page 2.
                    page = 2;
                }

                @Override
                public void onEmptyEvent() {
                }
            });
        }
    }

    @SingleClick(1000)
    @OnClick({R.id.ll_back, R.id.ll_qrcode, R.id.et_search, R.id.ll_change_type, R.id.tv_synthesize, R.id.tv_sales_volume, R.id.tv_ascending_order, R.id.descending_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_qrcode:
                needCameraPermission();
                break;
            case R.id.et_search:
                // Opens the search input screen with type 0, then finishes this one so it leaves
                // the back stack.
                GlobalSearchActivity.jumpToGlobalSearchActivity(this, 0, "");
                finish();
                break;
            case R.id.ll_change_type:
                // Toggles changeType and swaps the layout manager; setting a manager makes the
                // RecyclerView lay out and rebind its items, so convert runs again with the new
                // changeType.
                if (changeType == 0) {
                    changeType = 1;
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.main_bg));
                    // The current manager is cleared before the reused staggered instance is
                    // attached.
                    recyclerView.setLayoutManager(null);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                } else {
                    changeType = 0;
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                    // List mode gets a new LinearLayoutManager on each switch, unlike the reused
                    // grid manager.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                }

                break;
            case R.id.tv_synthesize:
                setQueryCondition(0);
                break;
            case R.id.tv_sales_volume:
                setQueryCondition(1);
                break;
            case R.id.tv_ascending_order:
                // The ascending tab sends code 3 and the descending tab sends code 2, so the
                // button order does not match the code order.
                setQueryCondition(3);
                break;
            case R.id.descending_order:
                setQueryCondition(2);
                break;
        }
    }

    /**
     * 需要相机权限
     */
    @SuppressLint("CheckResult")
    private void needCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Opens the scanner only if CAMERA is granted; otherwise it shows a short "camera
        // permission denied" toast.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startActivity(new Intent(GlobalSearchListActivity.this, ScanActivity.class));
                } else {
                    XhrToastUtil.showTextToastShort(GlobalSearchListActivity.this, "相机权限被拒绝");
                }
            }
        });
    }

    /**
     * 综合 0 ,销量 1,递减 2,递增 3
     */
    private void setQueryCondition(int orderBy) {
        // Stored in the field so later refresh and load-more requests reuse the new sort.
        this.orderBy = orderBy;
        // A sort change always restarts from page 1 as a refresh, so the result replaces the list
        // instead of being appended.
        page = 1;
        isRefresh = true;
        // Exactly one of the four tabs gets the highlight colour; the rest get the normal text
        // colour.
        tvSynthesize.setTextColor(getResources().getColor(orderBy == 0 ? R.color.global_color : R.color.main_text_content));
        tvSalesVolume.setTextColor(getResources().getColor(orderBy == 1 ? R.color.global_color : R.color.main_text_content));
        tvAscendingOrder.setTextColor(getResources().getColor(orderBy == 3 ? R.color.global_color : R.color.main_text_content));
        descendingOrder.setTextColor(getResources().getColor(orderBy == 2 ? R.color.global_color : R.color.main_text_content));
        // Same request switch as the refresh listener, using the new orderBy and page 1.
        switch (type) {
            case 0:
                mPresenter.globalSearchGoods(Message.obtain(this, "msg"), searchTag, page + "", "20", orderBy + "", label, categoryId);
                break;
            case 5:
                mPresenter.globalSearchGoodsPoint(Message.obtain(this, "msg"), page + "", "20", searchTag, orderBy + "");
                break;
            case 6:
                mPresenter.globalGoodsDumplings(Message.obtain(this, "msg"), page + "", "20", searchTag, orderBy + "");
                break;
        }
    }


}
