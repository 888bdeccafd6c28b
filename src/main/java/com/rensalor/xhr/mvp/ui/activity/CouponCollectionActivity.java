/*
 * Shows a list of coupons that the user can claim or use, each card carrying up to three product
 * thumbnails, a value label and a use condition. initData sets the status bar, builds the
 * RecyclerView adapter, then asks the presenter for the list. The presenter answers through
 * handleMessage: what 0 delivers the list, 1 shows a claim-success toast and 2 requests the list
 * again. Tapping a card's button either asks the presenter to claim that coupon or opens
 * FullReductionActivity with the coupon's id, validity window and goods filter.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CouponBean;
import com.rensalor.xhr.mvp.presenter.CouponCollectionPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.text.DecimalFormat;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CouponCollectionActivity extends BaseActivity<CouponCollectionPresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoHttp)
    LinearLayout layoutNoHttp;
    @BindView(R.id.viewLine)
    View viewLine;
    /**
     * Assigned in initRecyclerView, which initData runs before the first request, so it is set by
     * the time a what-0 reply reaches handleMessage.
     */
    private BaseQuickAdapter<CouponBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Starts the screen with no extras; everything it shows comes from the presenter request in
     * initData.
     */
    public static void jumToCouponCollectionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CouponCollectionActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
        // The adapter must already exist here, because the reply to this request calls setNewData
        // on it; the Message targets this view so the result comes back to handleMessage.
        mPresenter.getDiscountCenterList(Message.obtain(this));

    }


    private void initRecyclerView() {
        // A one-column grid, matched by the one-span GridSpacingItemDecoration below so both agree
        // on the column count; the 20dp spacing is converted to pixels first.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        int spacingInPixels = (int) XhrCommonUtils.dip2px(20);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels, true));
        recyclerView.setNestedScrollingEnabled(false);
        baseQuickAdapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_collection) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_time, "有效期至:" + item.getUseEndTime());
                // A getMydiscount of "0" selects the claim styling and the 立即领取 text; any other
                // value selects the other background and 立即使用. The click listener at the bottom
                // branches on the same test, so the label and the action always match.
                if (item.getMydiscount().equalsIgnoreCase("0")) {
                    helper.setImageResource(R.id.item_coupon_background, R.drawable.item_coupon_collection);
                    helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.coupon_collectinbg);
                    helper.setText(R.id.tv_get_coupon, "立即领取");
                    helper.setTextColor(R.id.tv_get_coupon, getResources().getColor(R.color.white));
                } else {
                    helper.setImageResource(R.id.item_coupon_background, R.drawable.item_coupon_collection_my);
                    helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.coupon_collectinbg_no);
                    helper.setText(R.id.tv_get_coupon, "立即使用");
                    helper.setTextColor(R.id.tv_get_coupon, getResources().getColor(R.color.red));
                }


                // 赋值商品信息
                for (int i = 0; i < 3; i++) {
                    // Fills three product slots. With fewer than three goods, each missing slot
                    // repeats the last good: two goods put good 2 in slot 3 as well. An empty list
                    // clears all three slots.
                    if (item.getGoodList().size() == 0) {
                        helper.setText(i == 0 ? R.id.tv_good_1 : i == 1 ? R.id.tv_good_2 : R.id.tv_good_3, "");
                        helper.setImageDrawable(i == 0 ? R.id.img_good_1 : i == 1 ? R.id.img_good_2 : R.id.img_good_3, null);
                    } else {
                        // An index inside the list takes its own good; an index past the end takes
                        // the last good. With a single good, slots 2 and 3 both show index 0.
                        if (i < item.getGoodList().size()) {
                            if (i == 0) {
                                // Prices get a ¥ prefix after format2Decimal; thumbnails load
                                // through GlideUtils.cornerWith34 with a 9dp value converted to
                                // pixels.
                                helper.setText(R.id.tv_good_1, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(i).getPrice()));
                                GlideUtils.cornerWith34(CouponCollectionActivity.this, item.getGoodList().get(i).getThumbnail(), helper.getView(R.id.img_good_1), XhrCommonUtils.dip2px(9));
                            } else if (i == 1) {
                                helper.setText(R.id.tv_good_2, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(i).getPrice()));
                                GlideUtils.cornerWith34(CouponCollectionActivity.this, item.getGoodList().get(i).getThumbnail(), helper.getView(R.id.img_good_2), XhrCommonUtils.dip2px(9));
                            } else if (i == 2) {
                                helper.setText(R.id.tv_good_3, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(i).getPrice()));
                                GlideUtils.cornerWith34(CouponCollectionActivity.this, item.getGoodList().get(i).getThumbnail(), helper.getView(R.id.img_good_3), XhrCommonUtils.dip2px(9));
                            }
                        } else {
                            if (i == 0) {
                                helper.setText(R.id.tv_good_1, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(item.getGoodList().size() - 1).getPrice()));
                                GlideUtils.cornerWith34(CouponCollectionActivity.this, item.getGoodList().get(item.getGoodList().size() - 1).getThumbnail(), helper.getView(R.id.img_good_1), XhrCommonUtils.dip2px(9));
                            } else if (i == 1) {
                                helper.setText(R.id.tv_good_2, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(item.getGoodList().size() - 1).getPrice()));
                                GlideUtils.cornerWith34(CouponCollectionActivity.this, item.getGoodList().get(item.getGoodList().size() - 1).getThumbnail(), helper.getView(R.id.img_good_2), XhrCommonUtils.dip2px(9));
                            } else if (i == 2) {
                                helper.setText(R.id.tv_good_3, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(item.getGoodList().size() - 1).getPrice()));
                                GlideUtils.cornerWith34(CouponCollectionActivity.this, item.getGoodList().get(item.getGoodList().size() - 1).getThumbnail(), helper.getView(R.id.img_good_3), XhrCommonUtils.dip2px(9));
                            }
                        }
                    }
                }
                // 赋值优惠券金额
                // The label starts as the layout's "优惠券"; only type 3 changes it.
                helper.setText(R.id.tv_juan_count_type, "优惠券");
                switch (item.getType()) {
                    case "1":
                        // Type 1 with useType "0" shows the raw value as a cash coupon; otherwise
                        // the value is divided by 10 and printed with one decimal, so disValue
                        // "85" gives 8.5折扣券. parseDouble runs even for the cash case, so a
                        // non-numeric disValue throws NumberFormatException.
                        double a = Double.parseDouble(item.getDisValue()) / 10;
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        String s = decimalFormat.format(a);
                        helper.setText(R.id.tv_fee_coupon, TextUtils.equals(item.getUseType(), "0") ? "¥" + item.getDisValue() + "现金券" : s + "折扣券");
                        break;
                    // Type 2 shows the raw value followed by the points-coupon label.
                    case "2":
                        helper.setText(R.id.tv_fee_coupon, item.getDisValue() + "积分劵");
                        break;
                    case "3":
                        // A type outside 1–5 leaves tv_fee_coupon unset.
                        helper.setText(R.id.tv_juan_count_type, "积分商城优惠券");
                        helper.setText(R.id.tv_fee_coupon, "¥" + item.getDisValue());
                        break;
                    case "4":
                        helper.setText(R.id.tv_fee_coupon, "免邮券");
                        break;
                    case "5":
                        // Type 5 uses the same cash-or-discount rule as type 1: disValue "90" with
                        // a useType other than "0" shows 9.0折扣券.
                        double d = Double.parseDouble(item.getDisValue()) / 10;
                        DecimalFormat decimalFormat1 = new DecimalFormat("0.0");
                        String s1 = decimalFormat1.format(d);
                        helper.setText(R.id.tv_fee_coupon, TextUtils.equals(item.getUseType(), "0") ? "¥" + item.getDisValue() + "现金券" : s1 + "折扣券");
                        break;
                }

                // 赋值使用条件
                if (Integer.valueOf(item.getType()) == 5) {
                    helper.setText(R.id.tv_use_condition, "满" + item.getAmount() + "减" + item.getDisValue());
                } else {
                    helper.setText(R.id.tv_use_condition, item.getGoodFilter().equalsIgnoreCase("1") ? "全部可用" : "部分可用");
                }

                // The listener is set again on every bind so it captures the item now shown; a
                // recycled view never keeps acting on the coupon it showed before.
                helper.getView(R.id.tv_get_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getMydiscount().equalsIgnoreCase("0")) {
                            // Claiming goes through the presenter, which replies to handleMessage.
                            mPresenter.receiveDiscount(Message.obtain(CouponCollectionActivity.this, "msg"), item.getId());
                        } else {
                            // For a coupon the user already holds, this opens
                            // FullReductionActivity with the coupon id, start and end times and
                            // goods filter.
                            FullReductionActivity.jumpToFullReductionActivityWithCoupon(CouponCollectionActivity.this, item.getId(), item.getUseStartTime(), item.getUseEndTime(), item.getGoodFilter());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon_collection;
    }

    @Override
    public CouponCollectionPresenter obtainPresenter() {
        // The presenter is built from the application's component, taken from this activity's
        // context.
        return new CouponCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * showLoading and hideLoading are empty, so no progress indicator appears while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages from the presenter appear as a snackbar.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The list arrives as a raw List. Null or empty shows layoutNoHttp and hides
                // viewLine; any other list does the reverse. setNewData runs in both branches, so
                // an empty reply also removes cards left from an earlier load.
                List s = (List) message.obj;
                if (s == null || s.size() == 0) {
                    viewLine.setVisibility(View.GONE);
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                    layoutNoHttp.setVisibility(View.GONE);
                }
                baseQuickAdapter.setNewData(s);
                break;
            // A successful claim only shows a toast; the card's button changes only after a what-2
            // message reloads the list.
            case 1:
                // 领取成功
                XhrToastUtil.TextToast("领取成功");
                break;
            case 2:
                // Requests the whole list again, so every card is redrawn from fresh getMydiscount
                // values.
                mPresenter.getDiscountCenterList(Message.obtain(this));
                break;
        }

    }

    @OnClick({R.id.ll_back_click})
    public void onViewClicked() {
        // The back row closes the screen.
        finish();
    }
}
