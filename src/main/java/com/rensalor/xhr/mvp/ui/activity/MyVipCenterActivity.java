/*
 * Shows the member's profile, level badge, growth progress, claimable coupons and an HTML body on
 * one screen. initData sends two requests to the presenter. The results come back through
 * handleMessage, where each `what` code updates one part: 0 fills the profile, progress bar and
 * coupon list, 2 loads the HTML, and 1 drops a claimed coupon. The coupon adapter is built only
 * when member data arrives with a non-empty coupon list. A coupon click sends a claim request that
 * carries the item's position, and that position returns as arg1 so the right row is removed.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CouponBean;
import com.rensalor.xhr.mvp.entity.MyVipCenterBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.MyVipCenterPresenter;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.CustomHorizontalProgresNoNum;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @description 会员权益
 */
public class MyVipCenterActivity extends BaseActivity<MyVipCenterPresenter> implements IView {
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.iv_head_click)
    ImageView ivHeadClick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_level)
    ImageView tvVipLevel;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.customHorizontalProgres)
    CustomHorizontalProgresNoNum customHorizontalProgres;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.tv_growth)
    TextView tvGrowth;
    @BindView(R.id.tv_growth_end)
    TextView tvGrowthEnd;
    @BindView(R.id.tv_growth_start)
    TextView tvGrowthStart;
    @BindView(R.id.wv_content)
    WebView wvContent;
    private BaseQuickAdapter<CouponBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Starts this screen from any activity; it needs no extras.
     */
    public static void jumpMyVipCenterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyVipCenterActivity.class));
    }

    @Override
    public void initData(Bundle bundle) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Both requests pass this view as the message target, so their replies arrive in
        // handleMessage.
        mPresenter.getVipCenterInfo(Message.obtain(this, "msg"));
        mPresenter.membership(Message.obtain(this, "msg"));
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_my_vip_center;
    }

    /**
     * Left empty because the loading dialog is shown directly by the coupon click handler instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened when a coupon is clicked.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                MyVipCenterBean bean = (MyVipCenterBean) message.obj;
                if (bean == null) return;
                GlideUtils.headRound(this, bean.getHeadicon(), ivHeadClick);
                tvName.setText(bean.getNickname());
                tvId.setText("会员卡号：" + bean.getCardNo());
                tvGrowth.setText("当前成长值" + bean.getGrowth());
                GlideUtils.cornerWithNoBg(this, bean.getLevelHeadIcon(), tvVipLevel, XhrCommonUtils.dip2px(0));
                // Concatenating with an empty string makes the int a String; passing a bare int to
                // setText would be read as a resource id.
                tvGrowthStart.setText("" + bean.getStart());
                tvGrowthEnd.setText("" + bean.getEnd());
                // The bar's maximum is the level's end value rather than the width of the range,
                // so the progress below is scaled to that maximum.
                customHorizontalProgres.setMax(bean.getEnd());
                // getGrowth must hold an integer string because it is parsed here. Both operands
                // are doubles, so the division below is fractional instead of truncating to zero.
                double aDouble = Integer.parseInt(bean.getGrowth()) - bean.getStart();
                double v = bean.getEnd() - bean.getStart();
                // The position within the level range is scaled to the bar's maximum. For example,
                // with start 100, end 500 and growth 300, the result is 200 / 400 * 500 = 250, so
                // the bar is half full.
                customHorizontalProgres.setProgress((int) ((aDouble / v) * bean.getEnd()));
                if (bean.getXhrDiscountList() != null && bean.getXhrDiscountList().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    initRecyclerView(bean.getXhrDiscountList());
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case 2:
                WebBean webBean = (WebBean) message.obj;
                if (webBean != null) {
                    // The html field is base64 and is decoded first. It is then loaded as UTF-8
                    // HTML with no base URL and no history URL.
                    wvContent.loadDataWithBaseURL(null, Base64Util.decode(webBean.getHtml()), "text/html", "UTF-8", null);
                }
                break;
            case 1:
                int position = message.arg1;
                // Removal happens only when the returned position still lies inside the current
                // list, so a stale index removes nothing and shows no toast.
                if (position < baseQuickAdapter.getData().size()) {
                    baseQuickAdapter.remove(position);
                    XhrToastUtil.showTextToastShort(this, "领取成功");
                }
                break;
        }
    }

    /**
     * A new adapter replaces any earlier one each time member data with coupons arrives. The list
     * scrolls horizontally.
     */
    private void initRecyclerView(List<CouponBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        baseQuickAdapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_my_vip_center) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean item) {
                // The label depends on type, and for types 3 and 1 also on useType. Type 4 means
                // free shipping, 2 means points, 3 means a discount or points, and 1 means a yuan
                // amount or a discount. Any other type leaves tv_money unchanged.
                if (item.getType().equalsIgnoreCase("4")) {//包邮
                    helper.setText(R.id.tv_money, "包邮卷");
                } else if (item.getType().equalsIgnoreCase("3")) {
                    if (item.getUseType().equalsIgnoreCase("1")) {
                        helper.setText(R.id.tv_money, item.getDisValue() + "折");
                    } else {
                        helper.setText(R.id.tv_money, item.getDisValue() + "积分");
                    }
                } else if (item.getType().equalsIgnoreCase("2")) {//积分
                    helper.setText(R.id.tv_money, item.getDisValue() + "积分");
                } else if (item.getType().equalsIgnoreCase("1")) {
                    if (item.getUseType().equalsIgnoreCase("0")) {
                        helper.setText(R.id.tv_money, "¥" + item.getDisValue());
                    } else {
                        helper.setText(R.id.tv_money, item.getDisValue() + "折");
                    }
                }
                helper.setText(R.id.tv_title, item.getName());
                // Only the value "1" counts as valid for all goods; any other value shows the
                // partial-goods text.
                if (item.getGoodFilter().equalsIgnoreCase("1")) {
                    helper.setText(R.id.tv_content, "全部商品可用");
                } else {
                    helper.setText(R.id.tv_content, "部分商品可用");
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(list);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog opened here is closed through hideLoading.
                LoadingDialogUtil.show(MyVipCenterActivity.this);
                CouponBean bean = (CouponBean) adapter.getData().get(position);
                // The click position is sent with the coupon id so the reply can name the row to
                // remove.
                mPresenter.receiveDiscount(Message.obtain(MyVipCenterActivity.this, "msg"), bean.getId(), position);
            }
        });
    }

    @SingleClick(1000)
    @OnClick({R.id.ll_left_click, R.id.ll_right_click})
    public void onViewClicked(View view) {
        // The left row closes this screen, and the right row opens the member's QR code screen.
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_right_click:
                MyQrCodeActivity.jumpMyQrCodeActivity(this);
                break;
        }
    }
}
