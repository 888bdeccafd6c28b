/*
 * Shows the goods a coupon applies to, loaded page by page from the presenter, filtered by the
 * search box keyword and sorted by one of four order tabs. One data set drives two views: a
 * vertical list backed by baseQuickAdapter and a two-column staggered grid backed by
 * ConponGoodsAdapter, with changeType choosing which is visible. Every request goes through
 * requestData, which sends couponId, the page, a page size of 20, keyword and orderBy. Results
 * come back in handleMessage, where isRefresh is passed to BaseQuickPageListUtils.setListData, so
 * each caller sets isRefresh before requesting.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.rensalor.xhr.mvp.ui.adapter.ConponGoodsAdapter;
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
 * 优惠券 全场商品页
 */
public class FullReductionActivity extends BaseActivity<FullReductionPresenter> implements IView {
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

    @BindViews({ R.id.tv_order01,
            R.id.tv_order02,
            R.id.tv_order03,
            R.id.tv_order04})
    List<TextView> textViewList;

    /**
     * Null until the user types; sent to the presenter as it stands on every request.
     */
    private String keyword;
    /**
     * Sort code of the selected tab, always set by selectTab before the first request goes out.
     */
    private String orderBy;

    private BaseQuickAdapter<CouponGoodBean, BaseViewHolder> baseQuickAdapter;

    //网格瀑布流
    private ConponGoodsAdapter adapter;
    /**
     * After each result this refers to the list adapter's data, and the grid adapter is given it
     * through setList.
     */
    private List<CouponGoodBean> list = new ArrayList<>();
    private int changeType = 0; //布局类型 0：列表 1：瀑布流

    /**
     * Filled from intent extras in initData; all four stay null when the page is opened through
     * jumpToFullReductionActivity.
     */
    private String couponId;
    private String useStartTime;
    private String useEndTime;
    private String goodFilter;

    public static void jumpToFullReductionActivity (Activity context) {
        Intent intent = new Intent(context, FullReductionActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here must match the ones read back in initData.
     */
    public static void jumpToFullReductionActivityWithCoupon(Activity context,String couponId,String startTime,String endTime,String goodsType){
        Intent intent = new Intent(context, FullReductionActivity.class);
        intent.putExtra("couponId",couponId);
        intent.putExtra("useStartTime",startTime);
        intent.putExtra("useEndTime",endTime);
        intent.putExtra("goodFilter",goodsType);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_full_reduction;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra gives null for any key the starting intent did not carry.
        couponId = getIntent().getStringExtra("couponId");
        useStartTime = getIntent().getStringExtra("useStartTime");
        useEndTime = getIntent().getStringExtra("useEndTime");
        goodFilter = getIntent().getStringExtra("goodFilter");

        XhrCommonUtils.setStatusBarMode(this, 1);

        //列表
        initRecyclerView();
        //瀑布流
        initWaterFallsList();

        // changeType is still 0 here, so the list is shown and the grid hidden; the else branch
        // only matters if the initial value changes.
        if (changeType == 0) {
            rv_recycler.setVisibility(View.VISIBLE);
            rl_falls.setVisibility(View.GONE);
        } else {
            rv_recycler.setVisibility(View.GONE);
            rl_falls.setVisibility(View.VISIBLE);
        }

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_UP runs the search once per Enter press instead of for both the
                // down and up events; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //搜索并隐藏虚拟键盘
                    isRefresh = true;
                    requestData(1);
                    XhrCommonUtils.closeKeyBoard(FullReductionActivity.this);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only stores the keyword, and the search waits for Enter; emptying the box
                // reloads page 1 at once with the empty keyword.
                keyword = s.toString();
                //如果为空则刷新
                if (TextUtils.isEmpty(keyword)){
                    isRefresh = true;
                    requestData(1);
                }
            }

        });

