/*
 * Shows a vertical list of earnings entries for one type, filled by beans posted on the RxBus
 * "profit" tag. newInstance stores the type in both the field and the arguments, and initData
 * reads it back. initData also registers with the bus and builds the adapter. refreshpProfit
 * replaces the adapter's data only when the event's type matches this fragment's type.
 * onDestroyView empties and detaches the adapter, then unregisters from the bus.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.moneyDetailAppBean;
import com.rensalor.xhr.mvp.entity.moneyDetailAppDataListBean;
import com.rensalor.xhr.mvp.presenter.EarningListPresenter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EarningListFragmentFragment extends BaseFragment<EarningListPresenter> implements IView {

    RecyclerView recyclerView;
    Unbinder unbinder;

    private BaseQuickAdapter<moneyDetailAppDataListBean, BaseViewHolder> baseQuickAdapter;

    /**
     * The type this fragment filters events by; it stays 1 when neither newInstance nor the
     * arguments set it.
     */
    private int mType = 1;

    public static EarningListFragmentFragment newInstance(int type) {
        EarningListFragmentFragment fragment = new EarningListFragmentFragment();
        // Setting the field directly covers use before initData runs; the Bundle copy is what a
        // recreated fragment gets back, since only arguments are restored.
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earning_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Re-reads the type that newInstance stored; a missing key yields 1.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 1);
        }
        // Subscribes this instance to the "profit" events handled by refreshpProfit; it pairs with
        // the unregister at the end of onDestroyView.
        RxBus.get().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<moneyDetailAppDataListBean, BaseViewHolder>(R.layout.item_my_earnings) {
            @Override
            protected void convert(BaseViewHolder helper, moneyDetailAppDataListBean item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvMoney = helper.getView(R.id.tvNumber);
                TextView tvContent = helper.getView(R.id.tv_content);
                TextView tvTime = helper.getView(R.id.tv_time);

                tvTitle.setText(item.getGoodName());
                // The money value is appended to "+", so a value printed as 12.5 is shown as
                // "+12.5".
                tvMoney.setText("+" + item.getMoney());
                // When isFrom is exactly 1 the first label is used; any other value, such as 0 or
                // 2, gets the second label.
                tvContent.setText(item.getIsFrom() == 1 ? "国内订单收益" : "跨境订单收益");
                tvTime.setText(item.getCreateTime());
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public EarningListPresenter obtainPresenter() {
        return new EarningListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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

    /**
     * 我的收益列表
     */
    @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("profit")})
    public void refreshpProfit(moneyDetailAppBean bean) {
        // Events for other types are ignored, so several instances with different types can share
        // the tag and each keeps only its own list.
        if (bean.getType() == mType) {
            Log.e("moneyDetailApp", bean.getType() + "");
            // Clearing and then calling setNewData replaces the whole list with the event's list,
            // so an event with an empty list empties the view.
            baseQuickAdapter.getData().clear();
            baseQuickAdapter.setNewData(bean.getDataList());
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views into this fragment after BaseFragment inflates the layout from initView; the
        // unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Empties and drops the adapter and detaches it from the RecyclerView before the base
        // teardown and unbinding, then unregisters so no further bus events reach refreshpProfit.
        baseQuickAdapter.getData().clear();
        baseQuickAdapter = null;
        this.recyclerView.setAdapter(null);
        super.onDestroyView();
        this.unbinder.unbind();
        RxBus.get().unregister(this);
    }
}
