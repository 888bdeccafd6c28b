/*
 * Shows one group-buy ("pin") offer, identified by an id passed in the launching Intent, and lets
 * the user join it or share it. initData sets up a five-column avatar grid and asks the presenter
 * for the details. The presenter answers through handleMessage with what 0, which stores the
 * PinResultBean and calls showUI to fill the texts, prices, countdown and slot list. showUI also
 * sets isHasPin by matching the logged-in user's id against the group members, and the confirm
 * button later reads that flag to choose between the share dialog and checkout via
 * SettlementAmountActivity.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.entity.PinResultBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.GroupBookingInforPresenter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GroupBookingInforActivity extends BaseActivity<GroupBookingInforPresenter> implements IView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_infor)
    TextView tvInfor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.countDownView)
    CountdownView countDownView;

    /**
     * Holds one placeholder string per group slot; convert never shows these strings and only uses
     * the row position.
     */
    private List<String> list = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    private PinResultBean pinResultBean;
    /**
     * Id of this group-buy instance, read from the Intent; it goes to the presenter query, into
     * the checkout bean as the groupon id, and into the share link as busId.
     */
    private String promotionInitiateId = "";

    /**
     * Starts the screen for one group; the extra key here must match the one read in initData.
     */
    public static void jumpToGroupBookingInforActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, GroupBookingInforActivity.class);
        intent.putExtra("promotionInitiateId", id);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        return R.layout.activity_group_booking_infor;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Five avatar cells per row, so a ten-person group fills two rows.
        rvUser.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_booking_person) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                TextView textView = helper.getView(R.id.tv_infor);
                Integer url = R.drawable.head_portrait_bg;
                if (pinResultBean != null && pinResultBean.getGroupBuyList() != null) {
                    List<PinResultBean.GroupBuyListBean> groupBuyListBeans = pinResultBean.getGroupBuyList();
                    if (helper.getAdapterPosition() < groupBuyListBeans.size()) {
                        GlideUtils.headRound(GroupBookingInforActivity.this, groupBuyListBeans.get(helper.getAdapterPosition()).getUserAvatar(), imageView);
                    } else {
                        GlideUtils.headRound(GroupBookingInforActivity.this, url, imageView);
                    }
                    if (groupBuyListBeans.size() > 0 && helper.getAdapterPosition() == 0) {
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    GlideUtils.headRound(GroupBookingInforActivity.this, url, imageView);
                    textView.setVisibility(View.GONE);
                }
            }
        };
        rvUser.setAdapter(baseQuickAdapter);
        // ORs the strike-through flag into the existing paint flags, so the single-purchase price
        // shows crossed out without dropping the other flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        promotionInitiateId = getIntent().getStringExtra("promotionInitiateId");
        // 查询参与拼团详情
        mPresenter.groupBuyResult(Message.obtain(this, "msg"), promotionInitiateId);
    }

    @Override
    public GroupBookingInforPresenter obtainPresenter() {
        return new GroupBookingInforPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                pinResultBean = (PinResultBean) message.obj;
                showUI();
                break;
        }
    }

    /**
     * Returns early until a bean has arrived, so no view is touched with missing data.
     */
    private void showUI() {
        if (pinResultBean == null) {
            return;
        }
        tvSum.setText("此商品已拼成" + pinResultBean.getActivitySales() + "件");
        tvInfor.setText("还差" + pinResultBean.getNumber() + "人成团");
        // 显示时间
        showCountView(pinResultBean.getDelay());
        // Adds one entry per group slot, so getGroupBuyNumber 5 yields "0" to "4" and the adapter
        // draws five cells.
        for (int i = 0; i < pinResultBean.getGroupBuyNumber(); i++) {
            list.add(i + "");
        }
        baseQuickAdapter.setNewData(list);
        GlideUtils.cornerWith11(this, pinResultBean.getThumbnail(), ivGoods, 10);
        tvGoodsSum.setText("已拼" + pinResultBean.getActivitySales() + "件");
        tvOriginalPrice.setText("¥" + XhrCommonUtils.format2Decimal(pinResultBean.getOprice()) + " 单买价");
        tvCurrentPrice.setText(XhrCommonUtils.format2Decimal(pinResultBean.getPrice()));
        tvGoodsName.setText(pinResultBean.getName());
        // 判断当前是否参与了拼团
        for (int i = 0; i < pinResultBean.getGroupBuyList().size(); i++) {
            // Both ids are turned into strings before comparing, and the loop stops at the first
            // match.
            if (TextUtils.equals(pinResultBean.getGroupBuyList().get(i).getUserId() + "", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "")) {
                isHasPin = true;
                break;
            }
        }
        // The label follows the same flag that onViewClicked reads, so the button text and its
        // action agree.
        if (isHasPin) {
            tvConfirm.setText("邀请好友参团");
        } else {
            tvConfirm.setText("我要参团");
        }

    }

    /**
     * Treats delay as a count of seconds, so "3600" becomes 3600000 ms and shows as one hour. With
     * days converted to hours, 90000 seconds shows as 25 hours. A delay that is not a number makes
     * Long.valueOf throw NumberFormatException.
     */
    private void showCountView(final String delay) {
        XhrLogUtil.d(this.getClass().getName() + "--showCountView--" + delay);
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        builder.setConvertDaysToHours(true);
        countDownView.dynamicShow(builder.build());
        long endTime = Long.valueOf(delay) * 1000;
        countDownView.start(endTime); // 开始倒计时
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back_click, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Depends on showUI having run. Until a bean has loaded, the tap does nothing.
                if (pinResultBean == null) {
                    break;
                }
                if (isHasPin) {
                    // 邀请拼团
                    showShareDialog();
                } else {
                    // 我要参团
                    List<SettleAccountBean> settleAccountBeanList = new ArrayList<>();
                    SettleAccountBean settleAccountBean = new SettleAccountBean();
                    settleAccountBean.setPromotionId(pinResultBean.getSalesPromotionId());
                    settleAccountBean.setGrouponId(promotionInitiateId);
                    settleAccountBean.setPageType(1);
                    settleAccountBean.setGroupBuyNumber(pinResultBean.getNumber() + "");
                    settleAccountBean.setGroupBuyListBeanList(pinResultBean.getGroupBuyList());
                    settleAccountBean.seteTime(Long.valueOf(pinResultBean.getDelay()) * 1000);
                    settleAccountBean.setGoodName(pinResultBean.getName());
                    settleAccountBean.setGoodIcon(pinResultBean.getThumbnail());
                    settleAccountBean.setGoodNum("1");
                    settleAccountBean.setNumber(pinResultBean.getGroupBuyNumber());
                    settleAccountBean.setPrice(pinResultBean.getPrice());
                    settleAccountBean.setSkuid(pinResultBean.getSpecSettingId() + "");
                    settleAccountBeanList.add(settleAccountBean);
                    SettlementAmountActivity.jumpToSettlementAmountActivity(this, 0,
                            settleAccountBeanList);
                }
                break;
        }
    }

    /**
     * Set by showUI when the logged-in user is already a group member; it stays false until a bean
     * has been shown.
     */
    boolean isHasPin = false;

    /**
     * On each dialog choice, builds a share link from the group id and the logged-in user's invite
     * code, id, nickname (passed through stringToUnicode) and URI-encoded avatar, with
     * productType=1.
     */
    private void showShareDialog() {
        new BargainShareAPPDialog(this, new BargainShareAPPDialog.OnCloseListener() {
            @Override
            public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA shareMedia, String cTitle) {
                StringBuffer sb = new StringBuffer();
                sb.append(Constant.URL_SHARE_PIN + "busId=" + promotionInitiateId + "&inviteCode=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode() + "&userId="
                        + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() +
                        "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname()) +
                        "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon()) + "&productType=1");
                XhrLogUtil.d(getClass().getName(), sb.toString());
                // The "保存链接" choice copies the link to the clipboard. Any other choice shares it
                // to the selected platform, using the product name in the title and description
                // and the thumbnail as the image. The dialog is dismissed in both cases.
                if (TextUtils.equals("保存链接", cTitle)) {
                    Log.e("tretrt", cTitle + "sadasdasd");
                    copyUrl(sb.toString());
                } else {
                    EasyThirdParty.getInstance().shareUrl(GroupBookingInforActivity.this, shareMedia,
                            "超划算，快来和我一起拼" + pinResultBean.getName(),
                            "超划算，快来和我一起拼" + pinResultBean.getName(),
                            sb.toString(),
                            pinResultBean.getThumbnail(), null);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 剪切版复制链接
     */
    private void copyUrl(String url) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(url);
        XhrToastUtil.showTextToastShort(this,"已复制到剪切板");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
