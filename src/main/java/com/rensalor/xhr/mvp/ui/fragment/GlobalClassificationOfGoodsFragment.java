/*
 * Shows a two-column grid of goods that is handed in through the fragment arguments, and opens a
 * goods detail screen when an item is tapped. newInstance puts the list into a Bundle under
 * "list". initData reads the list back and gives it to the adapter, and each cell shows the name,
 * the formatted price and a rounded thumbnail. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodTopListBean;
import com.rensalor.xhr.mvp.presenter.ClassificationOfGoodsPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 全球商城 ClassificationOfGoodsFragment
 */
public class GlobalClassificationOfGoodsFragment extends BaseFragment<ClassificationOfGoodsPresenter> implements IView {

    /**
     * The adapter owns the displayed list, and the click handler reads items from it by position.
     */
    private BaseQuickAdapter<GoodTopListBean, BaseViewHolder> baseQuickAdapter;

    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * This starts empty and is replaced in initData by the list from the arguments.
     */
    private List<GoodTopListBean> list = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classification_of_goods, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses a span count of 2, so items fill rows two at a time from top to bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<GoodTopListBean, BaseViewHolder>(R.layout.item_classification_of_goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodTopListBean item) {
                // The price is passed through format2Decimal before display, and the two setText
                // calls are chained on the same holder.
                helper.setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(item.getPrice()));
                // The corner radius is 6 dp converted to pixels for the current screen, for
                // example 12 px at a density of 2.0 (6 × 2); image loading is tied to this
                // fragment.
                GlideUtils.cornerWith34(GlobalClassificationOfGoodsFragment.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_goods), XhrCommonUtils.dp2px(getActivity(), 6.0F));
            }
        };
        // Requires the arguments set by newInstance; if the "list" key is absent,
        // getParcelableArrayList returns null.
        list = getArguments().getParcelableArrayList("list");
        baseQuickAdapter.setNewData(list);
        recyclerView.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the tapped item's id is
                // passed on with -1 as the last argument.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), baseQuickAdapter.getData().get(position).getId(), -1);
            }
        });
    }

    @Override
    public ClassificationOfGoodsPresenter obtainPresenter() {
        return new ClassificationOfGoodsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after BaseFragment's onCreateView has inflated the layout from initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The base teardown runs first, and the bound view fields are cleared afterwards.
        super.onDestroyView();
        this.unbinder.unbind();
    }

    public static GlobalClassificationOfGoodsFragment newInstance(List<GoodTopListBean> list) {
        GlobalClassificationOfGoodsFragment fragment = new GlobalClassificationOfGoodsFragment();
        Bundle args = new Bundle();
        // The cast requires the list to be an ArrayList at runtime, otherwise a ClassCastException
        // is thrown, and its GoodTopListBean items must be Parcelable to be stored in the Bundle.
        args.putParcelableArrayList("list", (ArrayList) list);
        fragment.setArguments(args);
        return fragment;
    }
}
