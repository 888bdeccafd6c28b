/*
 * Shows a paged list of monthly reward records, one row per monthlySweetAppBean, with
 * pull-to-refresh and load-more. Both gestures and the first display go through loadData, which
 * asks MyBillPresenter for page pageNum at 20 records per page. The reply comes back in
 * handleMessage. There, BaseQuickPageListUtils merges it into the adapter, and its callbacks set
 * the page number for the next request. The isRefresh and pageNum fields link the request side to
 * the reply side, so each gesture must set them before calling loadData.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.monthlySweetAppBean;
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

public class BillTangyuanListFragment extends BaseFragment<MyBillPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    Unbinder unbinder;
    /**
     * Created in initRecyclerView and set to null in onDestroyView; clear and handleMessage work
     * on whatever this holds at the time.
     */
    private BaseQuickAdapter<monthlySweetAppBean, BaseViewHolder> baseQuickAdapter;
    private int mType = 1;

    public static BillTangyuanListFragment newInstance() {
        return new BillTangyuanListFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_tangyuan, container, false);
    }

    /**
     * These calls use bound views, so they depend on onCreateView having bound them first.
     * isRefresh starts as true, so the first load counts as a refresh.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        initRecyclerView();
        initSmartRefreshLayout();
        showLoading();
        loadData();


    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecorationy(30, 30, 0, 30));
        // Each row fills its five text views from one record. The three award values and the total
        // are turned into text by string concatenation.
        baseQuickAdapter = new BaseQuickAdapter<monthlySweetAppBean, BaseViewHolder>(R.layout.item_my_bill_tangyuan) {
            @Override
            protected void convert(BaseViewHolder helper, monthlySweetAppBean item) {
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_tutor_Award = helper.getView(R.id.tv_tutor_Award);
                TextView tv_joint_Award = helper.getView(R.id.tv_joint_Award);
                TextView tv_lachine_Award = helper.getView(R.id.tv_lachine_Award);
                TextView tv_total_number = helper.getView(R.id.tv_total_number);
                tv_time.setText(item.getCreateTime());

                tv_tutor_Award.setText(item.getDaoshi()+"");
                tv_joint_Award.setText(item.getJianlian()+"");
                tv_lachine_Award.setText(item.getLaxin()+"");
                // The total always gets a leading plus sign, so a sum of 12 shows as "+12".
                tv_total_number.setText("+" + item.getSumSweet());
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }


    @Override
    public MyBillPresenter obtainPresenter() {
        return new MyBillPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Page number sent with each request. It is reset to 1 on refresh and advanced only in
     * onRefreshEvent or onLoadMoreEvent, after a page has arrived, so a failed load-more asks for
     * the same page again.
     */
    int pageNum = 1;

    /**
     * A refresh clears the rows before the request goes out, so the reply replaces the list rather
     * than being appended to it. For example, after pulling down, pageNum is 1 and the rows are
     * cleared; then page 1 with up to 20 records is requested.
     */
    private void loadData() {
        if (isRefresh) {
            clear();
        }
        // The page size of 20 here must match the 20 passed to setListData in handleMessage.
        mPresenter.monthlySweet(Message.obtain(this, "msg"), pageNum, 20);

    }


    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load-more keeps the current pageNum, which the previous reply has already
                // moved forward.
                isRefresh = false;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Resetting to 1 has to happen before loadData, because loadData reads pageNum
                // when it builds the request.
                pageNum = 1;
                loadData();
            }
        });

    }

    @Override
    public void showLoading() {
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

    /**
     * Tells loadData whether to clear the rows, and tells setListData whether to replace the data
     * or append to it.
     */
    private boolean isRefresh = true;

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // The loading dialog and the refresh header or footer are closed for every message, before
        // its type is checked. The null check covers a reply that arrives after the bindings were
        // cleared.
        hideLoading();
        if (smallLayout != null) {
            smallLayout.closeHeaderOrFooter();
        }
        switch (message.what) {
            case 0:

                // message.obj is cast to a list of monthlySweetAppBean, so the presenter must send
                // that type with what == 0.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, ((List<monthlySweetAppBean>) message.obj), smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        // Page 1 has just been shown, so the next load-more asks for page 2. Each
                        // later load-more then moves it up by one: 2 becomes 3, and so on.
                        pageNum = 2;
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        pageNum++;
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


    private void clear() {

        // Clears the adapter's own data list and redraws. When the adapter is missing or already
        // empty, nothing happens.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() != 0) {
            baseQuickAdapter.getData().clear();
            baseQuickAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        this.baseQuickAdapter.getData().clear();
        this.baseQuickAdapter = null;
        // The adapter is detached before unbind, because unbind sets the recyclerView field to
        // null.
        recyclerView.setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
    }
}
