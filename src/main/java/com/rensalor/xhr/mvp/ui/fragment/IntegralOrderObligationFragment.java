/*
 * Lists sample points-shop orders as cards, each with a status label, its goods, a total line and
 * up to two action buttons styled by status. initData reads the type argument, sets up the list
 * and adapter, then builds four hard-coded orders. With type 0, each order gets its own status;
 * with any other type, every order takes that type. Taps on cards and on their child views are
 * received and ignored.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.IntegralOrderObligationPresenter;
import com.rensalor.xhr.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class IntegralOrderObligationFragment extends BaseFragment<IntegralOrderObligationPresenter> implements IView {

    RecyclerView rvList;
    Unbinder unbinder;


    /**
     * 0 means mixed statuses. Any other value forces every sample order to that status code.
     */
    private int mType;

    /**
     * The type is kept in mType and in the arguments, and read only when the sample orders are built in initData.
     */
    public static IntegralOrderObligationFragment newInstance(int type) {
        IntegralOrderObligationFragment integralOrderObligationFragment = new IntegralOrderObligationFragment();
        integralOrderObligationFragment.mType=type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        integralOrderObligationFragment.setArguments(args);
        return integralOrderObligationFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_order_obligation, container, false);
    }

    @Override
    public IntegralOrderObligationPresenter obtainPresenter() {
        return new IntegralOrderObligationPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to the value newInstance set when the key is absent.
            mType = getArguments().getInt("type", mType);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Card adapter; convert runs on every bind, including for recycled rows.
        mAdapter = new BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_order_to_order_shopping) {
            @Override
            protected void convert(BaseViewHolder holder, Order item) {
                TextView tvState = holder.getView(R.id.tv_state);
                MaxRecyclerView mrvGoods = holder.getView(R.id.mrv_goods);
                TextView tvSum = holder.getView(R.id.tv_sum);
                TextView tvControlLeft = holder.getView(R.id.tv_control_left);
                TextView tvControlRight = holder.getView(R.id.tv_control_right);

                // A new inner layout manager and adapter are created on every bind, so a recycled
                // card never keeps the previous order's goods.
                mrvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                BaseQuickAdapter<String, BaseViewHolder> cAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {
                    @Override
                    protected void convert(BaseViewHolder cHolder, String cItem) {

                    }
                };
                mrvGoods.setAdapter(cAdapter);
                // The number of goods rows equals item.goods.size(), the same count used in the
                // total line.
                cAdapter.setNewData(item.goods);

                // For example, an order with two goods and money 2599 reads "共2件商品，合计¥2599". money
                // is printed as the raw int, with no decimal formatting.
                tvSum.setText("共" + item.goods.size() + "件商品，合计¥" + item.money);

                // Resets the default look before the switch because rows are recycled. Without
                // this, a row that last showed a refunded order would keep its hidden left button
                // and gray right button.
                tvControlLeft.setVisibility(View.VISIBLE);
                tvControlRight.setTextColor(getResources().getColor(R.color.main_color));
                tvControlRight.setBackgroundResource(R.drawable.shape_red_40_line);

                // Status codes: 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4
                // awaiting review, 5 completed, 11 closed, 21 refund in progress, 22 refunded. A
                // code outside these leaves the status and button texts as the layout or the row's
                // previous bind left them.
                switch (item.type) {
                    case 1:
                        tvState.setText("待付款");
                        tvControlLeft.setText("取消订单");
                        tvControlRight.setText("立即支付");
                        break;
                    case 2:
                        tvState.setText("待发货");
                        // States 2, 21 and 22 offer only one action, so they hide the left button.
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("提醒发货");
                        break;
                    case 3:
                        tvState.setText("待收货");
                        tvControlLeft.setText("查看物流");
                        tvControlRight.setText("确认收货");
                        break;
                    case 4:
                        tvState.setText("待评价");
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setText("立即评价");
                        break;
                    case 5:
                        tvState.setText("交易成功");
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setText("追加评价");
                        break;
                    case 11:
                        tvState.setText("交易关闭");
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setText("加购物车");
                        break;
                    case 21:
                        tvState.setText("退款中");
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("取消申请");
                        break;
                    case 22:
                        tvState.setText("退款成功");
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("删除订单");
                        // Only the refunded state switches the right button to the gray style, and
                        // the reset above undoes it on the next bind.
                        tvControlRight.setTextColor(getResources().getColor(R.color.third_two_title_content));
                        tvControlRight.setBackgroundResource(R.drawable.shape_gray_line_corner14);
                        break;
                }
            }
        };
        // Taps on whole cards are received here and ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Taps on child views inside a card are likewise received and ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvList.setAdapter(mAdapter);

        // Four sample orders. With mType 0 their statuses are 3, 1, 22 and 5, showing
        // awaiting-receipt, awaiting-payment, refunded and completed cards. With mType 2, for
        // example, all four show awaiting shipment.
        List<Order> ss = new ArrayList<>();
        Order order = new Order();
        order.type = mType == 0 ? 3 : mType;
        order.money = 2599;
        order.goods = new ArrayList<>();
        order.goods.add("光感粉底液-自然堂冰肌粉底液高度遮瑕");
        order.goods.add("芦荟补水保湿舒缓喷雾持久定妆喷雾学生 平价爽肤");
        ss.add(order);

        order = new Order();
        order.type = mType == 0 ? 1 : mType;
        order.money = 1999;
        order.goods = new ArrayList<>();
        order.goods.add("光感粉底液-自然堂冰肌粉底液高度遮瑕");
        ss.add(order);

        order = new Order();
        order.type = mType == 0 ? 22 : mType;
        order.money = 325;
        order.goods = new ArrayList<>();
        order.goods.add("光感粉底液-自然堂冰肌粉底液高度遮瑕");
        order.goods.add("芦荟补水保湿舒缓喷雾持久定妆喷雾学生 平价爽肤");
        ss.add(order);

        order = new Order();
        order.type = mType == 0 ? 5 : mType;
        order.money = 1899;
        order.goods = new ArrayList<>();
        order.goods.add("光感粉底液-自然堂冰肌粉底液高度遮瑕");
        ss.add(order);

        mAdapter.setNewData(ss);
    }

    /**
     * Assigned in each initData call and attached to rvList there.
     */
    private BaseQuickAdapter<Order, BaseViewHolder> mAdapter;

    /**
     * Holder for one sample order: type is the status code switched on in convert, goods lists the
     * item names, and money is the total shown after ¥. Being a non-static inner class, each
     * instance keeps a reference to the fragment.
     */
    private class Order {
        public int type;
        public List<String> goods;
        public int money;
    }
}
