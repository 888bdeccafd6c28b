/*
 * Shows a vertical list of group-booking rows, one row per string in ImageUtil.imageUrls, with the
 * original price on each row struck through. ButterKnife binds the view fields in onCreateView and
 * unbinds them in onDestroyView. The presenter is built from the app component, but the loading
 * and message callbacks do nothing beyond showing a snackbar.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.GroupBookingPresenter;
import com.rensalor.xhr.widget.falls.ImageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GroupBookingFragment extends BaseFragment<GroupBookingPresenter> implements IView {

    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    /**
     * Backing data for the adapter. Each string only decides how many rows appear, since convert
     * never reads the item.
     */
    private List<String> list = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;

    public static GroupBookingFragment newInstance() {
        GroupBookingFragment fragment = new GroupBookingFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_booking, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_booking) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
//                将“原价”设置云删除线
                TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
                // setFlags replaces the whole paint flag set, so the current flags are kept and
                // strike-through is added. Running it on every bind keeps recycled rows struck through.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        String[] strings = ImageUtil.imageUrls;
        // Clearing first keeps a repeated initData from adding the URLs a second time.
        list.clear();
        for (String str : strings) {
            list.add(str);
        }
        // setNewData replaces whatever the adapter held before and redraws the list.
        baseQuickAdapter.setNewData(list);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public GroupBookingPresenter obtainPresenter() {
        return new GroupBookingPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled, so every message is ignored after the null check.
        switch (message.what) {
        }
    }

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class builds the view first, and binding afterwards points recyclerView and
        // smallLayout at its children.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields so they no longer refer to the destroyed view; calling
        // unbind twice on the same binding throws.
        unbinder.unbind();
    }

}
