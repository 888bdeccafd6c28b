/*
 * Shows a vertical list of coupons in which no row reacts to taps, because no item click handler
 * is attached. initData builds the RecyclerView's adapter, whose convert method fills each row
 * from a DiscountBean's discount fields. setList replaces the adapter's data, so it works only
 * after initData. The view fields are bound by ButterKnife in onCreateView and released in
 * onDestroyView, and the presenter is built from the host activity's app component.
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
import com.rensalor.xhr.mvp.presenter.ShoppingCartCouponUnusablePresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShoppingCartCouponUnusableFragment extends BaseFragment<ShoppingCartCouponUnusablePresenter> implements IView {


    /**
     * Assigned by ShoppingCartCouponUnusableFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView. It is package-private so that class can write it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    private BaseQuickAdapter<DiscountBean, BaseViewHolder> baseQuickAdapter;
    private static int pageType;
    Unbinder unbinder;


    /**
     * The type goes into a static field, not into the instance or its arguments, so one value is
     * shared by every instance of this class and the last call sets it.
     */
    public static ShoppingCartCouponUnusableFragment newInstance(int type) {
        ShoppingCartCouponUnusableFragment fragment = new ShoppingCartCouponUnusableFragment();
        pageType = type;
        return fragment;
    }

    @Override
    public View initView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.fragment_shopping_cart_coupon_unusable, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // convert also runs for recycled rows, so every view it writes must be set again for each
        // item. That is why the label is hidden and the type text is written before any branch
        // runs.
        baseQuickAdapter = new BaseQuickAdapter<DiscountBean, BaseViewHolder>(R.layout.item_shopping_cart_coupon_unusable) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountBean item) {
                TextView tvCouponMoney = (TextView) helper.getView(R.id.tv_coupon_money);

                if (item.getDiscount().getUseType() == 0) {
                    tvCouponMoney.setText(SpanBuild.get("¥").setTextIsBold()
                            .setTextSize(14, true).append(XhrCommonUtils.formatDouble(item.getDiscount().getDisValue())).setTextIsBold()
                            .setTextSize(24, true).build(tvCouponMoney));
                } else {
                    // Any useType other than 0 shows disValue divided by ten followed by 折. For
                    // example, a disValue of 85 becomes 8.5折.
                    tvCouponMoney.setText(item.getDiscount().getDisValue() / 10.0F + "折");
                }

                TextView tvCouponType = (TextView) helper.getView(R.id.tv_coupon_type);

                tvCouponType.setText(item.getDiscount().getDisValue() + "");

                TextView tvCouponLabel = (TextView) helper.getView(R.id.tv_coupon_label);
                tvCouponLabel.setVisibility(View.GONE);

                if (1 == item.getDiscount().getUseType()) {
                    tvCouponType.setText(item.getDiscount().getDisValue() / 10.0F + "折");
                } else if (item.getDiscount().getUseType() == 0) {
                    // The label starts hidden for every row and is shown only for useType 0 with
                    // type 5.
                    switch (item.getDiscount().getType()) {
                        case 1:
                            tvCouponType.setText("¥" + item.getDiscount().getDisValue());
                            tvCouponLabel.setVisibility(View.GONE);

                            break;
                        case 2:
                            tvCouponType.setText(item.getDiscount().getDisValue() + "积分");
                            tvCouponLabel.setVisibility(View.GONE);
                            break;
                        case 3:
                            tvCouponType.setText(item.getDiscount().getDisValue() + "积分");
                            tvCouponLabel.setVisibility(View.GONE);
                            break;
                        case 4:
                            // 包邮
                            tvCouponMoney.setText("包邮");
                            tvCouponLabel.setVisibility(View.GONE);
                            break;

                        case 5:
                            tvCouponLabel.setVisibility(View.VISIBLE);
                            // With amount 100 and disValue 20 the label reads 满100减20.
                            tvCouponLabel.setText("满" + item.getDiscount().getAmount() + "减" + item.getDiscount().getDisValue());
                            break;
                    }
                }

                // This check writes tvCouponType in both branches, so it decides the final type
                // text whatever the useType and switch steps wrote before it.
                if (item.getDiscount().getType() == 3) {
                    tvCouponType.setText("积分商城优惠券");
                } else {
                    tvCouponType.setText("商城优惠券");
                }


                // Only goodFilter 1 selects the all-products text. Any other value, including 0,
                // selects the partial text.
                helper.setText(R.id.tv_coupon, item.getDiscount().getGoodFilter() == 1 ? "全部商品可用" : "部分商品可用");
                // useEndTime is appended as returned, with no date formatting here.
                helper.setText(R.id.tv_coupon_time, "有效期至" + item.getUseEndTime());

                ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
                // The null check lets the item layout leave out iv_select, in which case the row
                // shows no selection icon.
                if(ivSelect != null){
                    if (item.isSelect()) {
                        ivSelect.setImageResource(R.drawable.shopping_cart_coupon_select);
                    } else {
                        ivSelect.setImageResource(R.drawable.circle_coupon_bg);
                    }
                }




            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

    }

    /**
     * setNewData replaces the adapter's list and refreshes the rows. baseQuickAdapter exists only
     * after initData, so calling this earlier throws NullPointerException.
     */
    public void setList(List<DiscountBean> list) {
        baseQuickAdapter.setNewData(list);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public ShoppingCartCouponUnusablePresenter obtainPresenter() {
        // Needs an attached activity, since the app component is read from getActivity().
        return new ShoppingCartCouponUnusablePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // Binding runs on the view returned by the base class, and the Unbinder is kept so
        // onDestroyView can release the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the bound fields. A second unbind without a
        // new bind would throw.
        unbinder.unbind();
    }

}
