/*
 * Shows one category of point-redeemable goods in a two-column grid, and tapping a cell opens the
 * redemption screen for that item. The fragment keeps its category number in its arguments and
 * registers on RxBus in initData. It refills the grid whenever a "point" event carries goods of
 * the same category, and ignores events for any other category. onCreateView binds the views,
 * initData builds the grid, and onDestroyView tears both down and leaves the bus.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyPointBean;
import com.rensalor.xhr.mvp.presenter.MyIntegralPresenter;
import com.rensalor.xhr.mvp.ui.activity.MyShoppingIntegralActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class IntegralDetailFragment extends BaseFragment<MyIntegralPresenter> implements IView {

    RecyclerView rlDetailList;
    Unbinder unbinder;
    /**
     * Goods category this instance shows, compared against each event's type. It stays 0 when no
     * argument is given.
     */
    private int mType = 0;
    /**
     * Backing list handed to the adapter. onDestroyView sets it to null, so initData must recreate
     * it before a rebuilt view uses it.
     */
    private List<MyPointBean.goodsBean.goodsPointBean> goodsList = new ArrayList<>();
    private BaseQuickAdapter<MyPointBean.goodsBean.goodsPointBean, BaseViewHolder> goodsAdapter;
    /**
     * Sets the category on the field and also in the arguments, so a fragment the system recreates
     * from its arguments gets it back in initData.
     */
    public static IntegralDetailFragment newInstance(int type) {
        IntegralDetailFragment integralOrderFragment = new IntegralDetailFragment();
        integralOrderFragment.mType=type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        integralOrderFragment.setArguments(args);
        return integralOrderFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_integral_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current mType is the fallback, so a missing key keeps whatever newInstance set.
            mType = getArguments().getInt("type", mType);
        }
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // Subscribes refreshSweet to the bus. onDestroyView unregisters, which pairs one
        // registration with each view lifetime.
        RxBus.get().register(this);
        initGridView();
    }

    @Override
    public void setData(Object data) {

    }

    private void initGridView() {
        // Each cell shows the name, the price in points and the redeemed count. For example, price
        // 300 and sales 12 render as "300积分" and "已兑12件".
        goodsAdapter = new BaseQuickAdapter<MyPointBean.goodsBean.goodsPointBean, BaseViewHolder>(R.layout.item_point_sweet) {
            @Override
            protected void convert(BaseViewHolder helper, MyPointBean.goodsBean.goodsPointBean orderProduct) {
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvCount = helper.getView(R.id.tv_count);
                ImageView imgSweet = helper.getView(R.id.iv_icon);

                tvName.setText(orderProduct.getName());
                tvPrice.setText(orderProduct.getPrice() + "积分");
                tvCount.setText("已兑" + orderProduct.getSales() + "件");

                // Loads the thumbnail with corners rounded by 7dp, converted to pixels.
                GlideUtils.cornerWith11(getActivity(), orderProduct.getThumbnail(), imgSweet,XhrCommonUtils.dip2px(7));
            }
        };
        // The layout uses two columns, and the spacing decoration is also given 2 so the 10dp gaps
        // line up with the columns.
        rlDetailList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //绘制Item间分割线
        rlDetailList.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dip2px(10), true)
        );
        rlDetailList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Takes the item from the adapter's own data at the tapped position and opens
            // MyShoppingIntegralActivity with 5 and that item's id.
            MyPointBean.goodsBean.goodsPointBean orderProduct = (MyPointBean.goodsBean.goodsPointBean) adapter.getData().get(position);
            MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(requireActivity(),5,orderProduct.getId());
        });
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
        // No message codes are handled, so every message falls through.
        switch (message.what) {
            default:
                break;
        }
    }


    @Override
    public MyIntegralPresenter obtainPresenter() {
        return new MyIntegralPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 积分改变通知
     */
    @Subscribe(
            tags = {
                    @Tag("point")
            },
            thread = EventThread.TRAMPOLINE
    )
    public void refreshSweet(MyPointBean.goodsBean pointBean) {
        Log.e("mType",mType+"");
        // Only events for this fragment's category refill the grid. This lets several instances
        // with different types listen to the same "point" tag.
        if (pointBean.getType()== mType ) {
            Log.e("MyPointBean.goodsBean",pointBean.getType()+"");
            // The list is cleared and refilled in place, then passed to setNewData, so the grid
            // shows only the latest matching event's goods.
            goodsList.clear();
            goodsList.addAll(pointBean.getGoodsPointList());
            Log.e("goodsList",new Gson().toJson(goodsList));
            goodsAdapter.setNewData(goodsList);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder for onDestroyView, which calls unbind on it.
        unbinder =ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Empties the list and the adapter data and detaches the adapter before the base teardown.
        // It then unbinds the views and leaves the bus, so no later event reaches the dropped
        // adapter.
        goodsList.clear();
        goodsList=null;
        goodsAdapter.getData().clear();
        goodsAdapter=null;
        rlDetailList.setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
        RxBus.get().unregister(this);
    }
}
