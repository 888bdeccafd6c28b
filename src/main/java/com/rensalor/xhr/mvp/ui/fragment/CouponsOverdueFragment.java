/*
 * Shows a list of expired coupons using a fixed set of strings from ImageUtil.imageUrls instead of
 * data from a request. Each entry produces one row of the item_coupons_overdue layout, and no
 * field of the row is filled from the string. The refresh layout is bound but has no listener
 * attached. handleMessage receives messages but takes no action on any of them.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.CouponsOverduePresenter;
import com.rensalor.xhr.widget.falls.ImageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * desc: 已过期
 * <p>
 */
public class CouponsOverdueFragment extends BaseFragment<CouponsOverduePresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    Unbinder unbinder;
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    /**
     * This list becomes the adapter's data through setNewData in initRecyclerView.
     */
    private List<String> list = new ArrayList<>();

    public static CouponsOverdueFragment newInstance() {
        return new CouponsOverdueFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_overdue, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initRecyclerView();

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coupons_overdue) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

        // The list is not cleared first, so each call adds every URL after whatever it already
        // holds. On a new instance the row count equals the array length.
        String[] imageUrls = ImageUtil.imageUrls;
        for (String url : imageUrls) {
            list.add(url);
        }
        baseQuickAdapter.setNewData(list);


    }


    @Override
    public CouponsOverduePresenter obtainPresenter() {
        return new CouponsOverduePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                break;

            case 1:

                break;
            default:
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onDestroyView() {
        // The bindings are cleared after the base class has handled the view's destruction.
        super.onDestroyView();
        unbinder.unbind();
    }
}
