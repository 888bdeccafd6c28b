/*
 * Shows a paged shopping cart for one of two currencies chosen by the type extra (2 labels prices
 * 积分, 3 labels them 汤圆), where the user selects items, changes quantities, collects or deletes
 * selected items, and builds a settlement list. User actions are sent to NewShoppingCartPresenter
 * as requests carrying a Message. Replies come back through handleMessage, keyed by msg.what: 0
 * for a list page, 1 for a quantity change, 2 for a deletion and 3 for text to toast. The
 * adapter's data list is the shared state: each item's select flag drives the select-all icon, the
 * 结算(n) count and the displayed total. Manage mode swaps the settle controls for the delete and
 * collect buttons.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.NewShoppingCartPresenter;
import com.rensalor.xhr.mvp.ui.dialog.DeleteDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.DoubleUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.EmptyView;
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
 * Implements IView so the presenter's replies reach handleMessage and its loading callbacks reach
 * showLoading and hideLoading.
 */
public class NewShoppingCartActivity extends BaseActivity<NewShoppingCartPresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_manage_click)
    TextView tvManageClick;
    @BindView(R.id.btn_addACollection_click)
    TextView btnAddACollectionClick;
    @BindView(R.id.btn_delete_click)
    TextView btnDeleteClick;
    @BindView(R.id.btn_confirm_click)
    Button btnConfirmClick;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.ll_all_click)
    LinearLayout llAllClick;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_all)
    ImageView cbAll;
    @BindView(R.id.cl_sum)
    ConstraintLayout clSum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    /**
     * Its getData list holds every loaded cart item and each item's select flag; all counting,
     * totals, deletion and settlement read from it.
     */
    private BaseQuickAdapter<GetCartListBean, BaseViewHolder> baseQuickAdapter;
    //是否全选
    private boolean selectAll = false;
    //当前页标
    private int page = 1;
    //是否是刷新
    private boolean isRefresh = true;
    //集合
    private List<GetCartListBean> getCartListBeanList = new ArrayList<>();
    /**
     * Manage-mode flag, flipped by tv_manage_click and passed to setManage.
     */
    private boolean state = false;
    /**
     * Running sum of count times price over the selected items; initConfirm only adds to it, so
     * each caller sets it to 0 first or the previous total would be counted again.
     */
    private double total = 0;
    // 2-积分购物车 3-汤圆购物车
    private int type;

    /**
     * The type extra is read in initData with default 0; with 0 no price label, total text or
     * settlement amount branch runs.
     */
    public static void jumpToNewShoppingCartActivity(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, NewShoppingCartActivity.class);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏模式
        XhrCommonUtils.setStatusBarMode(this, 1);
        type = getIntent().getIntExtra("type", 0);
        // state starts false, so the screen opens with the settle controls showing and the delete
        // and collect buttons hidden.
        setManage(state);
        initRecycleview();
        loadData();
        // First page request with page 1 and page size "20", the same 20 that handleMessage passes
        // to BaseQuickPageListUtils; every number goes to the presenter as a string.
        mPresenter.getCartList(Message.obtain(this, "msg"), type + "", page + "", "20");
    }

    /**
     * Only attaches the pull listeners; the first fetch is made in initData.
     */
    private void loadData() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Asks for the current page without advancing it; page is moved forward by the
                // callbacks given to setListData in handleMessage, so after the first result sets
                // page to 2, a load-more asks for page 2.
                mPresenter.getCartList(Message.obtain(NewShoppingCartActivity.this, "msg"), type + "", page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // isRefresh is read when the reply arrives and passed to setListData, which is how
                // a refresh is told apart from a load-more.
                isRefresh = true;
                page = 1;
                mPresenter.getCartList(Message.obtain(NewShoppingCartActivity.this, "msg"), type + "", page + "", "20");
            }
        });
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleview() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, XhrCommonUtils.dp2px(this, 10.0F), true));
        // Binds one cart row; the child ids registered here are the ones the child-click listener
        // below switches on.
        baseQuickAdapter = new BaseQuickAdapter<GetCartListBean, BaseViewHolder>(R.layout.item_new_shopping_car) {
            @Override
            protected void convert(BaseViewHolder helper, GetCartListBean item) {
                helper.addOnClickListener(R.id.cb_check);
                helper.addOnClickListener(R.id.tv_add);
                helper.addOnClickListener(R.id.tv_del);
                helper.addOnClickListener(R.id.ll_view);
                GlideUtils.cornerWith11(mContext, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_icon), XhrCommonUtils.dip2px(5.0F));
                helper.setText(R.id.tv_infor, item.getName()).setText(R.id.tv_specs, item.getSpecLableValue()).setText(R.id.tv_num, item.getCount() + "");
                helper.setImageResource(R.id.cb_check, item.isSelect() ? R.drawable.ic_car_goods_select : R.drawable.ic_car_goods_normal).addOnClickListener(R.id.cb_check);
                // Only types 2 and 3 get a price and unit label.
                if (type == 2) {
                    helper.setText(R.id.tv_price, XhrCommonUtils.formatDouble(item.getPrice()));
                    helper.setText(R.id.tv_price_sign, "积分");
                } else if (type == 3) {
                    helper.setText(R.id.tv_price, XhrCommonUtils.formatDouble(item.getPrice()));
                    helper.setText(R.id.tv_price_sign, "汤圆");
                }
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read by position from the adapter's data list, which the
                // cases below change in place.
                GetCartListBean getCartListBean = (GetCartListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_check:
                        getCartListBean.setSelect(!getCartListBean.isSelect());
                        adapter.notifyItemChanged(position);
                        // Counts the selected rows; the select-all icon turns on only when every
                        // row is selected, e.g. 3 rows with 2 selected gives j 2, not 3, so the
                        // icon shows as normal.
                        int j = 0;
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            if (baseQuickAdapter.getData().get(i).isSelect()) {
                                j = j + 1;
                            }
                        }
                        if (j == baseQuickAdapter.getData().size()) {
                            selectAll = true;
                            cbAll.setImageResource(R.drawable.ic_car_goods_select);
                        } else {
                            selectAll = false;
                            cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                        }
                        // Cleared before recomputing because initConfirm adds onto total.
                        total = 0;
                        getJScount();
                        initConfirm();
                        break;
                    case R.id.ll_view:
                        // The detail screen is opened with 5 for type 2 and 6 for type 3, the same
                        // codes used as pageType at settlement.
                        if (type == 2) {
                            MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(NewShoppingCartActivity.this, 5,baseQuickAdapter.getData().get(position).getGoodId());
                        } else if (type == 3) {
                            MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(NewShoppingCartActivity.this, 6,baseQuickAdapter.getData().get(position).getGoodId());
                        }
                        break;
                    case R.id.tv_add:
                        //添加
                        int addNum = getCartListBean.getCount() + 1;
                        ((NewShoppingCartPresenter) mPresenter).updatecartnum(Message.obtain(NewShoppingCartActivity.this, "msg"), type + "", getCartListBean.getId(), "" + addNum, position);
                        // This dialog is cancelled in hideLoading.
                        LoadingDialogUtil.show(NewShoppingCartActivity.this);
                        break;
                    case R.id.tv_del:
                        //减去
                        int delNum = getCartListBean.getCount() - 1;
                        // Keeps the quantity at 1 or more: a count of 1 gives delNum 0, so only a
                        // toast is shown and no request is sent.
                        if (delNum > 0) {
                            ((NewShoppingCartPresenter) mPresenter).updatecartnum(Message.obtain(NewShoppingCartActivity.this, "msg"), type + "", getCartListBean.getId(), "" + delNum, position);
                            LoadingDialogUtil.show(NewShoppingCartActivity.this);
                        } else {
                            ToastUtils.showShortToast(NewShoppingCartActivity.this, "数量不能再减了");
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public NewShoppingCartPresenter obtainPresenter() {
        return new NewShoppingCartPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both the refresh and the load-more indicators are stopped, since either pull may have
        // started the request.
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
    @SuppressWarnings("unchecked")
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            // A page of cart items; setListData receives the new list together with isRefresh and
            // the page size 20.
            case 0:
                //集合缓冲
                getCartListBeanList = (List<GetCartListBean>) msg.obj;
                //分页刷新
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, getCartListBeanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
                        baseQuickAdapter.setEmptyView(new EmptyView(NewShoppingCartActivity.this, R.drawable.empty_follow, R.string.empty_follow_tip));
                    }
                });
                // Select-all is on only when the list is non-empty and every item is selected; an
                // empty list turns it off.
                selectAll = !baseQuickAdapter.getData().isEmpty();
                for (GetCartListBean bean : baseQuickAdapter.getData()) {
                    if (!bean.isSelect()) {
                        selectAll = false;
                    }
                }
                cbAll.setImageResource(selectAll ? R.drawable.ic_car_goods_select : R.drawable.ic_car_goods_normal);
                total = 0;
                getJScount();
                initConfirm();
                break;
            case 1:
                // arg1 is the row position and arg2 the count written into that item; obj holds
                // the text shown in the toast.
                int positon = msg.arg1;
                int nums = msg.arg2;
                baseQuickAdapter.getData().get(positon).setCount(nums);
                baseQuickAdapter.notifyItemChanged(positon);
                XhrToastUtil.showTextToastShort(this, msg.obj.toString());
                total = 0;
                getJScount();
                initConfirm();
                break;
            // Deletion reply: with select-all on, the whole list is cleared; otherwise only the
            // selected rows are removed locally.
            case 2:
                if (selectAll) {
                    cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                    baseQuickAdapter.setNewData(new ArrayList<>());
                    baseQuickAdapter.setEmptyView(new EmptyView(this, R.drawable.empty_follow, R.string.empty_follow_tip));
                    total = 0;
                    getJScount();
                    initConfirm();
                } else {
                    // Walks backwards so removing an item does not shift the rows not yet visited;
                    // e.g. with rows 1 and 2 selected out of 4, row 2 is removed and then row 1.
                    for (int i = baseQuickAdapter.getData().size() - 1; i >= 0; i--) {
                        if (baseQuickAdapter.getData().get(i).isSelect()) {
                            baseQuickAdapter.getData().remove(i);
                        }
                    }
                    if (baseQuickAdapter.getData().size() == 0) {
                        cbAll.setImageResource(R.drawable.ic_car_goods_normal);
                        baseQuickAdapter.setEmptyView(new EmptyView(this, R.drawable.empty_follow, R.string.empty_follow_tip));
                    } else {
                        // Passes the already trimmed list back to setNewData so the adapter
                        // redraws it.
                        baseQuickAdapter.setNewData(baseQuickAdapter.getData());
                    }
                    total = 0;
                    getJScount();
                    initConfirm();
                }
                break;
            case 3:
                XhrToastUtil.showTextToastShort(this, msg.obj.toString());
                break;
        }
    }

    @OnClick({R.id.ll_back_click, R.id.tv_manage_click, R.id.btn_addACollection_click, R.id.btn_delete_click, R.id.btn_confirm_click, R.id.ll_all_click})
    @SingleClick(value = 800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_manage_click:
                state = !state;
                setManage(state);
                break;
            case R.id.btn_addACollection_click:
                // deleteType 1 joins the selected goodIds; the string is built once to test it and
                // again to send it.
                if (!TextUtils.isEmpty(goodToDeleteStr(baseQuickAdapter.getData(), 1))) {
                    mPresenter.addCollection(Message.obtain(this, "msg"), goodToDeleteStr(baseQuickAdapter.getData(), 1), type + "");
                } else {
                    ToastUtils.showShortToast(this, "请选择收藏商品");
                }
                break;

            case R.id.btn_delete_click:
                if (!TextUtils.isEmpty(goodToDeleteStr(baseQuickAdapter.getData(), 2))) {
                    // The callback ignores its argument and builds the cart-id string again, so it
                    // uses the selection at the moment the user confirms.
                    new DeleteDialog(NewShoppingCartActivity.this, 0, "提示", "请确认是否删除商品？", new DeleteDialog.OnCloseListener() {
                        @Override
                        public void onClick(int i) {
                            ((NewShoppingCartPresenter) mPresenter).deletecart(Message.obtain(NewShoppingCartActivity.this, "msg"), type + "", goodToDeleteStr(baseQuickAdapter.getData(), 2));
                        }
                    }).show();
                } else {
                    ToastUtils.showShortToast(this, "您还没有选择商品哦！");
                }
                break;

            case R.id.btn_confirm_click:
                // Maps the cart type to the settlement page type: 2 gives 5, 3 gives 6, anything
                // else stays 0.
                int pageType = 0;
                if (type == 2) {
                    pageType = 5;
                } else if (type == 3) {
                    pageType = 6;
                }
                List<SettleAccountBean> getCarSettlmentAccoutList = new ArrayList<>();
                for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                    if (baseQuickAdapter.getData().get(i).isSelect()) {
                        SettleAccountBean bean = new SettleAccountBean();
                        // Every entry gets the fixed spec text and empty group, promotion and
                        // price fields; the item price goes into userCodeAmount for pageType 5 or
                        // userSweetAmount for pageType 6, and into neither for 0.
                        bean.setSpecStr("默认");
                        bean.setGrouponId("");
                        bean.setSkuid(baseQuickAdapter.getData().get(i).getSpecId());
                        bean.setPageType(pageType);
                        bean.setPromotionId("");
                        bean.setGoodName(baseQuickAdapter.getData().get(i).getName());
                        bean.setGoodIcon(baseQuickAdapter.getData().get(i).getThumbnail());
                        bean.setGoodNum(baseQuickAdapter.getData().get(i).getCount() + "");
                        bean.setPrice("");
                        if (pageType == 5) {
                            bean.setUserCodeAmount(XhrCommonUtils.formatDouble(baseQuickAdapter.getData().get(i).getPrice()));
                        } else if (pageType == 6) {
                            bean.setUserSweetAmount(XhrCommonUtils.formatDouble(baseQuickAdapter.getData().get(i).getPrice()));
                        }
                        getCarSettlmentAccoutList.add(bean);
                    }
                }
                // With nothing selected, a toast is shown and no navigation happens.
                if (getCarSettlmentAccoutList.size() == 0) {
                    XhrToastUtil.showTextToastShort(this, "请先选择要结算的商品！");
                    return;
                }
                btnConfirmClick.setText("结算" + "(" + getCarSettlmentAccoutList.size() + ")");
                SettlementAmountActivity.jumpToSettlementAmountActivity(this, 1, getCarSettlmentAccoutList);
                break;

            case R.id.ll_all_click:
                // total is cleared before either branch, so it always starts from zero here.
                total = 0;
                selectAll = !selectAll;
                setImageChecked(selectAll);
                // Selecting all marks every item, and initConfirm then sums them all; deselecting
                // leaves nothing selected, so the zero total is written directly instead of being
                // summed.
                if (selectAll) {
                    getJScount();
                    initConfirm();
                } else {
                    getJScount();
                    if (type == 2) {
                        tvMoney.setText(XhrCommonUtils.format2Decimal(total + "") + "积分");
                    } else if (type == 3) {
                        tvMoney.setText(XhrCommonUtils.format2Decimal(total + "") + "汤圆");
                    }
                }
                break;
        }
    }

    /**
     * Joins the ids of the selected items with commas: deleteType 1 takes goodId (used for
     * collecting), 2 takes the cart id (used for deleting); e.g. selected ids "a" and "b" give
     * "a,b".
     */
    public static String goodToDeleteStr(List<GetCartListBean> list, int deleteType) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                switch (deleteType) {
                    case 1:
                        ids.add(list.get(i).getGoodId());
                        break;
                    case 2:
                        ids.add(list.get(i).getId());
                        break;
                }
            }
        }
        // Null is returned when nothing is selected or deleteType is neither 1 nor 2; callers test
        // it with TextUtils.isEmpty, which treats null as empty.
        if (ids.isEmpty()) {
            return null;
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                buffer.append(ids.get(i));
            } else {
                buffer.append("," + ids.get(i));
            }
        }
        return buffer.toString();
    }

    /**
     * Only refreshes the settle button's count, e.g. two selected items give "结算(2)"; the list is
     * built just for its size and does not touch total.
     */
    private void getJScount() {
        if (baseQuickAdapter.getData() != null) {
            List<SettleAccountBean> getCarSettlmentAccoutList = new ArrayList<>();
            for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                if (baseQuickAdapter.getData().get(i).isSelect()) {
                    SettleAccountBean bean = new SettleAccountBean();
                    bean.setGoodName(baseQuickAdapter.getData().get(i).getName());
                    getCarSettlmentAccoutList.add(bean);
                }
            }
            btnConfirmClick.setText("结算" + "(" + getCarSettlmentAccoutList.size() + ")");
        }
    }

    /**
     * 计算已选中商品的总价
     */
    private void initConfirm() {
        // For each selected item, adds count times price to total through DoubleUtils; e.g. counts
        // 2 and 1 at prices 10.5 and 3 give 0 + 21.0 + 3.0 = 24.0.
        if (baseQuickAdapter.getData().size() > 0) {
            for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                if (baseQuickAdapter.getData().get(i).isSelect()) {
                    total = DoubleUtils.add(total, DoubleUtils.mul((double) (baseQuickAdapter.getData().get(i).getCount()), baseQuickAdapter.getData().get(i).getPrice()));
                }
            }
        }
        // For type 0, total is computed but not shown.
        if (type == 2) {
            tvMoney.setText(XhrCommonUtils.format2Decimal(total + "") + "积分");
        } else if (type == 3) {
            tvMoney.setText(XhrCommonUtils.format2Decimal(total + "") + "汤圆");
        }
    }

    /**
     * 设置是否处于管理状态
     */
    public void setManage(boolean manage) {
        // In manage mode the button reads 完成 and only delete and collect are shown; otherwise it
        // reads 管理 and the settle button and amount are shown.
        if (manage) {
            tvManageClick.setText("完成");
        } else {
            tvManageClick.setText("管理");
        }
        btnDeleteClick.setVisibility(manage ? View.VISIBLE : View.GONE);
        btnAddACollectionClick.setVisibility(manage ? View.VISIBLE : View.GONE);
        btnConfirmClick.setVisibility(manage ? View.GONE : View.VISIBLE);
        tvMoneyTitle.setVisibility(manage ? View.GONE : View.VISIBLE);
        tvMoney.setVisibility(manage ? View.GONE : View.VISIBLE);

    }

    /**
     * Sets every item's select flag to match the icon and redraws all rows, since any of them may
     * change.
     */
    private void setImageChecked(boolean checked) {
        cbAll.setImageResource(checked ? R.drawable.ic_car_goods_select : R.drawable.ic_car_goods_normal);
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
            baseQuickAdapter.getData().get(i).setSelect(checked);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource that the base activity uses for this screen.
        return R.layout.activity_dumpling_shopping_cart;
    }
}
