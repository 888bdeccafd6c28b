/*
 * Shows a paged list of the user's coupons with one status, which is passed in as an argument:
 * unused, used or expired. initData reads that status, sets up the list and pull-to-refresh, and
 * asks the presenter for page 1. A refresh asks for page 1 again, and load-more asks for the next
 * page; isRefresh records which of the two is in progress. handleMessage receives the rows under
 * what 0, hands them to BaseQuickPageListUtils with a page size of 20 and shows or hides the empty
 * view. The adapter styles every row by the fragment's status and formats the amount by the
 * coupon's use_type and type.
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
import com.rensalor.xhr.mvp.ui.activity.FullReductionActivity;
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

public class CouponsUnusedFragment extends BaseFragment<CouponsUnusedPresenter> implements IView {

    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    /**
     * Last page number counted as loaded. Only the setListData callbacks in handleMessage change
     * it: they set it to 1 on refresh and add 1 on load-more. It starts at 0 because initData
     * passes page 1 directly.
     */
    private int page;
    /**
     * True only while a pull-to-refresh is in progress. It starts as false, so the first response,
     * which comes from initData, is handled like a load-more.
     */
    private boolean isRefresh;
    private BaseQuickAdapter<MyCouponBean, BaseViewHolder> baseQuickAdapter;

    Unbinder unbinder;
    /**
     * Status filter, one of the CouponType values. It is sent to the server as a string and also
     * decides how every row is styled and whether its button navigates.
     */
    private int isUsed;
    /**
     * Empty view that handleMessage shows when there are no coupons to display.
     */
    LinearLayout layoutNoHttp;

    /**
     * Stores the status under the key "isUsed", which initData reads back. Putting it in the
     * arguments lets it survive when the fragment is recreated.
     */
    public static CouponsUnusedFragment newInstance(int isUsed) {
        CouponsUnusedFragment fragment = new CouponsUnusedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isUsed", isUsed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons_unused, container, false);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // Assumes the fragment was built through newInstance, so the arguments exist. If the key
        // is missing, the status falls back to 0, which is UN_USE.
        isUsed = getArguments().getInt("isUsed", 0);
        initRecyclerView();
        initRefreshLayout();
        // The adapter and the refresh listener are set up first, so the first response already has
        // a list to fill.
        requestData(1);
    }

    private void initRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the page after the last one that was loaded; page itself moves only
                // when the response is handled.
                requestData(page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                requestData(1);
            }
        });

    }

    /**
     * The parameter shadows the page field. The page size "20" must match the 20 given to
     * setListData, because that value decides when load-more stops.
     */
    private void requestData(int page) {
        mPresenter.myDiscount(Message.obtain(this, "msg"), page + "", "20", isUsed + "");

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<MyCouponBean, BaseViewHolder>(R.layout.item_my_coupon) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, MyCouponBean item) {
                ConstraintLayout clCoupon = helper.getView(R.id.cl_coupon_bg);
                TextView moneyTv = helper.getView(R.id.tv_coupon_money);
                TextView tvCouponType = helper.getView(R.id.tv_coupon_type);
                TextView tvCouponTu = helper.getView(R.id.tv_coupon);
                TextView timeTV = helper.getView(R.id.tv_coupon_time);
                TextView tv_togo = helper.getView(R.id.tv_togo);
                TextView tv_coupon_label = helper.getView(R.id.tv_coupon_label);
                // The choice depends on the fragment's status, not on the item. Unused coupons get
                // the active background, the money colour and the text 去使用 (use now); all other
                // rows are drawn in gray #ABABAB.
                if (isUsed == CouponType.UN_USE) {
                    tv_togo.setBackgroundResource(R.drawable.coupon_collectinbg_no);
                    tv_togo.setText("去使用");
                    clCoupon.setBackgroundResource(R.drawable.shopping_cart_coupon_usable);
                    moneyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.xhr_money));
                    tvCouponType.setTextColor(ContextCompat.getColor(getContext(), R.color.xhr_money));
                    tvCouponTu.setTextColor(ContextCompat.getColor(getContext(), R.color.xhr_money));
                    timeTV.setTextColor(ContextCompat.getColor(getContext(), R.color.xhr_money));
                    tv_togo.setTextColor(ContextCompat.getColor(getContext(), R.color.xhr_money));
                } else {
                    // Any status other than USED, which at this point can only be OVERDUE or an
                    // unexpected value, shows 已过期 (expired).
                    if (CouponType.USED == isUsed) {
                        tv_togo.setText("已使用");
                    } else {
                        tv_togo.setText("已过期");
                    }
                    tv_togo.setBackgroundResource(R.drawable.shopping_cart_coupon_bg);
                    clCoupon.setBackgroundResource(R.drawable.shopping_cart_coupon_unusable);
                    moneyTv.setTextColor(Color.parseColor("#ABABAB"));
                    tvCouponType.setTextColor(Color.parseColor("#ABABAB"));
                    tvCouponTu.setTextColor(Color.parseColor("#ABABAB"));
                    timeTV.setTextColor(Color.parseColor("#ABABAB"));
                    tv_togo.setTextColor(Color.parseColor("#ABABAB"));
                }
                // The listener is set again on every bind because row views are recycled. It opens
                // the full-reduction page only when the list shows unused coupons, passing the
                // item's id, start time, end time and goods filter.
                tv_togo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isUsed == CouponType.UN_USE) {
                            FullReductionActivity.jumpToFullReductionActivityWithCoupon(getActivity(), item.getId(), item.getStartTime(), item.getOutTime(), item.getGood_filter() + "");
                        }
                    }
                });
                timeTV.setText("有效期至" + item.getOutTime());
                // use_type 1 is a discount rate: dis_value is divided by 10, so "85" becomes
                // "8.5折". An empty dis_value leaves the text unchanged. A value that is not
                // numeric makes Float.valueOf throw NumberFormatException.
                if (1 == item.getUse_type()) {
                    if (!TextUtils.isEmpty(item.getDis_value())) {
                        moneyTv.setText(Float.valueOf(item.getDis_value()) / 10f + "折");
                    }
                } else if (item.getUse_type() == 0) {
                    // use_type 0 chooses the text by type. Types 1 and 5 show "¥" at 14sp followed
                    // by the amount at 24sp. Types 2 and 3 append 积分 (points), and type 4 shows 包邮
                    // (free shipping). Any other type or use_type leaves the text unchanged.
                    switch (item.getType()) {
                       case 1:
                           moneyTv.setText(SpanBuild.get("¥")
                                   .setTextIsBold().setTextSize(14, true)
                                   .append(item.getDis_value())
                                   .setTextIsBold().setTextSize(24, true)
                                   .build(moneyTv));
                           break;
                       case 2:
                       case 3:
                           moneyTv.setText(item.getDis_value() +"积分");
                           break;
                       case 4:
                           moneyTv.setText("包邮");
                           break;
                       case 5:
                           moneyTv.setText(SpanBuild.get("¥")
                                   .setTextIsBold().setTextSize(14, true)
                                   .append(item.getDis_value())
                                   .setTextIsBold().setTextSize(24, true)
                                   .build(moneyTv));
                           break;
                    }
                }

                // Only type 5 shows a threshold label. For example, amount 100 and dis_value 10
                // give "满100减10".
                if (item.getType() == 5) {
                    tv_coupon_label.setVisibility(View.VISIBLE);
                    tv_coupon_label.setText("满" + item.getAmount() + "减" + item.getDis_value());
                } else {
                    tv_coupon_label.setVisibility(View.GONE);
                }
                // A good_filter of 1 means every product qualifies; any other value shows the
                // partial-products text.
                helper.setText(R.id.tv_coupon, item.getGood_filter() == 1 ? "全部商品可用" : "部分商品可用");

                // Type 3 is labelled as a points-mall coupon, and every other type as a mall
                // coupon.
                tvCouponType.setText(item.getType() == 3 ? "积分商城优惠券" : "商城优惠券");
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @NonNull
    @Override
    public CouponsUnusedPresenter obtainPresenter() {
        return new CouponsUnusedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the coupon list; any other code is ignored.
        switch (message.what) {
            case 0:
                // An unchecked cast, so obj must be a List<MyCouponBean> or null.
                List<MyCouponBean> bannerBeanList = (List<MyCouponBean>) message.obj;
                // Null and empty show the empty view only when they leave the list empty, and the
                // list is still passed to setListData.
                if ((bannerBeanList != null && bannerBeanList.size() != 0) || (!isRefresh && !baseQuickAdapter.getData().isEmpty())) {
                    layoutNoHttp.setVisibility(View.GONE);
                } else {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                }
                // Passes the same page size of 20 that requestData uses. The callbacks keep the
                // page field in step with what was actually loaded.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, bannerBeanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        page = 1;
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView, smallLayout and layoutNoHttp from the inflated view. The unbinder is
        // kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The values are the statuses that newInstance receives and that are sent to the server.
     * Because of SOURCE retention, the annotation only serves as a lint check on int arguments.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CouponType.UN_USE, CouponType.USED, CouponType.OVERDUE})
    public @interface CouponType {
        int UN_USE = 0;
        int USED = 1;
        int OVERDUE = 2;
    }

}
