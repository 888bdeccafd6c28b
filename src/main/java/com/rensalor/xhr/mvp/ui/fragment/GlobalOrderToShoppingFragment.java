/*
 * Shows one tab of an order list: the tab's filters are fixed when the fragment is created, orders
 * are fetched page by page through the presenter, and each row shows the order's goods, total,
 * state label and two action buttons whose meaning depends on the order state. newInstance stores
 * the filters in the arguments, initData restores them, builds the adapters and loads page 1, and
 * onResume reloads as well. Presenter results come back to handleMessage keyed by message.what: 0
 * carries a page of orders, 1 to 4 report cancel, delete, remind and confirm. The fields page and
 * isRefresh link each request to how its result is merged. Delete and confirm-receipt first ask
 * for confirmation in a dialog.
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
import com.rensalor.xhr.mvp.presenter.OrderToShoppingPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalImmediateEvaluationActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalLogisticsInformationActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalPayTypeActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalTheOrderDetailsActivity;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalOrderToShoppingFragment extends BaseFragment<OrderToShoppingPresenter>
    implements IView {
  private RecyclerView mRvList;
  private SmartRefreshLayout mSmallLayout;
  /**
   * Filters sent with every list request; mStatus and mIsComment stay null for the first tab and
   * for unmapped positions.
   */
  private String mType;
  private String mStatus;
  private String mIsComment;
  /**
   * Page number the next load-more request asks for; reset to 1 on refresh and advanced in
   * handleMessage after a page arrives.
   */
  private int page = 1;
  /**
   * Set just before each request so handleMessage knows whether the arriving page replaces the
   * list or is appended.
   */
  private boolean isRefresh = true;
  private BaseQuickAdapter<OrderDetailBean, BaseViewHolder> mAdapter;
  /**
   * Latest confirm dialog; the button listeners dismiss through this field, so opening another
   * dialog replaces it.
   */
  private CommonSelectDialog mDialog;



  /**
   * Maps the tab position to filters: 0 has no status, 1 to 3 set a status only, 4 sets a status
   * and isComment "0"; any other position leaves both null like tab 0.
   */
  public static GlobalOrderToShoppingFragment newInstance(String mType, int position) {
    GlobalOrderToShoppingFragment fragment = new GlobalOrderToShoppingFragment();
    fragment.mType = mType;
    switch (position) {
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
        break;
    }
    // The filters are also stored in the arguments because fields set directly are lost when the
    // system re-creates the fragment; initData reads them back from there.
    Bundle args = new Bundle();
    args.putString("type", mType);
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
  public void setData(Object data) {

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (getArguments() != null) {
      mType = getArguments().getString("type");
      mStatus = getArguments().getString("status");
      mIsComment = getArguments().getString("isComment");
    }
    mRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // Order row adapter; each row also builds its own goods list from the order's items.
    mAdapter = new BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_order_to_shopping_global) {
      @Override
      protected void convert(final BaseViewHolder helper, final OrderDetailBean item) {
        TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
        TextView tvState = helper.getView(R.id.tv_state);
        MaxRecyclerView mrvGoods = helper.getView(R.id.mrv_goods);
        TextView tvSum = helper.getView(R.id.tv_sum);
        TextView tvControlLeft = helper.getView(R.id.tv_control_left);
        TextView tvControlRight = helper.getView(R.id.tv_control_right);
        helper.addOnClickListener(R.id.iv_service);
        helper.addOnClickListener(R.id.tv_service);
        helper.addOnClickListener(R.id.tv_control_left);
        helper.addOnClickListener(R.id.tv_control_right);
        // Rows are recycled and some states below hide a button, so both are made visible again
        // before the state decides.
        tvControlLeft.setVisibility(View.VISIBLE);
        tvControlRight.setVisibility(View.VISIBLE);

        //商品列表
        mrvGoods.setLayoutManager(new LinearLayoutManager(GlobalOrderToShoppingFragment.this.getContext(), LinearLayoutManager.VERTICAL, false));
        // A new goods adapter and listeners are made on every bind; they capture this row's order
        // item for the click handlers.
        BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {
          @Override
          protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemsBean item1) {
            // The goods detail is a JSON string parsed on each bind to get the name, picture and
            // chosen spec.
            OrderGoods orderGoods = new Gson().fromJson(item1.getGoodsDetail(), OrderGoods.class);
            ImageView ivImage = helper.getView(R.id.iv_image);
            // The SKU icon is used when present and non-empty; otherwise the goods thumbnail is
            // shown, with 5 dp corners in both cases.
            if (orderGoods.getSku().getIcon() != null && !orderGoods.getSku().getIcon().equalsIgnoreCase("")) {
              GlideUtils.cornerWith11(GlobalOrderToShoppingFragment.this, orderGoods.getSku().getIcon(), ivImage, XhrCommonUtils.dp2px(GlobalOrderToShoppingFragment.this.getContext(), 5.0F));
            } else {
              GlideUtils.cornerWith11(GlobalOrderToShoppingFragment.this, orderGoods.getThumbnail(), ivImage, XhrCommonUtils.dp2px(GlobalOrderToShoppingFragment.this.getContext(), 5.0F));
            }
            helper.setText(R.id.tv_title, orderGoods.getName());
            helper.setText(R.id.tv_specs, "已选：" + orderGoods.getSku().getSpecLabelValue());
            // An empty real price falls back to the list price.
            helper.setText(R.id.tv_current_price, item1.getProductRealPrice().length() > 0 ? item1.getProductRealPrice() : item1.getProductPrice());
            helper.setText(R.id.tv_sum, "X" + item1.getProductQuantity());
            // The evaluate button appears only for goods not yet commented in orders of state 5 or
            // 7.
            if (item.getOrderState() == 5 || item.getOrderState() == 7) {
              if (item1.getIsComment() == 0) {
                TextView tvComment = helper.getView(R.id.tv_comment);
                tvComment.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_comment);
              }
            }
          }
        };
        //商品点击事件
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping any goods line opens the details of the whole order, whatever the position.
            GlobalTheOrderDetailsActivity.jumToTheOrderDetailsActivity(GlobalOrderToShoppingFragment.this.getActivity(), String.valueOf(item.getId()));
          }
        });
        //商品子控件点击事件
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
              //评价
              case R.id.tv_comment:
                // The position indexes both the order's item list and this adapter, which holds
                // that same list after setNewData.
                GlobalImmediateEvaluationActivity.jumpToImmediateEvaluationActivity(GlobalOrderToShoppingFragment.this.getActivity(), String.valueOf(item.getId()), String.valueOf(item.getOrderItems().get(position).getGoodsId()), (OrderDetailBean.OrderItemsBean) adapter.getItem(position));
                break;
            }
          }
        });
        mrvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getOrderItems());
        tvOrderNumber.setText("订单编号：" + item.getSn());

        // Shows the goods count and total amount with a yuan sign.
        tvSum.setText("共" + item.getGoodsCount() + "件商品，合计\u00a5" + item.getTotalAmount());

        // Sets the state label and the two button texts by order state; the click handlers below
        // use the same state values to pick the action.
        switch (item.getOrderState()) {
          case 0:
          case 1:
            tvState.setText("待付款");
            tvControlLeft.setText("取消订单");
            tvControlRight.setText("立即支付");
            break;
          case 2:
          case 3:
            tvState.setText("待发货");
            tvControlLeft.setVisibility(View.GONE);
            tvControlRight.setText("提醒发货");
            break;
          case 4:
            tvState.setText("待收货");
            tvControlLeft.setText("查看物流");
            tvControlRight.setText("确认收货");
            break;
          case 5:
          case 7:
            // States 5 and 7 differ only in the label, chosen by whether the order has been
            // commented.
            if (item.getIsComment() == 0) {
              tvState.setText("交易完成");
              tvControlLeft.setText("删除订单");
              tvControlRight.setText("查看物流");
            } else {
              tvState.setText("交易成功");
              tvControlLeft.setText("删除订单");
              tvControlRight.setText("查看物流");
            }
            tvControlRight.setVisibility(View.VISIBLE);
            break;
          case 6:
            tvState.setText("交易关闭");
            tvControlLeft.setText("删除订单");
            // State 6 hides both buttons, so it offers no action in this list.
            tvControlLeft.setVisibility(View.GONE);
            tvControlRight.setVisibility(View.GONE);
            break;
        }
      }
    };
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    // Child clicks come from the ids registered with addOnClickListener in convert.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          //客服
          case R.id.iv_service:
          case R.id.tv_service:
            // Customer service opens only when the application object is MyApplication.
            if (getActivity().getApplication() instanceof MyApplication) {
              ((MyApplication) getActivity().getApplication()).goToCustomerService();
            }
            break;
          //左按钮
          case R.id.tv_control_left:
            // The left button acts by order state, matching the labels set in convert.
            OrderDetailBean orderItem = mAdapter.getItem(position);
            switch (orderItem.getOrderState()) {
              case 0:
              case 1:
                //取消订单
                mPresenter.globalCancelOrder(Message.obtain(GlobalOrderToShoppingFragment.this, "msg"), String.valueOf(mAdapter.getItem(position).getId()));
                break;
              // States 2 and 3 hide the left button, so nothing happens.
              case 2:
              case 3:
                break;
              case 4:
                //查看物流
                GlobalLogisticsInformationActivity.jumpToLogisticsInformationActivity(GlobalOrderToShoppingFragment.this.getActivity(), String.valueOf(mAdapter.getItem(position).getId()));
                break;
              // Every other state, including 5, 6 and 7, asks to delete the order.
              default:
                deleteOrder(String.valueOf(mAdapter.getItem(position).getId()));
                break;
            }
            break;
          //右按钮
          case R.id.tv_control_right:
            // The right button passes the order id, pay amount and pay time limit for payment, or
            // reminds, confirms or opens logistics.
            orderItem = mAdapter.getItem(position);
            switch (orderItem.getOrderState()) {
              case 0:
              case 1:
                //立即支付
                GlobalPayTypeActivity.jumpToPayTypeActivity(GlobalOrderToShoppingFragment.this.getActivity(), String.valueOf(mAdapter.getItem(position).getId()), String.valueOf(mAdapter.getItem(position).getPayAmount()), mAdapter.getItem(position).getPayLimitSeconds());
                break;
              case 2:
              case 3:
                //提醒发货
                mPresenter.globalRemindDelivery(Message.obtain(GlobalOrderToShoppingFragment.this, "msg"), String.valueOf(mAdapter.getItem(position).getId()));
                break;
              case 4:
                //确认收货
                GlobalOrderToShoppingFragment.this.confirmOrder(String.valueOf(mAdapter.getItem(position).getId()));
                break;
              case 5:
              case 7:
                //查看物流
                GlobalLogisticsInformationActivity.jumpToLogisticsInformationActivity(GlobalOrderToShoppingFragment.this.getActivity(), String.valueOf(mAdapter.getItem(position).getId()));
                break;
              // State 6 hides the right button; no action.
              case 6:

                break;
            }
            break;

        }
      }
    });
    // The adapter is attached before the first load so the result has a list to fill.
    mRvList.setAdapter(mAdapter);
    //订单列表
    getOrderList();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // These views are looked up after the layout is inflated; initData uses them, so it must run
    // after this returns.
    mRvList = view.findViewById(R.id.rv_list);
    mSmallLayout = view.findViewById(R.id.small_layout);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each return to the tab reloads the list from page 1.
    getOrderList();
  }

  public void getOrderList() {
    // Without a presenter no request can be sent.
    if (this.mPresenter == null) {
      return;
    }
    page = 1;
    isRefresh = true;
    mPresenter.globalOrderList(Message.obtain(this, "msg"),
        mStatus,
        mType,
        mIsComment,
        page,
        20);
    // The listener is set again on every call, replacing the previous one; both branches reuse the
    // current filters and page size 20.
    mSmallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Load more requests the page that handleMessage advanced to, without resetting it.
        isRefresh = false;
        mPresenter.globalOrderList(Message.obtain(GlobalOrderToShoppingFragment.this, "msg"),
            mStatus,
            mType,
            mIsComment,
            page,
            20);
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        page = 1;
        mPresenter.globalOrderList(Message.obtain(GlobalOrderToShoppingFragment.this, "msg"),
            mStatus,
            mType,
            mIsComment,
            page,
            20);
      }
    });
  }

  @Override
  public OrderToShoppingPresenter obtainPresenter() {
    // The presenter is built from the application component reached through the hosting activity.
    return new OrderToShoppingPresenter(ArtUtils.obtainAppComponentFromContext(this.getActivity()));
  }

  @Override
  public void showLoading() {
    LoadingDialogUtil.show(getActivity());
  }

  @Override
  public void hideLoading() {
    LoadingDialogUtil.cancel();
    // Both refresh and load-more indicators are stopped, since either may be running; the layout
    // is null before the view exists.
    if (mSmallLayout != null) {
      mSmallLayout.finishRefresh();
      mSmallLayout.finishLoadMore();
    }
  }

  @Override
  public void showMessage(String message) {
    // A null message throws instead of showing an empty snackbar.
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }


  private void deleteOrder(final String orderId) {
    // The order is deleted through the presenter only after the user confirms.
    this.mDialog = new CommonSelectDialog(getActivity(), "确认删除订单？", "删除后订单无法恢复，无法处理您的售后问题，请慎重考虑", "取消", "确定");
    this.mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
      public void onSureClick(CommonSelectDialog commonSelectDialog) {
        mPresenter.globalDeleteOrder(Message.obtain(GlobalOrderToShoppingFragment.this, "msg"), orderId);
        mDialog.dismiss();
      }

      public void onCancelClick(CommonSelectDialog commonSelectDialog) {
        mDialog.dismiss();
      }
    });
    this.mDialog.show();
  }

  private void confirmOrder(final String orderId) {
    // Receipt is confirmed through the presenter only after the user confirms.
    this.mDialog = new CommonSelectDialog(getActivity(), "确认收货", "为了保证您的售后权益，请收到货确认无误后再确认收货哦", "取消", "确定");
    this.mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
      public void onSureClick(CommonSelectDialog commonSelectDialog) {
        mPresenter.globalConfirmOrder(Message.obtain(GlobalOrderToShoppingFragment.this, "msg"), orderId);
        mDialog.dismiss();
      }

      public void onCancelClick(CommonSelectDialog commonSelectDialog) {
        mDialog.dismiss();
      }
    });
    this.mDialog.show();
  }

  @Override
  public void handleMessage(Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0:
        // setListData merges the page using isRefresh and page size 20; for example a refresh
        // result sets page to 2, then the next load-more result moves it to 3.
        List<OrderDetailBean> list = (List<OrderDetailBean>) message.obj;
        BaseQuickPageListUtils.setListData(isRefresh, 20, mAdapter, list, mSmallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
      // Cancel, delete and confirm receipt change orders, so the list is reloaded from page 1.
      case 1:
        this.showMessage("取消订单成功");
        this.getOrderList();
        break;
      case 2:
        this.showMessage("删除订单成功");
        this.getOrderList();
        break;
      // A delivery reminder leaves the list as is, so there is no reload.
      case 3:
        this.showMessage("提醒发货成功");
        break;
      case 4:
        this.showMessage("确认收货成功");
        this.getOrderList();
        break;
    }

  }
}
