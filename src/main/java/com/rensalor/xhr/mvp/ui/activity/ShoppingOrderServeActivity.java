/*
 * Shows the user's after-sale requests as a paged list and lets each request be cancelled,
 * deleted, given a logistics number or opened in detail. onCreate builds a row adapter in which
 * each request row holds its own nested goods list, then getOrderList requests page 1 of 20 from
 * ShoppingOrderServePresenter. Replies arrive in handleMessage by message.what: 0 fills the list,
 * and 1 to 4 report the outcome of an action. The page and isRefresh fields are shared by the
 * request calls and the pagination callbacks, so each later request asks for the page these
 * callbacks have moved to.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderGoods;
import com.rensalor.xhr.mvp.entity.OrderServiceBean;
import com.rensalor.xhr.mvp.presenter.ShoppingOrderServePresenter;
import com.rensalor.xhr.mvp.ui.dialog.ReturnSnDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 售后列表界面
 */

public class ShoppingOrderServeActivity extends BaseActivity<ShoppingOrderServePresenter> implements IView {

    /**
     * Both views are assigned by ShoppingOrderServeActivity_ViewBinding and set back to null by
     * its unbind. onCreate reads them right after super.onCreate, so they must already be bound by
     * then.
     */
    RecyclerView rvList;
    SmartRefreshLayout smallLayout;

    /**
     * Holds one row per OrderServiceBean; handleMessage case 0 gives it each page of results
     * through BaseQuickPageListUtils.setListData.
     */
    private BaseQuickAdapter<OrderServiceBean, BaseViewHolder> mAdapter;

