/*
 * Shows one paged list of the user's coupons, filtered by the isUsed state passed to newInstance.
 * initData reads that state, sets up the list and the pull-to-refresh layout, and requests page 1;
 * refresh asks for page 1 again, and load-more asks for the page after page. Replies arrive in
 * handleMessage, which toggles the empty layout and hands the list, isRefresh and a page size of
 * 20 to BaseQuickPageListUtils.setListData, whose callbacks move page.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.spanutils.SpanBuild;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyCouponBean;
import com.rensalor.xhr.mvp.presenter.CouponsUnusedPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalFullReductionActivity;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalCouponsUnusedFragment extends BaseFragment<CouponsUnusedPresenter> implements IView {

    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    LinearLayout layoutNoHttp;

    Unbinder unbinder;
    /**
     * Set just before each refresh or load-more request and read when the reply arrives. It starts
     * false, so the first request made by initData is handled with false.
     */
    private boolean isRefresh;
    /**
     * Changed only by the setListData callbacks: onRefreshEvent sets it to 1 and onLoadMoreEvent
     * adds 1. onLoadMore requests the page after the value it holds at that moment.
     */
    private int page;
    /**
     * One of the CouponType values. It is sent with every request and also picks the row styling.
     */
    private int isUsed;
    private BaseQuickAdapter<MyCouponBean, BaseViewHolder> baseQuickAdapter;


    /**
     * The state is kept in the arguments bundle so initData can read it back.
     */
    public static GlobalCouponsUnusedFragment newInstance(@CouponType int isUsed) {
        GlobalCouponsUnusedFragment fragment = new GlobalCouponsUnusedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isUsed", isUsed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_unused, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 0, which is CouponType.UN_USE, when the argument is absent.
        isUsed = getArguments().getInt("isUsed", 0);
        // The adapter is created before the first request so handleMessage has a list to fill.
        // Both helpers need the views that onCreateView binds.
        initRecyclerView();
        initRefreshLayout();
        requestData(1);
    }


    private void initRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // For example, with page at 1 this asks for page 2, and page reads 2 only once
                // that reply's onLoadMoreEvent runs.
                requestData(page + 1);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                requestData(1);
            }
        });
    }

    private void requestData(int pageStr) {
        // Page number, page size and state are all sent as strings. The size of 20 must match the
        // 20 given to setListData in handleMessage.
        mPresenter.globalMyDiscount(Message.obtain(this, "msg"),pageStr+"", "20",isUsed+"");
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<MyCouponBean, BaseViewHolder>(R.layout.item_my_coupon_global) {
            @Override
            protected void convert(BaseViewHolder helper, final MyCouponBean item) {
                ConstraintLayout layoutBg = helper.getView(R.id.cl_coupon_bg);
                TextView tvMoney = helper.getView(R.id.tv_coupon_money);
                TextView tvType = helper.getView(R.id.tv_coupon_type);
                TextView tvCoupon = helper.getView(R.id.tv_coupon);
                TextView tvTime = helper.getView(R.id.tv_coupon_time);
                TextView tvGo = helper.getView(R.id.tv_togo);
                TextView tvLabel = helper.getView(R.id.tv_coupon_label);

                // Only unused coupons get the active colors and the use label. Used coupons and
                // any other state share one muted look and differ only in the label text.
                if (isUsed == CouponType.UN_USE) {
                    tvGo.setText("去使用");
                    tvGo.setBackgroundResource(R.drawable.coupon_collection_no_global);
                    layoutBg.setBackgroundResource(R.drawable.shopping_cart_coupon_usable_global);
                    tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.global_color));
                    tvType.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvCoupon.setTextColor(ContextCompat.getColor(getContext(), R.color.global_color));
                    tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.global_light_color));
                    tvGo.setTextColor(ContextCompat.getColor(getContext(), R.color.global_color));
                } else {
                    if (isUsed == CouponType.USED) {
                        tvGo.setText("已使用");
                    } else {
                        tvGo.setText("已过期");
                    }
                    tvGo.setBackgroundResource(R.drawable.shopping_cart_coupon_bg);
                    layoutBg.setBackgroundResource(R.drawable.shopping_cart_coupon_unusable);
                    tvMoney.setTextColor(Color.parseColor("#ABABAB"));
                    tvType.setTextColor(Color.parseColor("#ABABAB"));
                    tvCoupon.setTextColor(Color.parseColor("#ABABAB"));
                    tvTime.setTextColor(Color.parseColor("#ABABAB"));
                    tvGo.setTextColor(Color.parseColor("#ABABAB"));
                }

                // The listener is replaced on every bind. For used or overdue coupons a click does
                // nothing.
                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isUsed == CouponType.UN_USE) {
                            // good_filter is sent as a string, along with the coupon id and its
                            // start and end times.
                            GlobalFullReductionActivity.jumpToFullReductionActivityWithCoupon(getActivity(), item.getId(), item.getStartTime(), item.getOutTime(), item.getGood_filter()+"");
                        }
                    }
                });
                tvTime.setText("有效期至" + item.getOutTime());

                // use_type 1 shows dis_value divided by 10 with a suffix, so "85" shows 8.5. An
                // empty value leaves the text unchanged, and a non-numeric one makes Float.valueOf
                // throw NumberFormatException.
                if(item.getUse_type()==1){
                    if (!TextUtils.isEmpty(item.getDis_value())) {
                        tvMoney.setText(Float.valueOf(item.getDis_value()) / 10 + "折");
                    }
                }else if(item.getUse_type()==0){
                    // Under use_type 0 the text depends on type. A type outside 1 to 5, or a
                    // use_type other than 0 or 1, leaves tvMoney showing its previous text.
                    switch (item.getType()) {
                        case 1:
                            tvMoney.setText("¥" + item.getDis_value());
                            break;
                        case 2:
                        case 3:
                            tvMoney.setText(item.getDis_value() + "积分");
                            break;
                        case 4:
                            tvMoney.setText("包邮");
                            break;
                        case 5:
                            // Builds one span: a small bold currency sign followed by the value in
                            // larger bold text.
                            tvMoney.setText(
                                    SpanBuild.get("¥")
                                            .setTextIsBold()
                                            .setTextSize(14, true)
                                            .append(item.getDis_value())
                                            .setTextIsBold()
                                            .setTextSize(24, true)
                                            .build(tvMoney)
                            );
                            break;
                    }
                }

                // Only type 5 shows the label, built from amount and dis_value. For example,
                // amount 100 and dis_value 20 put 100 and 20 into the threshold-and-reduction
                // text.
                if (item.getType() == 5) {
                    tvLabel.setVisibility(View.VISIBLE);

                    tvLabel.setText("满" + item.getAmount() + "减" + item.getDis_value());
                } else {
                    tvLabel.setVisibility(View.GONE);
                }
                // good_filter 1 selects the all-goods text and any other value the partial-goods
                // text; type 3 selects the points-mall title.
                helper.setText(R.id.tv_coupon, item.getGood_filter() == 1 ? "全部商品可用" : "部分商品可用");
                tvType.setText(item.getType() == 3 ? "积分商城优惠券" : "商城优惠券");
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public CouponsUnusedPresenter obtainPresenter() {
        return new CouponsUnusedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The cast is unchecked; the case-0 reply is taken to be the coupon list.
                List<MyCouponBean> beanList = (List<MyCouponBean>) message.obj;


                // A null or empty reply shows layoutNoHttp only when it leaves the list empty.
                if((beanList==null||beanList.size()==0) && (isRefresh || baseQuickAdapter.getData().isEmpty())){
                    layoutNoHttp.setVisibility(View.VISIBLE);
                }
                else{
                    layoutNoHttp.setVisibility(View.GONE);
                }

                // The page size of 20 must match requestData. onRefreshEvent resets page and
                // onLoadMoreEvent advances it, so the next load-more asks for the following page;
                // onEmptyEvent takes no action here.
                BaseQuickPageListUtils.setListData(isRefresh,20, baseQuickAdapter, beanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;

                    }

                    @Override
                    public void onRefreshEvent() {
                        page=1;

                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });


                break;


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields stay null until this bind; onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Source-only int constants whose values are the isUsed codes sent to the presenter. The
     * annotation lets tools check the argument passed to newInstance.
     */
    @IntDef({CouponType.UN_USE, CouponType.USED, CouponType.OVERDUE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponType {
        int UN_USE = 0;
        int USED = 1;
        int OVERDUE = 2;
    }
}
