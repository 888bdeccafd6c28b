/*
 * Shows a paged list of records, each with a creation time, order counts, amounts and a payment
 * status, from MyBillPresenter.monthlyMoney, filtered by a status chosen in a RadioGroup. Every
 * load goes through loadData, which sends accountStatus, pageNum and a page size of 20, and
 * empties the adapter first when pageNum is 1. Pull to refresh, load more and a filter change all
 * end in loadData. The reply reaches handleMessage, which closes the loading states and hands the
 * list to BaseQuickPageListUtils.setListData, whose callbacks move pageNum on. The view binding is
 * made in onCreateView and released at the end of onDestroyView.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.monthlyMoneyAppListBean;
import com.rensalor.xhr.mvp.presenter.MyBillPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.widget.SpacesItemDecorationy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * <pre>
 *     desc   : 回款列表
 * </pre>
 */
public class BillCashListFragment extends BaseFragment<MyBillPresenter> implements IView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    @BindView(R.id.group)
    RadioGroup group;

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it as its last step.
     */
    Unbinder unbinder;
    /**
     * Status filter sent with each request: empty for the "all" button, otherwise "1", "2" or "3"
     * as set in onCheckedChanged.
     */
    private String accountStatus = "";
    /**
     * Next page to request. A value of 1 also makes loadData clear the adapter before sending.
     */
    int pageNum = 1;
    private BaseQuickAdapter<monthlyMoneyAppListBean, BaseViewHolder> baseQuickAdapter;


    public static BillCashListFragment newInstance() {
        return new BillCashListFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_cash, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        group.setOnCheckedChangeListener(this);
        initRecyclerView();
        initSmartRefreshLayout();
        // The dialog opened here is closed by hideLoading at the start of handleMessage once a
        // reply arrives.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecorationy(30, 30, 0, 30));

        baseQuickAdapter = new BaseQuickAdapter<monthlyMoneyAppListBean, BaseViewHolder>(R.layout.item_my_bill_cash) {
            @Override
            protected void convert(BaseViewHolder helper, monthlyMoneyAppListBean item) {
                TextView date = helper.getView(R.id.date);
                TextView money = helper.getView(R.id.money);
                TextView tv_push_order = helper.getView(R.id.tv_push_order);//推单数
                TextView tv_push_closing_income = helper.getView(R.id.tv_push_closing_income);//推单收益
                TextView tv_endorsement_order = helper.getView(R.id.tv_endorsement_order);//代言订单
                TextView tv_endorsement_closing_income = helper.getView(R.id.tv_endorsement_closing_income);//代言收益
                TextView tv_friend_order = helper.getView(R.id.tv_friend_order);//好友订单数
                TextView tv_friend_closing_income = helper.getView(R.id.tv_friend_closing_income);//好友订单收益
                TextView tv_total_order = helper.getView(R.id.tv_total_order);//总订单数
                TextView tv_total_closing_income = helper.getView(R.id.tv_total_closing_income);//总收益
                TextView tv_technical_service_fee = helper.getView(R.id.tv_technical_service_fee);//技术服务费
                TextView tv_final_revenue = helper.getView(R.id.tv_final_revenue);//最终收益
                TextView tv_billing_status = helper.getView(R.id.tv_billing_status);//打款状态  打款状态 1打款中 2打款成功 3 打款失败

                date.setText(item.getCreateTime());
                money.setText("收益 ￥" + item.getMoney());

                tv_push_order.setText(item.getDirect_push_order_num() + "");
                tv_push_closing_income.setText(item.getDirect_push_amount() + "");
                tv_endorsement_order.setText(item.getRepresent_order_num() + "");
                tv_endorsement_closing_income.setText(item.getRepresent_amount() + "");
                tv_friend_order.setText(item.getFriend_order_num() + "");
                tv_friend_closing_income.setText(item.getFriend_amount() + "");
                tv_total_order.setText(item.getOrder_num() + "");
                tv_total_closing_income.setText(item.getMoney() + "");
                // The fee is 10% of getMoney() and the final revenue is the other 90%, each
                // formatted to two decimals; a money of 100 shows "-10.00" and "+90.00".
                tv_technical_service_fee.setText("-" + String.format("%.2f", item.getMoney() * 0.1));
                tv_final_revenue.setText("+" + String.format("%.2f", item.getMoney() * 0.9));


                // Statuses 1 and 2 get their own text, and every other value, not only 3, shows
                // the failure text.
                tv_billing_status.setText((item.getAccountStatus() == 1 ? "打款中" : (item.getAccountStatus() == 2 ? "打款成功" : "打款失败")));
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more keeps pageNum as the last reply set it, so loadData does not clear the
                // list.
                isRefresh = false;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting pageNum to 1 makes loadData empty the adapter before the request.
                pageNum = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Empties the adapter before a first-page request; load-more keeps the loaded pages.
        if (pageNum == 1)
            clear();
        // The page size 20 must match the 20 passed to setListData in handleMessage.
        mPresenter.monthlyMoney(Message.obtain(this, "msg"), accountStatus, pageNum, 20);
    }

    /**
     * Set true by refresh and false by load more; onCheckedChanged does not change it.
     */
    private boolean isRefresh = true;


    /**
     * An id not matched below leaves accountStatus unchanged but still reloads page 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.all:
                accountStatus = "";
                break;
            case R.id.payment:
                accountStatus = "1";
                break;
            case R.id.paymentSuccess:
                accountStatus = "2";
                break;
            case R.id.paymentFail:
                accountStatus = "3";
                break;
        }
        pageNum = 1;
        showLoading();
        loadData();
    }

    @Override
    public MyBillPresenter obtainPresenter() {
        return new MyBillPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        LoadingDialogUtil.show(requireActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Every reply, whatever its what code, first closes the loading dialog and any open
        // refresh header or load-more footer.
        hideLoading();
        if (smallLayout != null)
            smallLayout.closeHeaderOrFooter();
        switch (message.what) {
            case 0:
                List<monthlyMoneyAppListBean> listBeans = (List<monthlyMoneyAppListBean>) message.obj;
                // setListData receives isRefresh and the page size 20. onRefreshEvent sets pageNum
                // to 2 and onLoadMoreEvent adds one, so the next load more asks for the page after
                // the last one requested.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, listBeans, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        pageNum++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        pageNum = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the adapter is null, as it is after onDestroyView, or already empty, which
     * avoids a needless full redraw.
     */
    private void clear() {
        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() != 0) {
            baseQuickAdapter.getData().clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the superclass returned and keeps the unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The order matters: the adapter is detached while recyclerView is still bound, because
        // unbinder.unbind() sets recyclerView to null.
        baseQuickAdapter.getData().clear();
        baseQuickAdapter = null;
        recyclerView.setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }
}