    /**
     * Starts the screen without extras, because the list loads itself from page 1 in onCreate.
     */
    public static void jumpToShoppingOrderServeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingOrderServeActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shopping_order_serve;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏
        XhrCommonUtils.setStatusBarMode(this, 1);
        //初始化recyclerview
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds one request row: its order number, status label, the two action buttons, a nested
        // goods list and a count-and-total summary.
        mAdapter = new BaseQuickAdapter<OrderServiceBean, BaseViewHolder>(R.layout.item_order_to_shopping) {
            @Override
            protected void convert(BaseViewHolder helper, OrderServiceBean item) {
                TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
                TextView tvState = helper.getView(R.id.tv_state);
                MaxRecyclerView mrvGoods = helper.getView(R.id.mrv_goods);
                TextView tvSum = helper.getView(R.id.tv_sum);
                TextView tvControlLeft = helper.getView(R.id.tv_control_left);
                TextView tvControlRight = helper.getView(R.id.tv_control_right);

                // These child clicks go to the OnItemChildClickListener set further down. There
                // the view id and the row's apply status decide which action runs.
                helper.addOnClickListener(R.id.iv_service);
                helper.addOnClickListener(R.id.tv_service);
                helper.addOnClickListener(R.id.tv_control_left);
                helper.addOnClickListener(R.id.tv_control_right);

                //设置按钮可见
                tvControlLeft.setVisibility(View.VISIBLE);
                // Rows are reused, and the status switch below hides one button for most statuses,
                // so both are shown again before each bind.
                tvControlRight.setVisibility(View.VISIBLE);
                //商品列表配置
                mrvGoods.setLayoutManager(new LinearLayoutManager(ShoppingOrderServeActivity.this, LinearLayoutManager.VERTICAL, false));
                // A new goods adapter and layout manager are created on every bind. Its goods come
                // from the row's own goodsDetail JSON and not from any shared list.
                BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {
                    @Override
                    protected void convert(BaseViewHolder orderHelper, OrderDetailBean.OrderItemsBean orderItem) {
                        // Each order item carries its own goodsDetail JSON. It is parsed into
                        // OrderGoods to get the thumbnail, name and SKU spec label.
                        OrderGoods goods = new Gson().fromJson(orderItem.getGoodsDetail(), OrderGoods.class);
                        ImageView ivImage = orderHelper.getView(R.id.iv_image);
                        GlideUtils.cornerWith11(ShoppingOrderServeActivity.this, goods.getThumbnail(), ivImage, XhrCommonUtils.dp2px(ShoppingOrderServeActivity.this, 5));
                        orderHelper.setText(R.id.tv_title, goods.getName());
                        orderHelper.setText(R.id.tv_specs, "已选：" + goods.getSku().getSpecLabelValue());
                        // Uses the real price when it is non-null and non-empty, and the list
                        // price otherwise. For example, a real price of "" falls back to
                        // getProductPrice before formatting to two decimals.
                        orderHelper.setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(orderItem.getProductRealPrice() != null && orderItem.getProductRealPrice().length() > 0 ? orderItem.getProductRealPrice() : orderItem.getProductPrice()));
                        orderHelper.setText(R.id.tv_sum, "X" + orderItem.getProductQuantity());
                    }
                };
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping any goods line opens the same detail screen as tapping the row,
                        // using the outer request's order id, request id and status.
                        TheOrderDetailsActivity.jumToTheOrderDetailsActivity(ShoppingOrderServeActivity.this, String.valueOf(item.getOrderId()), String.valueOf(item.getId()), item.getApplyStatus());
                    }
                });
                mrvGoods.setAdapter(goodsAdapter);
                // The request's goodsDetail is a JSON array of order items, read through a
                // TypeToken into a List of OrderItemsBean.
                List<OrderDetailBean.OrderItemsBean> orderItemsBeans = new Gson().fromJson(item.getGoodsDetail(), new TypeToken<List<OrderDetailBean.OrderItemsBean>>() {
                }.getType());
                goodsAdapter.setNewData(orderItemsBeans);
                tvOrderNumber.setText("订单编号：" + item.getOrderSn());
                // Plain string concatenation. A count of 3 and a total of 59.9 give
                // "共3件商品，合计¥59.9".
                tvSum.setText("共" + item.getGoodsCount() + "件商品，合计¥" + item.getTotalAmount());
                // Status decides the label and the buttons. A status not listed here leaves both
                // buttons visible with the layout's own text and the label unchanged.
                switch (item.getApplyStatus()) {
                    case 0:
                    case 6://处理中
                        tvState.setText("处理中");
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("取消申请");
                        break;
                    // Only status 1 keeps the left button for the logistics number; the left-click
                    // handler checks for this same value.
                    case 1://同意并输入物流单号
                        tvState.setText("已处理");

                        tvControlLeft.setText("物流单号");
                        tvControlRight.setText("取消申请");
                        break;
                    case 2://已处理
                        tvState.setText("已处理");
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("取消申请");
                        break;
                    case 3://已完成
                    case 7://已完成
                        tvState.setText("已完成");
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setVisibility(View.GONE);
                        break;
                    case 4://已拒绝
                        tvState.setText("已拒绝");
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setVisibility(View.GONE);
                        break;
                    case 5://已取消
                        tvState.setText("已取消");
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        };
        // Opens the request's detail screen, passing the order id, the request id and the apply
        // status as strings or ints read from the tapped row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TheOrderDetailsActivity.jumToTheOrderDetailsActivity(ShoppingOrderServeActivity.this, String.valueOf(mAdapter.getItem(position).getOrderId()), String.valueOf(mAdapter.getItem(position).getId()), mAdapter.getItem(position).getApplyStatus());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_control_left://左按钮
                        // With status 1 the left button opens the logistics-number dialog; with
                        // any other status it deletes the request. Statuses 0, 2 and 6 hide this
                        // button, so in practice the delete runs for 3, 4, 5, 7 and unlisted
                        // statuses.
                        if (mAdapter.getItem(position).getApplyStatus() == 1) {
                            showReturnSnDialog(String.valueOf(mAdapter.getItem(position).getId()));
                        } else
                            mPresenter.deleteAftersale(Message.obtain(ShoppingOrderServeActivity.this, "msg"), String.valueOf(mAdapter.getItem(position).getId()));
                        break;
                    case R.id.tv_control_right://右按钮
                        // Cancelling is sent only for statuses 0, 1, 2 and 6, which are the ones
                        // that show "取消申请". Other statuses hide this button, and a click is
                        // ignored here.
                        switch (mAdapter.getItem(position).getApplyStatus()) {
                            case 0://服务中->取消申请
                            case 1:
                            case 2:
                            case 6:
                                mPresenter.cancelReturn(Message.obtain(ShoppingOrderServeActivity.this, "msg"), String.valueOf(mAdapter.getItem(position).getId()));
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.iv_service:
                    case R.id.tv_service:
                        //跳转客服
                        if (getApplication() instanceof MyApplication)
                            ((MyApplication) getApplication()).goToCustomerService();
                        break;
                }
            }
        });
        rvList.setAdapter(mAdapter);
        // The first load is sent only after the adapter is attached, so the reply in handleMessage
        // has an adapter to fill.
        getOrderList();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicators, since either one may have started
        // the request. The check skips this once unbind has set smallLayout to null.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Case 0 delivers a page of requests. Cases 1, 2 and 4 confirm an action and reload from page
     * 1, while case 3 only shows a message.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://获取列表
                List<OrderServiceBean> list = (List<OrderServiceBean>) message.obj;
                // isRefresh tells setListData whether this page replaces or extends the list, and
                // 20 matches the page size sent in every returnList call.
                BaseQuickPageListUtils.setListData(isRefresh, 20, mAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        // After a load-more result the next request asks for the following page;
                        // for example, page 3 becomes 4.
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        // After a refresh, page 1 has just been shown, so the next load-more must
                        // ask for page 2.
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
            case 1://取消退货申请
                showMessage("取消申请成功");
                getOrderList();
                break;
            case 2://删除退货申请
                showMessage("删除订单成功");
                getOrderList();
                break;
            case 3://确认物流
                showMessage("物流单号输入成功");
                break;
            case 4://删除订单
                showMessage("删除订单成功");
                getOrderList();
                break;
            default:
                break;
        }
    }

    @Override
    public ShoppingOrderServePresenter obtainPresenter() {
        return new ShoppingOrderServePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Shared by getOrderList, the refresh/load-more listener and the setListData callbacks. page
     * is the next page to request.
     */
    private int page = 1;
    private boolean isRefresh = true;

    /**
     * Resets to the first page and registers the refresh/load-more listener. It is called on
     * create and again after a cancel or delete succeeds.
     */
    private void getOrderList() {
        page = 1;
        isRefresh = true;
        mPresenter.returnList(Message.obtain(this, "msg"), page, 20);
        // A new listener is set on each call and replaces the one set before, so only the latest
        // one is active.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Requests whatever page the setListData callbacks last set. isRefresh is cleared
                // so the result is appended.
                mPresenter.returnList(Message.obtain(ShoppingOrderServeActivity.this, "msg"), page, 20);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.returnList(Message.obtain(ShoppingOrderServeActivity.this, "msg"), page, 20);
            }
        });
    }

    /**
     * On confirm, the entered number is sent with the request id, and a success reply comes back
     * to handleMessage as case 3.
     */
    private void showReturnSnDialog(String serveId) {
        ReturnSnDialog returnSnDialog = new ReturnSnDialog(this, new ReturnSnDialog.OnControlListener() {
            @Override
            public void onConfirmClick(String sn) {
                mPresenter.addAftersaleExpress(Message.obtain(ShoppingOrderServeActivity.this, "msg"), serveId, sn);
            }
        });
        returnSnDialog.show();
    }

    /**
     * Bound to the ll_back view by the view binding; it acts like the system Back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
