/*
 * Shows the detail screen for one group-buy order. On start it reads a promotion ID and a
 * share-visibility flag from the launching Intent, asks the presenter for the detail, and handles
 * the reply in handleMessage. A what-0 reply fills the address, the member avatar grid, the
 * countdown, and the product, price and order fields, and stores the order ID and share data in
 * fields. A what-1 reply shows its text and closes the screen. Later clicks on the bound views use
 * that stored state to cancel the order, copy the share link or share it to a chosen media.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyGroupBuyDetailBean;
import com.rensalor.xhr.mvp.presenter.DetailsOfMyGroupPresenter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的拼详情
 */
public class DetailsOfMyGroupActivity extends BaseActivity<DetailsOfMyGroupPresenter> implements IView {


    /**
     * The bound fields below are assigned by the generated _ViewBinding class when
     * ButterKnife.bind runs in onCreate, and set back to null by its unbind.
     */
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_pin_status)
    TextView tvPinStatus;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view_sign)
    View viewSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.countDownView)
    CountdownView countDownView;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.cl_pin)
    ConstraintLayout clPin;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_settle_total_price)
    TextView tvSettleTotalPrice;
    @BindView(R.id.tv_settle_freight_price)
    TextView tvSettleFreightPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_pattern_of_payment)
    TextView tvPatternOfPayment;
    @BindView(R.id.tv_establish)
    TextView tvEstablish;
    @BindView(R.id.tv_time_of_payment)
    TextView tvTimeOfPayment;
    @BindView(R.id.cl_share)
    ConstraintLayout clShare;


    /**
     * Read from the Intent, sent with the detail request, and placed as busId in the share link.
     */
    private String promotionInitiateId;
    /**
     * Adapter for the avatar grid, created anew by initList each time detail data arrives.
     */
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    /**
     * Items handed to the grid adapter; initializationData appends avatar URLs and then numeric
     * placeholders.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Controls the share area; the Intent read defaults it to true when the extra is absent.
     */
    private boolean setVisible = false;

    /**
     * Order ID as text, read by the cancel-order click; it stays null until detail data arrives.
     */
    private String OrderId;


    /**
     * The four share fields stay null until detail data arrives and are read later by the share
     * dialog callback.
     */
    private String shareUrl;//分享地址
    private String shareTitle;//分享标题
    private String shareContent;//分享内容
    private String shareImage;//分享图片


    /**
     * @param activity
     * @param promotionInitiateId 活动ID
     */
    public static void jumToDetailsOfMyGroupActivity(
            Activity activity,
            String promotionInitiateId,
            boolean setVisible
    ) {
        // Puts both extras under the same keys that initData reads back.
        Intent intent = new Intent(activity, DetailsOfMyGroupActivity.class);
        intent.putExtra("promotionInitiateId", promotionInitiateId);
        intent.putExtra("setVisible", setVisible);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_details_of_my_group;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binding on this activity's decor view, filling the annotated fields
        // and attaching the click handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        promotionInitiateId = getIntent().getStringExtra("promotionInitiateId");
        setVisible = getIntent().getBooleanExtra("setVisible", true);
        // The reply reaches handleMessage as a Message with what 0 or 1.
        mPresenter.groupBuyDetail(Message.obtain(this, "msg"), promotionInitiateId);
        // GONE removes the share area from layout so that it takes no space.
        clShare.setVisibility(setVisible ? View.VISIBLE : View.GONE);
    }


    @Override
    public DetailsOfMyGroupPresenter obtainPresenter() {
        return new DetailsOfMyGroupPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // What 0 carries a MyGroupBuyDetailBean in obj. What 1 carries text that is shown as a
        // short toast before the screen closes. Other codes are ignored.
        switch (message.what) {
            case 0:
                MyGroupBuyDetailBean bean = (MyGroupBuyDetailBean) message.obj;
                initializationData(bean);
                break;
            case 1:
                XhrToastUtil.showTextToastShort(DetailsOfMyGroupActivity.this, message.obj.toString());
                finish();
                break;
        }

    }

    private void initializationData(MyGroupBuyDetailBean bean) {
        // Produces "province-city-district street"; for example P, C, D and S give "P-C-D S". A
        // null addr throws here before any view is filled.
        String address = bean.getAddr().getProvince() + "-" + bean.getAddr().getCity() +
                "-" + bean.getAddr().getDistrict() + " " + bean.getAddr().getAddress();
        /**
         * 头部
         */
        tvName.setText(bean.getAddr().getName());
        tvPhone.setText(bean.getAddr().getPhone());
        tvAddress.setText(address);

        /**
         * 中部
         */
        initList(bean.getGroupList());
        // Avatar URLs go first, then one placeholder string for each unit of getNumber(). For
        // example, 2 members and number 3 give [url1, url2, "0", "1", "2"], which is five cells in
        // one row.
        for (int i = 0; i < bean.getGroupList().size(); i++) {
            list.add(bean.getGroupList().get(i).getUserAvatar());
        }
        for (int i = 0; i < bean.getNumber(); i++) {
            list.add(String.valueOf(i));
        }
        // setNewData swaps in this list. The convert callback ignores the item strings and takes
        // avatars from groupList by position.
        baseQuickAdapter.setNewData(list);

        //剩余时间
        if (bean.getDelay() > 0) {
            // The delay is scaled by 1000 because the countdown runs in milliseconds; a delay of
            // 90 starts a 90000 ms (1:30) countdown. A delay of zero or less leaves the countdown
            // unstarted.
            showCountView(bean.getDelay() * 1000);
        }

        /**
         * 底部
         */
        GlideUtils.cornerWith11(this, bean.getThumbnail(), ivImage, 10);
        tvTitle.setText(bean.getName());
        // Appending "" turns the number into text, because TextView.setText with an int would look
        // it up as a resource ID.
        tvCount.setText(bean.getNumber() + "");
        // The "|" separators become spaces, so "Red|XL" is shown as "已选:Red XL". A null label
        // throws here.
        tvSpecification.setText("已选:" + bean.getSpecLabelValue().replace("|", " "));
        tvTitle.setText(bean.getName());
        tvCurrentPrice.setText(XhrCommonUtils.formatDouble(bean.getPrice()));
        // Totals are formatted by formatDouble and prefixed with the yuan sign; the unit price has
        // no prefix.
        tvSettleTotalPrice.setText("¥" + XhrCommonUtils.formatDouble(bean.getTotalAmount()));
        tvSettleFreightPrice.setText("¥" + XhrCommonUtils.formatDouble(bean.getFreightAmount()));
        // Appending "" shows a null serial as the text "null" and keeps a numeric one from being
        // read as a resource ID.
        tvOrder.setText(bean.getSn() + "");
        String payType;
        // Only 0, 1 and 2 are mapped. Any other pay type is shown as blank.
        switch (bean.getPayType()) {
            case 0:
                payType = "未支付";
                break;
            case 1:
                payType = "支付宝";
                break;
            case 2:
                payType = "微信";
                break;
            default:
                payType = "";
                break;
        }
        tvPatternOfPayment.setText(payType);
        // Creation and payment times are shown as received, with no formatting.
        tvEstablish.setText(bean.getCreateTime());
        tvTimeOfPayment.setText(bean.getPayTime());


        // OrderId is assigned only here, so cancelling before the detail arrives does nothing.
        OrderId = String.valueOf(bean.getOrderId());

        /*设置分享信息*/
        shareUrl = "https://xhr.example/stage-api" +
                "/order/page/tuan?busId=" + promotionInitiateId +
                "&inviteCode=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode() +
                "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() +
                "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname()) +
                "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon()) +
                "&productType=1";// 拼团
        // In the link built above, the nickname passes through stringToUnicode and the head icon
        // through Uri.encode. This keeps characters such as & or spaces from splitting the query
        // string.
        shareTitle = "拼拼，更实惠。";
        shareContent = bean.getName();
        shareImage = bean.getThumbnail();
    }

    private void showCountView(long time) {
        // Logs the value in milliseconds, after the scaling by 1000.
        XhrLogUtil.d(getClass().getName() + "--showCountView--" + time);
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        // With days converted to hours, 26 hours left shows as 26 hours rather than 1 day 2 hours.
        builder.setConvertDaysToHours(true);
        // The display config is applied before start, so the first tick already uses it.
        countDownView.dynamicShow(builder.build());
        countDownView.start(time); // Millisecond
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
            }
        });

    }

    private void initList(List<MyGroupBuyDetailBean.GroupListBean> groupList) {
        // The grid has five columns and runs vertically, so seven cells wrap into a row of five
        // and a row of two.
        rvUser.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        // Each call builds a new adapter for item_pin_settle that captures this call's groupList.
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pin_settle) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImage = helper.getView(R.id.iv_image);
                TextView tvInfo = helper.getView(R.id.tv_infor);

                // With a null or empty member list, every cell shows the placeholder and hides the
                // info label.
                if (groupList == null || groupList.size() == 0) {
                    GlideUtils.headRound(
                            DetailsOfMyGroupActivity.this,
                            R.drawable.placeholder_pin,
                            ivImage);
                    tvInfo.setVisibility(View.GONE);
                } else {
                    // Positions below the member count show that member's avatar; later positions
                    // show the placeholder. With 2 members, cells 0 and 1 get avatars and cells 2
                    // onward get the placeholder.
                    if (helper.getAdapterPosition() < groupList.size()) {
                        GlideUtils.headRound(
                                DetailsOfMyGroupActivity.this,
                                groupList.get(helper.getAdapterPosition()).getUserAvatar(),
                                ivImage);
                    } else {
                        GlideUtils.headRound(
                                DetailsOfMyGroupActivity.this,
                                R.drawable.placeholder_pin,
                                ivImage);
                    }
                    if (groupList.size() > 0) {
                        // Only the first cell shows the tv_infor label.
                        if (helper.getAdapterPosition() == 0) {
                            tvInfo.setVisibility(View.VISIBLE);
                        } else {
                            tvInfo.setVisibility(View.GONE);
                        }
                    } else {
                        tvInfo.setVisibility(View.GONE);
                    }

                }

            }
        };
        // Attaching the adapter makes the grid render whatever data setNewData supplies next.
        rvUser.setAdapter(baseQuickAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * SingleClick(800) drops repeat clicks within 800 ms. The OnClick list routes the back, cancel
     * and share views here through the binding's listeners.
     */
    @SingleClick(800)
    @OnClick({R.id.ll_back_click,
            R.id.tv_original_price,
            R.id.tv_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_original_price://取消订单
                if (OrderId == null) {
                    break;
                }
                // String.valueOf on a String returns the same text. The request is passed to the
                // presenter with a message aimed at this view.
                mPresenter.cancelOrder(Message.obtain(this, "msg"), String.valueOf(OrderId));
                break;
            case R.id.tv_submit:
                // The dialog callback passes the chosen media and a label. The save-link label
                // copies shareUrl to the clipboard; any other choice shares title, content, link
                // and image to that media.
                new BargainShareAPPDialog(this, (dialog, media, other) -> {
                    if (TextUtils.equals("保存链接", other)) {
                        copyUrl(shareUrl);
                    } else {
                        EasyThirdParty.getInstance().shareUrl(this, media, shareTitle, shareContent, shareUrl, shareImage,
                                new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                    }
                                });

                    }
                    // The dialog is dismissed after either branch, whether the user copied or
                    // shared.
                    dialog.dismiss();
                }).show();
                break;
            default:
                break;
        }
    }

    private void copyUrl(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Stores shareUrl as plain clipboard text, then confirms with a short toast.
        cm.setText(content);
        XhrToastUtil.showTextToastShort(this, "已复制到剪切板");
    }
}
