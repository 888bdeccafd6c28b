/*
 * Shows a vertical list of goods whose row layout depends on goodType (values 0 to 3), and opens
 * GoodsDetailActivity with the item id and goodType when a row or its join button is tapped. The
 * list and type arrive through setData(List, int), which can run before or after the view exists.
 * initRecyclerView builds the adapter and then loads whatever list is held at that moment.
 * onCreateView binds the views with ButterKnife, and onDestroyView unbinds them.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.graphics.Paint;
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
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PreSaleHomeBean;
import com.rensalor.xhr.mvp.presenter.AppointmentPresenter;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.ZzHorizontalProgressBar;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
    * 预售商品
 */
public class AppointmentFragment extends BaseFragment<AppointmentPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Held only in this field, not in the fragment arguments, so a fragment recreated by the
     * system has no list until setData is called again.
     */
    private List<PreSaleHomeBean.GoodsListBean> mList;
    private BaseQuickAdapter<PreSaleHomeBean.GoodsListBean, BaseViewHolder> baseQuickAdapter;
    Unbinder unbinder;

    /**
     * Read each time a row is bound and each time a click happens, not captured per row, so a
     * later setData changes both rebinding and navigation.
     */
    private int goodType;

    public static AppointmentFragment newInstance() {
        AppointmentFragment fragment = new AppointmentFragment();

        return fragment;
    }
    public AppointmentFragment(){
    }
    /**
     * Before the adapter exists, this only stores the values, and initRecyclerView applies them
     * later. Afterwards it also replaces the adapter's data at once; rows already on screen are
     * redrawn by that refresh with the new goodType.
     */
    public void setData(List<PreSaleHomeBean.GoodsListBean> mList,int goodType){
        this.mList=mList;
        this.goodType=goodType;
        if (baseQuickAdapter!=null){
            baseQuickAdapter.setNewData(mList);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_seckill layout, which must contain the recyclerView id bound in
        // onCreateView.
        return inflater.inflate(R.layout.fragment_seckill, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRecyclerView dereferences recyclerView, so this must run after ButterKnife.bind in
        // onCreateView has assigned it.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<PreSaleHomeBean.GoodsListBean, BaseViewHolder>(R.layout.item_seckill) {
            @Override
            protected void convert(BaseViewHolder helper, PreSaleHomeBean.GoodsListBean data) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                // The corner radius is 5dp converted to pixels for the current screen density.
                GlideUtils.cornerWith11(AppointmentFragment.this.getContext(), data.getThumbnail(), iv_image, XhrCommonUtils.dip2px(5));

                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(data.getName());

                TextView tv_number = helper.getView(R.id.tv_number);

                TextView tv_current_price = helper.getView(R.id.tv_current_price);
                // The current price is a number turned into text first, while the original price
                // is already passed as text and gets a leading yuan sign.
                tv_current_price.setText(XhrCommonUtils.format2Decimal(String.valueOf(data.getPrice())));
                TextView tv_original_price = helper.getView(R.id.tv_original_price);
                tv_original_price.setText("￥" + XhrCommonUtils.format2Decimal(data.getGoodsPrice()));
                //中划线
                tv_original_price.getPaint().setFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                TextView tv_join = helper.getView(R.id.tv_join);

                TextView tv_number_pin = helper.getView(R.id.tv_number_pin);
                TextView tv_kan = helper.getView(R.id.tv_kan);
                ZzHorizontalProgressBar progress = helper.getView(R.id.progress);
                TextView tv_has_been_robbed = helper.getView(R.id.tv_has_been_robbed);
                // Each known type sets the visibility of every view it toggles, so a recycled row
                // shows no leftovers. A goodType outside 0 to 3 leaves those views as inflated or
                // as the previous bind left them.
                switch (goodType) {
                    case 0:
                        //秒杀
                        tv_number_pin.setVisibility(View.GONE);
                        tv_number.setVisibility(View.VISIBLE);
                        tv_number.setText(data.getSortDescription());
                        tv_join.setText("立即抢购");
                        tv_kan.setVisibility(View.GONE);
                        // Inventory is parsed from a string, so a non-numeric value throws
                        // NumberFormatException while binding. With inventory "100" and 30
                        // activity sales, the bar shows 30 of 100 and the label reports 30.
                        progress.setMax(Integer.valueOf((data.getInventory())));
                        progress.setProgress(data.getActivitySales());
                        tv_has_been_robbed.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.VISIBLE);
                        tv_has_been_robbed.setText("已抢" + data.getActivitySales() + "件");
                        break;
                    case 1:
                        //拼团
                        tv_number_pin.setVisibility(View.VISIBLE);
                        tv_number_pin.setText(data.getGroupBuyNumber() + "人拼");
                        tv_number.setVisibility(View.GONE);
                        tv_join.setText("立即开团");
                        tv_kan.setVisibility(View.GONE);
                        tv_has_been_robbed.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        break;
                    case 2:
                        //砍价
                        tv_number_pin.setVisibility(View.GONE);
                        tv_number.setVisibility(View.VISIBLE);
                        tv_number.setText(data.getSortDescription());
                        tv_join.setText("立即参与");
                        tv_kan.setVisibility(View.VISIBLE);
                        tv_has_been_robbed.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        break;
                    case 3:
                        //预售
                        tv_number_pin.setVisibility(View.GONE);
                        tv_number.setVisibility(View.VISIBLE);
                        tv_number.setText(data.getSortDescription());
                        tv_join.setText("立即参与");
                        tv_kan.setVisibility(View.GONE);
                        tv_has_been_robbed.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        break;
                }
                // A new listener is set on every bind and captures this row's data, so after
                // recycling the button opens the item now shown.
                tv_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(),data.getId(), goodType);
                    }
                });
            }
        };
        // Reads the adapter's current data at the tapped position rather than mList, so it follows
        // the latest setNewData.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(),baseQuickAdapter.getData().get(position).getId(),goodType);
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        // Pushes a list that setData delivered before the view existed; if none was delivered yet,
        // mList is still null here.
        baseQuickAdapter.setNewData(mList);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The switch has no cases, so every message is checked for null and then ignored.
        switch (message.what) {
        }
    }

    @Override
    public AppointmentPresenter obtainPresenter() {
        // Builds the presenter from the app component found through the host activity, so
        // getActivity() must be non-null when this is called.
        return new AppointmentPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class creates the view first; binding it here assigns recyclerView and keeps
        // the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onCreateView, and a second unbind throws, so this relies on
        // exactly one bind per view.
        unbinder.unbind();
    }
}
