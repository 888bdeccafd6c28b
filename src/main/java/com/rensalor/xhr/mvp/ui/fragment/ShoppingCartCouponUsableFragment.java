/*
 * Shows a vertical list of coupons in which tapping a row selects it, and hands the selected
 * coupon to a registered listener when asked. Rows are filled from DiscountBean discount fields,
 * and a select icon follows each bean's isSelect flag. The item click handler leaves at most one
 * flag set after any tap. onViewClicked reads the flags back and passes the first selected bean,
 * or null, to the OnClickListener given through setOnClickListener. setList and onViewClicked both
 * depend on the adapter built in initData.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.spanutils.SpanBuild;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.DiscountBean;
import com.rensalor.xhr.mvp.presenter.ShoppingCartCouponUsablePresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShoppingCartCouponUsableFragment extends BaseFragment<ShoppingCartCouponUsablePresenter> implements IView {

    /**
     * Receives the chosen coupon when onViewClicked runs. The argument is null when no row is
     * selected.
     */
    public interface OnClickListener {
        void onClick(DiscountBean discountBean);

    }

    /**
     * Assigned by the ButterKnife binding created in onCreateView. It is package-private so the
     * binding class can write it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    private BaseQuickAdapter<DiscountBean, BaseViewHolder> baseQuickAdapter;
    private static int pageType;
    Unbinder unbinder;

    /**
     * The type goes into a static field, so every instance of this class shares the value and the
     * last call sets it.
     */
    public static ShoppingCartCouponUsableFragment newInstance(int type) {
        ShoppingCartCouponUsableFragment fragment = new ShoppingCartCouponUsableFragment();
        pageType = type;
        return fragment;
    }

    @Override
    public View initView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_shopping_cart_coupon_usable, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // convert also runs for recycled rows, so the label is hidden and the type text is written
        // for each item before any branch.
        baseQuickAdapter = new BaseQuickAdapter<DiscountBean, BaseViewHolder>(R.layout.item_shopping_cart_coupon_usable) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountBean item) {
                TextView tvCouponMoney = (TextView) helper.getView(R.id.tv_coupon_money);

                if (item.getDiscount().getUseType() == 0) {

                    tvCouponMoney.setText(SpanBuild.get("¥").setTextIsBold()
                            .setTextSize(14, true).append(XhrCommonUtils.formatDouble(item.getDiscount().getDisValue())).setTextIsBold()
                            .setTextSize(24, true).build(tvCouponMoney));
                } else {
                    // For useType values other than 0, disValue is divided by ten and followed by
                    // 折. For example, 75 becomes 7.5折.
                    tvCouponMoney.setText(item.getDiscount().getDisValue() / 10.0F + "折");
                }

                TextView tvCouponType = (TextView) helper.getView(R.id.tv_coupon_type);

                tvCouponType.setText(item.getDiscount().getDisValue() + "");

                TextView tvCouponLabel = (TextView) helper.getView(R.id.tv_coupon_label);
                tvCouponLabel.setVisibility(View.GONE);

                if (1 == item.getDiscount().getUseType()) {
                    tvCouponType.setText(item.getDiscount().getDisValue() / 10.0F + "折");
                } else if (item.getDiscount().getUseType() == 0) {
                    // Every case ends in break, so the order of the cases has no effect.
                    switch (item.getDiscount().getType()) {
                        case 1:
                            tvCouponType.setText("¥" + item.getDiscount().getDisValue());
                            tvCouponLabel.setVisibility(View.GONE);

                            break;
                        case 2:
                            tvCouponType.setText(item.getDiscount().getDisValue() + "积分");
                            tvCouponLabel.setVisibility(View.GONE);
                            break;


                        case 4:
                            //包邮
                            tvCouponMoney.setText("包邮");
                            tvCouponLabel.setVisibility(View.GONE);
                            break;
                        case 3:
                            tvCouponType.setText(item.getDiscount().getDisValue() + "积分");
                            tvCouponLabel.setVisibility(View.GONE);
                            break;
                        case 5:
                            tvCouponLabel.setVisibility(View.VISIBLE);
                            // With amount 200 and disValue 30 the label reads 满200减30.
                            tvCouponLabel.setText("满" + item.getDiscount().getAmount() + "减" + item.getDiscount().getDisValue());
                            break;

                    }
                }

                // Both branches write tvCouponType, so this check decides its final text whatever
                // was written before it.
                if (item.getDiscount().getType() == 3) {

                    tvCouponType.setText("积分商城优惠券");
                } else {
                    tvCouponType.setText("商城优惠券");
                }


                helper.setText(R.id.tv_coupon, item.getDiscount().getGoodFilter() == 1 ? "全部商品可用" : "部分商品可用");
                helper.setText(R.id.tv_coupon_time, "有效期至" + item.getUseEndTime());

                ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
                // The icon follows isSelect, which setList supplies and the item click handler
                // below updates.
                if (item.isSelect()) {
                    ivSelect.setImageResource(R.drawable.shopping_cart_coupon_select);
                } else {
                    ivSelect.setImageResource(R.drawable.circle_coupon_bg);
                }


            }
        };

        // Toggle the tapped coupon and deselect all others
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, with row 2 selected, tapping row 2 clears it and leaves nothing
                // selected. Tapping row 1 instead selects row 1 and clears row 2.
                for (int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                    DiscountBean item = (DiscountBean) baseQuickAdapter.getItem(i);
                    if (position == i){
                        if (item.isSelect()){
                            item.setSelect(false);
                        }else {
                            item.setSelect(true);
                        }
                    }else{
                        item.setSelect(false);
                    }
                }
                // Up to two rows change state and the loop does not record which, so every row is
                // rebound.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);

    }

    public void setList(List<DiscountBean> list) {
        // Replaces the adapter's list, dropping any selection made on the old one. It throws
        // NullPointerException if initData has not built the adapter yet.
        baseQuickAdapter.setNewData(list);
    }

    /**
     * 优惠券
     */
    private OnClickListener mClickListener;

    /**
     * Replaces any earlier listener, and passing null turns onViewClicked into a no-op.
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public ShoppingCartCouponUsablePresenter obtainPresenter() {
        // Needs an attached activity, since the app component is read from getActivity().
        return new ShoppingCartCouponUsablePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView, and it clears the bound fields. A second call without
        // a new bind would throw.
        unbinder.unbind();
    }

    public void onViewClicked() {
        if (mClickListener != null) {
            DiscountBean discountBeanSelect = null;
            List<DiscountBean> data = baseQuickAdapter.getData();
            // Scans the rows in order and stops at the first selected bean. If setList supplied
            // several selected beans and no tap has happened since, the earliest one is chosen.
            for (DiscountBean item : data) {
                if (item.isSelect()){
                    discountBeanSelect = item;
                    break;
                }
            }
            // null is passed when no row is selected, so the listener must handle a null argument.
            mClickListener.onClick(discountBeanSelect);
        }

    }
}
