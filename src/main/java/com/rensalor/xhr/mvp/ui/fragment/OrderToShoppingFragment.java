/*
 * Shows one tab of the user's order list, filtered by order type plus a status and comment flag
 * fixed per tab, and lets the user act on each order from its row. Requests go through
 * OrderToShoppingPresenter with a Message aimed at this fragment, and results come back to
 * handleMessage, which picks the outcome by message.what. The fields page and isRefresh are shared
 * by the request paths and the result handler to drive paging. Each order row nests its own goods
 * list, and the two row buttons change label and action with the order's state code.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderGoods;
import com.rensalor.xhr.mvp.entity.PromotionBean;
import com.rensalor.xhr.mvp.presenter.OrderToShoppingPresenter;
import com.rensalor.xhr.mvp.ui.activity.ImmediateEvaluationActivity;
import com.rensalor.xhr.mvp.ui.activity.LogisticsInformationActivity;
import com.rensalor.xhr.mvp.ui.activity.PayTypeActivity;
import com.rensalor.xhr.mvp.ui.activity.TheOrderDetailsActivity;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * ================================================
 * 用于展示 {@link # OrderToShoppingFragment} 订单
 * <p>
 * ================================================
 */
public class OrderToShoppingFragment extends BaseFragment<OrderToShoppingPresenter> implements IView {
    private RecyclerView mRvList;
    private SmartRefreshLayout mSmallLayout;
    private BaseQuickAdapter<OrderDetailBean, BaseViewHolder> mAdapter;
    private CommonSelectDialog mDialog;
    /**
     * Order type sent to the presenter; the values "6" and "5" also switch prices and totals to a
     * non-cash unit in the row rendering.
     */
    private String mType;
    /**
     * Status and comment filters sent with every list request; null for both means no filtering on
     * the first tab.
     */
    private String mStatus;
    private String mIsComment;
    /**
     * Next page to request: reset to 1 before a refresh, set to 2 once a refresh result arrives,
     * and incremented after each load-more result.
     */
    private int page = 1;
    /**
     * Tells handleMessage whether the arriving page replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isRefresh = true;

    /**
     * Maps the tab position to filters, e.g. position 2 gives status "3" and position 4 gives
     * status "5" with isComment "0"; any position outside 0 to 4 leaves both null, like position
     * 0.
     */
    public static OrderToShoppingFragment newInstance(String type, int mPosition) {
        OrderToShoppingFragment fragment = new OrderToShoppingFragment();
        fragment.mType = type;

        switch (mPosition) {
            case 0:
                fragment.mStatus = null;
                fragment.mIsComment = null;
                break;
            case 1:
                fragment.mStatus = "0";
                fragment.mIsComment = null;
                break;
            case 2:
                fragment.mStatus = "3";
                fragment.mIsComment = null;
                break;
            case 3:
                fragment.mStatus = "4";
                fragment.mIsComment = null;
                break;
            case 4:
                fragment.mStatus = "5";
                fragment.mIsComment = "0";
        }
        // The values also go into the arguments Bundle so initData can restore them when the
        // fragment is recreated through its empty constructor and the fields start out null.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("status", fragment.mStatus);
        args.putString("isComment", fragment.mIsComment);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_to_shopping, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments take precedence over the fields, so the values set in newInstance survive
        // recreation.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mStatus = getArguments().getString("status");
            mIsComment = getArguments().getString("isComment");
        }
        mRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Binds one order per row: a header with number and state, a nested goods list, a total
        // line, and two action buttons whose meaning depends on getOrderState.
        mAdapter = new BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_order_to_shopping) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean item) {
                TextView tv_order_number = helper.getView(R.id.tv_order_number);
                TextView tv_state = helper.getView(R.id.tv_state);
                MaxRecyclerView mrv_goods = helper.getView(R.id.mrv_goods);

                TextView tv_sum = helper.getView(R.id.tv_sum);
                TextView tv_control_left = helper.getView(R.id.tv_control_left);
                TextView tv_control_right = helper.getView(R.id.tv_control_right);

                // Registering these ids routes their taps to mAdapter's onItemChildClick with the
                // row position.
                helper.addOnClickListener(R.id.iv_service);
                helper.addOnClickListener(R.id.tv_service);
                helper.addOnClickListener(R.id.tv_control_left);
                helper.addOnClickListener(R.id.tv_control_right);

                // Rows are recycled and several states below hide a button, so both are made
                // visible first to undo a previous binding.
                tv_control_left.setVisibility(View.VISIBLE);
                tv_control_right.setVisibility(View.VISIBLE);

                // A fresh layout manager and inner adapter are created on every bind; the inner
                // adapter captures this row's order as item.
                mrv_goods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

                BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder> adapter = new BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {


                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemsBean item1) {
                        // goodsDetail is a JSON string parsed on each bind; the SKU icon is used
                        // when present and the goods thumbnail when the icon is null or empty.
                        OrderGoods orderGoods = new Gson().fromJson(item1.getGoodsDetail(), OrderGoods.class);
                        ImageView iv_image = helper.getView(R.id.iv_image);
                        if (orderGoods.getSku().getIcon() == null || orderGoods.getSku().getIcon().equalsIgnoreCase("")) {
                            GlideUtils.cornerWith11(OrderToShoppingFragment.this, orderGoods.getThumbnail(), iv_image, XhrCommonUtils.dp2px(getContext(), 5));
                        } else {
                            GlideUtils.cornerWith11(OrderToShoppingFragment.this, orderGoods.getSku().getIcon(), iv_image, XhrCommonUtils.dp2px(getContext(), 5));
                        }

                        helper.setText(R.id.tv_title, orderGoods.getName());
                        helper.setText(R.id.tv_specs, "已选：" + orderGoods.getSku().getSpecLabelValue());
                        String money;
                        // The real price wins whenever its string is non-empty, otherwise the list
                        // price is used; either is formatted to two decimals.
                        if (item1.getProductRealPrice().length() > 0)
                            money = XhrCommonUtils.format2Decimal(item1.getProductRealPrice());
                        else
                            money = XhrCommonUtils.format2Decimal(item1.getProductPrice());

                        // For types "6" and "5" the tag view is hidden and a unit word is appended
                        // to the price; other types show the formatted number alone.
                        if("6".equals(mType)){
                            helper.getView(R.id.tv_tag).setVisibility(View.INVISIBLE);
                            money += "汤圆";
                        }else if("5".equals(mType)){
                            helper.getView(R.id.tv_tag).setVisibility(View.INVISIBLE);
                            money += "积分";
                        }

                        helper.setText(R.id.tv_current_price, money);
                        helper.setText(R.id.tv_sum, "X" + item1.getProductQuantity());

                        // The comment button is shown only for orders in state 5 or 7 whose item
                        // has isComment 0, and only then is its tap registered.
                        if ((item.getOrderState() == 5 || item.getOrderState() == 7) && item1.getIsComment() == 0) {
                            TextView tv_comment = helper.getView(R.id.tv_comment);
                            tv_comment.setVisibility(View.VISIBLE);
                            helper.addOnClickListener(R.id.tv_comment);
                        }
                    }
                };
                // Tapping a goods line opens the details of the enclosing order, not of the single
                // item.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TheOrderDetailsActivity.jumToTheOrderDetailsActivity(getActivity(), String.valueOf(item.getId()), null,-1);
                    }
                });
                // The goods id is read from the order's item list at the tapped position, which
                // lines up with the inner adapter because its data is that same list.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_comment:
                                ImmediateEvaluationActivity.jumpToImmediateEvaluationActivity(getActivity(), String.valueOf(item.getId()),
                                        String.valueOf(item.getOrderItems().get(position).getGoodsId()), (OrderDetailBean.OrderItemsBean) adapter.getItem(position));
                                break;
                        }
                    }
                });
                mrv_goods.setAdapter(adapter);
                adapter.setNewData(item.getOrderItems());


                tv_order_number.setText("订单编号：" + item.getSn());

                // Types "6" and "5" show the non-cash amount plus the cash payAmount; other types
                // show cash only, with the amounts appended to the text as-is.
                if("6".equals(mType)){
                    tv_sum.setText("共" + item.getGoodsCount() + "件商品，合计" + item.getUserSweetAmount() +"汤圆" + " + ¥"+item.getPayAmount());
                }else if("5".equals(mType)){
                    tv_sum.setText("共" + item.getGoodsCount() + "件商品，合计" + item.getUserCodeAmount() +"积分" + " + ¥"+item.getPayAmount());
                }else {
                    tv_sum.setText("共" + item.getGoodsCount() + "件商品，合计¥" + item.getPayAmount());
                }

                // State codes: 0 and 1 await payment, 2 and 3 await shipment, 4 awaits receipt, 5
                // and 7 are finished, 6 is closed; the click handlers below use the same codes.
                switch (item.getOrderState()) {
                    case 0:
                    case 1:
                        tv_state.setText("待付款");
                        tv_control_left.setText("取消订单");
                        tv_control_right.setText("立即支付");
                        // Type 4 orders carry promotion JSON; the break inside this branch skips
                        // the shared VISIBLE call below, so the end-time check decides the pay
                        // button alone.
                        if(item.getType() == 4){

                            PromotionBean promotionBean = new Gson().fromJson(item.getPromotionDetail(), PromotionBean.class);

                            // 活动结束时间已过则隐藏支付按钮
                            if(promotionBean.geteTime()!=null && !promotionBean.geteTime().equalsIgnoreCase("")){
                                // The end time must match this pattern; on ParseException the
                                // trace is printed and date keeps the value it was created with.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                Date date = new Date();
                                try{
                                    date = formatter.parse(promotionBean.geteTime());
                                }catch (ParseException e){
                                    e.printStackTrace();
                                }

                                if(date.before(new Date()))
                                     tv_control_right.setVisibility(View.GONE);
                                else
                                     tv_control_right.setVisibility(View.VISIBLE);
                            }else {
                                tv_control_right.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        tv_control_right.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        tv_state.setText("待发货");
                        tv_control_left.setVisibility(View.GONE);
                        tv_control_right.setText("提醒发货");
                        break;
                    case 4:
                        tv_state.setText("待收货");
                        tv_control_left.setText("查看物流");
                        tv_control_right.setText("确认收货");
                        break;
                    case 5:
                    case 7:
                        // Both branches set the same buttons; only the state text differs by the
                        // order's isComment flag.
                        if (item.getIsComment() == 0) {
                            tv_state.setText("交易完成");
                            tv_control_left.setText("删除订单");
                            tv_control_right.setText("查看物流");
                        } else {
                            tv_state.setText("交易成功");

                            tv_control_left.setText("删除订单");
                            tv_control_right.setText("查看物流");
                        }
                        tv_control_right.setVisibility(View.VISIBLE);
                        break;
                    // Closed orders hide both buttons, so their click cases are never reached from
                    // a visible button.
                    case 6:
                        tv_state.setText("交易关闭");
                        tv_control_left.setText("删除订单");
                        tv_control_left.setVisibility(View.GONE);
                        tv_control_right.setVisibility(View.GONE);
                        break;
                }
            }
        };

        // A tap anywhere else on the row opens that order's details.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TheOrderDetailsActivity.jumToTheOrderDetailsActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getId()), null,-1);
            }
        });
        // Button taps are dispatched by view id, then by the same state codes used in convert, so
        // each action matches the label shown.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_service:
                    case R.id.tv_service:
                        // Customer service is opened only when the application object is a
                        // MyApplication; otherwise the tap does nothing.
                        if (getActivity().getApplication() instanceof MyApplication) {
                            ((MyApplication) getActivity().getApplication()).goToCustomerService();
                        }
                        break;
                    case R.id.tv_control_left:
                        // Left button: states 0 and 1 cancel, 2 and 3 do nothing, 4 opens
                        // logistics, and every other state, including unknown codes, asks to
                        // delete.
                        switch (mAdapter.getItem(position).getOrderState()) {
                            case 0:
                            case 1:
                                mPresenter.cancelOrder(Message.obtain(OrderToShoppingFragment.this, "msg"), String.valueOf(mAdapter.getItem(position).getId()));
                                break;
                            case 2:
                            case 3:
                                break;
                            case 4:
                                LogisticsInformationActivity.jumpToLogisticsInformationActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getId()));
                                break;
                            default:
                                deleteOrder(String.valueOf(mAdapter.getItem(position).getId()));
                        }
                        break;
                    case R.id.tv_control_right:
                        switch (mAdapter.getItem(position).getOrderState()) {
                            case 0:
                            case 1:

                                // For type 4 the amount passed is payAmount minus the deposit
                                // parsed from its string, e.g. 100 minus "30" gives "70.0"; the
                                // deposit must parse as a float or Float.parseFloat throws.
                                if(mAdapter.getItem(position).getType() == 4) {
                                    PayTypeActivity.jumpToPayTypeActivity(getActivity(),
                                            String.valueOf(mAdapter.getItem(position).getId()),
                                            String.valueOf(mAdapter.getItem(position).getPayAmount() - Float.parseFloat(mAdapter.getItem(position).getDeposit())),
                                            mAdapter.getItem(position).getPayLimitSeconds());
                                }else {
                                    PayTypeActivity.jumpToPayTypeActivity(getActivity(),
                                            String.valueOf(mAdapter.getItem(position).getId()),
                                            String.valueOf(mAdapter.getItem(position).getPayAmount()),
                                            mAdapter.getItem(position).getPayLimitSeconds());
                                }
                                break;
                            case 2:
                            case 3:
                                // A delivery reminder comes back as what 3, which only shows a
                                // message and does not reload the list.
                                mPresenter.remindDelivery(Message.obtain(OrderToShoppingFragment.this, "msg"), String.valueOf(mAdapter.getItem(position).getId()));
                                break;
                            case 4:
                                // Receipt is confirmed only after the user agrees in a dialog.
                                confirmOrder(String.valueOf(mAdapter.getItem(position).getId()));
                                break;
                            case 5:
                            case 7:
                                LogisticsInformationActivity.jumpToLogisticsInformationActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getId()));

                                break;
                            default:
                                break;
                        }
                        break;
                }

            }
        });

        mRvList.setAdapter(mAdapter);

        // Starts the first load from page 1 once the adapter is attached.
        getOrderList();
    }

    /**
     * Looks up the list and refresh layout in the view built by initView; both must be assigned
     * before initData and getOrderList use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRvList = view.findViewById(R.id.rv_list);
        mSmallLayout = view.findViewById(R.id.small_layout);

        return view;
    }

    /**
     * Reloads from page 1 on every resume, so changes made on the detail, payment or evaluation
     * screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderList();
    }

    /**
     * Does nothing until the presenter exists; otherwise it resets paging, asks for page 1 with 20
     * orders, and installs the refresh and load-more listener again on every call.
     */
    public void getOrderList() {
        if (mPresenter == null)
            return;

        page = 1;
        isRefresh = true;
        mPresenter.orderList(Message.obtain(this, "msg"), mStatus, mType, mIsComment, page, 20);
        mSmallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the current value of page, which handleMessage has already
                // moved past the last page received.
                isRefresh = false;
                mPresenter.orderList(Message.obtain(OrderToShoppingFragment.this, "msg"), mStatus, mType, mIsComment, page, 20);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets to page 1 and marks the result to replace the list.
                isRefresh = true;
                page = 1;
                mPresenter.orderList(Message.obtain(OrderToShoppingFragment.this, "msg"), mStatus, mType, mIsComment, page, 20);
            }
        });
    }

    @Override
    public OrderToShoppingPresenter obtainPresenter() {
        return new OrderToShoppingPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    /**
     * Stops both the refresh and the load-more indicators, since either may be running; the null
     * check covers a call before the view is bound.
     */
    @Override
    public void hideLoading() {
        if (mSmallLayout != null) {
            mSmallLayout.finishRefresh();
            mSmallLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages must be non-null; they are shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Shows a confirm dialog kept in mDialog; only the sure button sends the delete, whose success
     * arrives as what 2 and reloads the list.
     */
    private void deleteOrder(String id) {
        mDialog = new CommonSelectDialog(getActivity(), "确认删除订单？", "删除后订单无法恢复，无法处理您的售后问题，请慎重考虑", "取消", "确定");
        mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
            @Override
            public void onSureClick(CommonSelectDialog dialog) {
                mPresenter.deleteOrder(Message.obtain(OrderToShoppingFragment.this, "msg"), id);
                mDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonSelectDialog dialog) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Same dialog flow as deleteOrder; a confirmed receipt comes back as what 4 and reloads the
     * list.
     */
    private void confirmOrder(String id) {
        mDialog = new CommonSelectDialog(getActivity(), "确认收货", "为了保证您的售后权益，请收到货确认无误后再确认收货哦", "取消", "确定");
        mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
            @Override
            public void onSureClick(CommonSelectDialog dialog) {
                mPresenter.confirmOrder(Message.obtain(OrderToShoppingFragment.this, "msg"), id);
                mDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonSelectDialog dialog) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Result codes: 0 delivers a page of orders, 1 to 4 report a successful cancel, delete,
     * reminder and receipt; any other code is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<OrderDetailBean> orderDetailBeans = (List<OrderDetailBean>) message.obj;
                // Uses a page size of 20 and isRefresh to replace or append; after a refresh page
                // becomes 2, and after a load-more it grows by one, e.g. pages 1 and 2 loaded
                // leaves page at 3 for the next request.
                BaseQuickPageListUtils.setListData(isRefresh, 20, mAdapter, orderDetailBeans, mSmallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
            case 1:
                // Cancel, delete and receipt change which tab an order belongs to, so each reloads
                // from page 1.
                showMessage("取消订单成功");
                getOrderList();
                break;
            case 2:
                showMessage("删除订单成功");
                getOrderList();
                break;
            case 3:
                showMessage("提醒发货成功");
                break;
            case 4:
                showMessage("确认收货成功");
                getOrderList();
                break;
            default:
                break;
        }
    }

    /**
     * Intentionally empty: data arrives only through handleMessage.
     */
    @Override
    public void setData(Object data) {
    }
}
