/*
 * Shows a two-column grid of goods priced in points for one type, filled by bus events rather than
 * by its presenter. initData registers the fragment on RxBus. Each event posted under the "sweet"
 * tag reaches refreshSweet, which copies the event's goods into the adapter only when the event
 * type equals mType. initGridView uses rlDetailList, which ButterKnife binds in onCreateView.
 * onDestroyView drops the list and adapter, unbinds the views and unregisters from the bus.
 * Tapping a goods item opens MyShoppingIntegralActivity with its id.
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
import com.rensalor.xhr.mvp.entity.MySweetBean;
import com.rensalor.xhr.mvp.presenter.MySweetPresenter;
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

public class SweetDetailFragment extends BaseFragment<MySweetPresenter> implements IView {

    RecyclerView rlDetailList;
    Unbinder unbinder;
    /**
     * Selects which events this instance accepts; it stays 0 unless newInstance or the arguments
     * set it.
     */
    private int mType = 0;

    /**
     * mType is also kept in the arguments, so an instance recreated by the system keeps its type.
     */
    public static SweetDetailFragment newInstance(int type) {
        SweetDetailFragment fragment = new SweetDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        // initData reads the type back from the arguments and only falls back to this field when
        // the key is absent.
        fragment.mType = type;
        return fragment;
    }

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private BaseQuickAdapter<MySweetBean.goodsBean.goodsPointsBean, BaseViewHolder> goodsAdapter;
    /**
     * The same instance is handed to goodsAdapter in refreshSweet. It is replaced in initData and
     * set to null in onDestroyView.
     */
    private List<MySweetBean.goodsBean.goodsPointsBean> goodsList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sweet_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        // A fresh list is needed each time, because onDestroyView sets the field to null.
        goodsList = new ArrayList<>();
        RxBus.get().register(this);
        initGridView();
    }

    private void initGridView() {
        goodsAdapter = new BaseQuickAdapter<MySweetBean.goodsBean.goodsPointsBean, BaseViewHolder>(R.layout.item_point_sweet) {
            @Override
            protected void convert(BaseViewHolder helper, MySweetBean.goodsBean.goodsPointsBean goodsBean) {
                TextView mTVGoodsName = helper.getView(R.id.tv_name);
                TextView mTVPrice = helper.getView(R.id.tv_price);
                TextView mTVCount = helper.getView(R.id.tv_count);
                ImageView mIVLogo = helper.getView(R.id.iv_icon);
                mTVGoodsName.setText(goodsBean.getName());
                // Appends the unit text to the price, e.g. a price of 120 gives "120汤圆".
                mTVPrice.setText(goodsBean.getPrice() + "汤圆");
                // Shows the sales count, e.g. 3 gives "已兑3件".
                mTVCount.setText("已兑" + goodsBean.getSales() + "件");
                // Rounds the thumbnail corners by 7dp converted to pixels.
                GlideUtils.cornerWith11(getActivity(), goodsBean.getThumbnail(), mIVLogo, XhrCommonUtils.dip2px(7f));
            }
        };
        rlDetailList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The column count of 2 matches the GridLayoutManager span count, with 10dp spacing
        // including the outer edges.
        rlDetailList.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dip2px(10f), true));
        rlDetailList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's own data at the tapped position.
                MySweetBean.goodsBean.goodsPointsBean goodsPointsBean = (MySweetBean.goodsBean.goodsPointsBean) adapter.getData().get(position);
                // Passes the fixed code 6 together with the tapped item's id.
                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(requireActivity(), 6, goodsPointsBean.getId());
            }
        });
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public MySweetPresenter obtainPresenter() {
        return new MySweetPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    }

    /**
     * TRAMPOLINE runs the handler on the posting thread, so the adapter update below happens on
     * whatever thread posted the event.
     */
    @Subscribe(
            tags = {
                    @Tag("sweet")
            }
            , thread = EventThread.TRAMPOLINE
    )
    public void refreshSweet(MySweetBean.goodsBean sweetBean) {
        Log.e("mType", mType + "");
        // Events of other types are ignored, so several instances with different mType values can
        // share the tag; e.g. with mType 1, an event of type 2 changes nothing.
        if (sweetBean.getType() == mType) {
            Log.e("MySweetBean.goodsBean", sweetBean.getType() + "");
            // Clearing before addAll replaces the contents instead of appending, and the event's
            // list must not be null.
            goodsList.clear();
            goodsList.addAll(sweetBean.getGoodsPointList());
            Log.e("goodsList", new Gson().toJson(goodsList));
            // setNewData gets the same goodsList instance, so the adapter and this field share one
            // list.
            goodsAdapter.setNewData(goodsList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after super returns fills rlDetailList, which initGridView needs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        goodsList.clear();
        goodsList = null;
        goodsAdapter.getData().clear();
        goodsAdapter = null;
        // The adapter is detached while rlDetailList is still bound; after unbind that field is
        // null.
        rlDetailList.setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in initData.
        RxBus.get().unregister(this);
    }
}