        for (int i = 0; i < textViewList.size(); i++) {
            // Copies the loop index into an effectively final local so the anonymous listener can
            // capture it.
            int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(finalI);
                }
            });
        }

        //刷新加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for page + 1 without changing page; page advances later in the
                // onLoadMoreEvent callback in handleMessage.
                isRefresh = false;
                requestData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                requestData(1);
            }
        });

        // Fixed label; the goodFilter extra is not shown here.
        tv_goodFilter.setText("全部商品可用");
        // The use-time line is set only when both times came in the intent.
        if (useStartTime != null && useEndTime != null) {
            tv_use_time.setText("使用时间 : "+useStartTime+" - "+useEndTime);
        }
        // Selecting the first tab sets orderBy to "0" and makes the first request; without it
        // nothing loads until a refresh or a search.
        selectTab(0);
    }

    private void requestData(int page){
        // The page size "20" must match the 20 given to setListData in handleMessage; the
        // presenter answers through handleMessage.
        mPresenter.searchDiscountGoods(Message.obtain(this,"msg"),couponId,String.valueOf(page),"20",keyword,orderBy);
    }

    /**
     * Highlights the tapped tab, resets the others' color, maps the tab to a sort code and
     * reloads.
     */
    private void selectTab(int position){
        for (int i = 0; i < textViewList.size(); i++) {
            if (position == i) {
                textViewList.get(position).setTextColor(ContextCompat.getColor(FullReductionActivity.this,R.color.xhr_money));
            } else {
                textViewList.get(i).setTextColor(ContextCompat.getColor(FullReductionActivity.this,R.color.main_text_content));
            }
        }
        // Tabs map to codes out of index order: tapping tv_order03 gives position 2 and sends "3",
        // and tv_order04 sends "2". A position outside 0–3 leaves orderBy unchanged.
        switch (position){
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
        // Reloads from page 1 and replaces the current list.
        isRefresh = true;
        requestData(1);
    }


    /**
     * 列表recyclerView
     */
    private void initRecyclerView(){
        rv_recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        baseQuickAdapter = new BaseQuickAdapter<CouponGoodBean, BaseViewHolder>(R.layout.item_searchlist_ry) {
            @Override
            protected void convert(BaseViewHolder helper, CouponGoodBean item) {
                // tv_number and tv_point both show the sort description; sales pass through
                // VideoUtil.BuyCount and the price through format2Decimal.
                helper.setText(R.id.tv_title,item.getName())
                        .setText(R.id.tv_number,item.getSortDescription())
                        .setText(R.id.tv_point,item.getSortDescription())
                        .setText(R.id.tv_original_price,VideoUtil.BuyCount(String.valueOf(item.getSales()))+"人付款")
                        .setText(R.id.tv_current_price,XhrCommonUtils.format2Decimal(item.getPrice()));
                // Loads the thumbnail into the item image with a corner value of 10.
                GlideUtils.cornerWith11(FullReductionActivity.this,item.getThumbnail(),(ImageView) helper.getView(R.id.iv_image),10);
            }
        };

        rv_recycler.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail for the tapped item, passing -1 as the third argument.
                GoodsDetailActivity.jumpToGoodsDetailActivity(FullReductionActivity.this,baseQuickAdapter.getItem(position).getId(),-1);
            }
        });

    }

    /**
     * 瀑布流recycleView
     */
    private void initWaterFallsList(){
        // Two vertical columns; the spacing decoration below is given the same column count.
        StaggeredGridLayoutManager waterfallsLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //StaggeredGridLayoutManager(显示列数，设置布局管理器的列的方向)
        rl_falls.setLayoutManager(waterfallsLayoutManager);
        //需要给recyclerView添加一个itemDecoration
        rl_falls.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dp2px(this,6),true));

        // Built on the initial empty list; it changes only when setList is called on a result or
        // on switching to the grid.
        adapter = new ConponGoodsAdapter(list,this);
        adapter.setListener(new ConponGoodsAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Reads from list, which matches the grid's items because setList is called with
                // list whenever the grid is shown or updated.
                GoodsDetailActivity.jumpToGoodsDetailActivity(FullReductionActivity.this,list.get(position).getId(),-1);
            }
        });
        rl_falls.setAdapter(adapter);
    }

    /**
     * Shared between every request caller and handleMessage: isRefresh says how the next result is
     * applied and page tracks the last loaded page.
     */
    private boolean isRefresh = true;
    private int page = 1;

    /**
     * SingleClick(800) ignores repeat clicks within 800 ms.
     */
    @SingleClick(800)
    @OnClick({R.id.ll_back, R.id.ll_change_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_change_type:
                //控制列表的显示与隐藏，切换布局样式
                if (changeType == 0) {
                    // The grid is not updated while hidden, since handleMessage only syncs it when
                    // changeType is 1, so switching to it scrolls to the top and reloads it from
                    // list.
                    changeType = 1;
                    rv_recycler.setVisibility(View.GONE);
                    rl_falls.setVisibility(View.VISIBLE);
                    //瀑布流到顶部
                    rl_falls.scrollToPosition(0);
                    //加载数据
                    adapter.setList(list);
                } else {
                    // Switching back needs no data copy because the list adapter always holds the
                    // latest data.
                    changeType = 0;
                    rv_recycler.setVisibility(View.VISIBLE);
                    rl_falls.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Null check because the view may already be unbound; both finish calls run since either a
        // refresh or a load-more may be pending.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The presenter must put a List<CouponGoodBean> in obj for what 0; the cast is
                // unchecked.
                List<CouponGoodBean> listBean = (List<CouponGoodBean>) message.obj;
                // 刷新初始页面
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, listBean, refreshLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        page = 1;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                // From here list and the list adapter share one data list.
                list = baseQuickAdapter.getData();
                //瀑布流显示时同步数据
                if (changeType == 1) {
                    adapter.setList(list);
                }
                break;
        }
    }

    @Override
    public FullReductionPresenter obtainPresenter() {
        // The presenter is built from the app component obtained from this context.
        return new FullReductionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
