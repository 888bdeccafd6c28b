/*
 * Shows one bargain campaign: the product, its original and floor prices, progress toward the
 * floor price, a countdown, and the list of people who cut the price. Bargain info is requested
 * from the presenter at start and on each resume. handleMessage receives the result, and
 * initializationData fills the views, picks the SpellType state from whether the viewer started
 * the bargain, and starts the countdown once. The main button then acts on that state: help cut,
 * share the link, go to checkout, or leave. A help-cut result adds a row, refetches the info and
 * shows a thank-you dialog.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.spanutils.SpanBuild;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.ReportFinish;
import com.rensalor.xhr.mvp.entity.AddBargainBean;
import com.rensalor.xhr.mvp.entity.BargainInfoBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.BargainPresenter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.mvp.ui.dialog.CommonSuccessDialog;
import com.rensalor.xhr.mvp.ui.dialog.HelpCutSuccessDialog;
import com.rensalor.xhr.utils.DoubleUtils;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.ZzHorizontalProgressBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BargainActivity extends BaseActivity<BargainPresenter> implements IView {

    @BindView(R.id.iv_bargain_top_bg)
    AutoScaleWidthImageView ivBargainTopBg;
    @BindView(R.id.tv_bargain_content)
    TextView tvBargainContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_btn_click)
    TextView tvBtnClick;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_cut_down)
    TextView tvCutDown;
    @BindView(R.id.cl_good)
    ConstraintLayout clGood;
    @BindView(R.id.iv_head_click)
    ImageView ivHeadClick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_countdown)
    TextView tvCountDown;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.tv_kan)
    TextView tvKan;
    @BindView(R.id.tv_succeed)
    TextView tvSucceed;
    @BindView(R.id.ll_tag)
    ConstraintLayout llTag;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.progress)
    ZzHorizontalProgressBar progress;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Bargain id taken from the launching intent; it is sent with every info request and with the
     * help-cut request.
     */
    private String salesPromotionInitiateId;
    /**
     * Current SpellType state. The intent value is only a starting point, since initializationData
     * recomputes it from each info result and onViewClicked branches on it.
     */
    private int spellType = 0;
    private BaseQuickAdapter<BargainInfoBean.BargainLogListBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Share link, text and image: the link is built in initData, and the text and image come from
     * each info result.
     */
    private String shareUrl;
    private String shareContent;
    private String shareImage;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left on the countdown; the timer thread decrements it and the UI runnable reads it
     * for display.
     */
    private long timeDelay = 0;
    /**
     * Latest info result. Case 1 of handleMessage and the Pay branch read it, so they rely on an
     * earlier info result having arrived.
     */
    private BargainInfoBean bean;
    /**
     * Set once the countdown has started, so later refreshes from onResume and after a help cut do
     * not start another Timer.
     */
    private boolean isFirst = false;

    /**
     * Closes this screen when a ReportFinish event is posted; the event is delivered on the main
     * thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ReportFinish reportFinish) {
        finish();
    }

    /**
     * These extra keys must match the ones read in initData. The spellType passed here is replaced
     * once bargain info loads.
     */
    public static void jumpToBargainActivity(Activity activity, String salesPromotionInitiateId, int spellType) {
        Intent intent = new Intent(activity, BargainActivity.class);
        intent.putExtra("salesPromotionInitiateId", salesPromotionInitiateId);
        intent.putExtra("SpellType", spellType);
        activity.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bargain;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBargainInfo(Message.obtain(this, "msg"), salesPromotionInitiateId, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        salesPromotionInitiateId = getIntent().getStringExtra("salesPromotionInitiateId");
        spellType = getIntent().getIntExtra("SpellType", 0);
        // The share link carries the bargain id plus the user's invite code, id, nickname
        // (converted by stringToUnicode) and URI-encoded avatar, so the page it opens can show who
        // invited.
        shareUrl = "https://app.example/stage-api/order/page/kanjia?busId=" + salesPromotionInitiateId +
                "&inviteCode=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode() +
                "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() +
                "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname()) +
                "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon())+"&productType=3";
        // The adapter must exist before any info result arrives, because handleMessage writes to
        // it.
        initRecyclerView();
        mPresenter.getBargainInfo(Message.obtain(this, "msg"), salesPromotionInitiateId, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"");
        // ORs in the strike-through flag so the original price is crossed out while any flags
        // already set are kept.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 初始化砍价记录列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row shows a helper's round avatar, their name and the amount they cut, formatted by
        // formatDouble.
        baseQuickAdapter = new BaseQuickAdapter<BargainInfoBean.BargainLogListBean, BaseViewHolder>(R.layout.item_bargain_activity) {
            @Override
            protected void convert(BaseViewHolder helper, BargainInfoBean.BargainLogListBean item) {
                GlideUtils.headRound(BargainActivity.this, item.getHeadicon(), (ImageView) helper.getView(R.id.my_avator));
                helper.setText(R.id.tv_name, item.getUserName()).
                        setText(R.id.tv_money, "砍掉" + XhrCommonUtils.formatDouble(item.getPrice()) + "元");
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message, then shows the text in a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // A message with what 0 carries a BargainInfoBean, and what 1 carries an AddBargainBean
        // from the help-cut request; other values are ignored.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                bean = (BargainInfoBean) message.obj;
                this.initializationData(bean);
                // The list is replaced only when the result has entries; a null or empty list
                // leaves the rows already shown in place.
                if (bean.getBargainLogList() != null && bean.getBargainLogList().size() > 0) {
                    baseQuickAdapter.setNewData(bean.getBargainLogList());
                }
                break;
            case 1:
                AddBargainBean addBargainBean = (AddBargainBean) message.obj;
                // Adds a row for the current user right away, from the local profile and the cut
                // amount, before the refetch below returns.
                BargainInfoBean.BargainLogListBean bargainLogListBean = new BargainInfoBean.BargainLogListBean();
                bargainLogListBean.setHeadicon(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon());
                bargainLogListBean.setUserName(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname());
                bargainLogListBean.setPrice(addBargainBean.getPrice());
                baseQuickAdapter.addData(bargainLogListBean);
                llTag.setVisibility(View.VISIBLE);
                tvBtnClick.setText("我也去看看");
                tvSucceed.setVisibility(View.VISIBLE);
                tvSucceed.setText("帮砍成功");
                mPresenter.getBargainInfo(Message.obtain(this, "msg"), salesPromotionInitiateId, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"");

                // Uses the starter's avatar from bean. Closing the dialog opens the appointment
                // detail screen with pinType 0 and type 2, then closes this one.
                new HelpCutSuccessDialog(this, bean.getUserAvatar(), "谢谢你帮我砍了" + XhrCommonUtils.formatDouble(addBargainBean.getPrice()) + "元", new HelpCutSuccessDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        AppointmentDetailActivity.pinType = 0;
                        AppointmentDetailActivity.jumpToAppointmentDetailActivity(BargainActivity.this, 2);
                        BargainActivity.this.finish();
                    }
                }).show();
                break;
        }
    }

    /**
     * 计时器
     */
    public void getTimer() {
        // Ticks every second on the Timer's background thread, starting immediately, so the first
        // value shown is already one less than the server delay. For example, a delay of 3725
        // first shows 01:02:04: 3724/3600 gives 1 hour, 124/60 gives 2 minutes, and 4 seconds
        // remain.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timeDelay--;
                // At zero the count is clamped and the timer cancelled, but this tick still posts
                // the final 00:00:00 display.
                if (timeDelay <= 0) {
                    timeDelay = 0;
                    stopTimer();
                }
                {
                    // View updates must run on the main thread, hence runOnUiThread from the timer
                    // thread.
                    BargainActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (tvHour != null) {
                                tvHour.setText(new DecimalFormat("00").format(timeDelay / 3600));
                            }
                            if (tvMinute != null) {
                                tvMinute.setText(new DecimalFormat("00").format((timeDelay % 3600) / 60));
                            }
                            if (tvSecond != null) {
                                tvSecond.setText(new DecimalFormat("00").format(((timeDelay % 3600) % 60)));
                            }
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // Cancels and drops both the Timer and its task. Calling it again does nothing, because
        // each reference is null-checked and then cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the Timer thread does not keep ticking after the screen is
        // destroyed.
        isFirst = false;
        stopTimer();
    }

    private void initializationData(BargainInfoBean bargainInfoBean) {
        shareContent = bargainInfoBean.getName();
        shareImage = bargainInfoBean.getThumbnail();
        GlideUtils.headRound(this, bargainInfoBean.getUserAvatar(), ivHeadClick);
        tvName.setText(bargainInfoBean.getUserName());
        GlideUtils.cornerWith11(this, bargainInfoBean.getThumbnail(), ivImage, XhrCommonUtils.dip2px(7f));
        tvTitle.setText(bargainInfoBean.getName());
        tvNumber.setText(bargainInfoBean.getSpecLabelValue());
        tvOriginalPrice.setText("¥" + XhrCommonUtils.formatDouble(bargainInfoBean.getGoodsPrice()));
        tvCurrentPrice.setText(XhrCommonUtils.formatDouble(bargainInfoBean.getPrice()));
        // The bar's range is the full possible cut (original price minus floor price) in
        // hundredths of a yuan. For example, 100.00 and 20.00 give 80.00 × 100 = 8000, and 30.50
        // already cut gives a progress of 3050.
        progress.setMax(XhrCommonUtils.formatDoubletoInt(DoubleUtils.sub(bargainInfoBean.getGoodsPrice(), bargainInfoBean.getPrice()) * 100));
        progress.setProgress(XhrCommonUtils.formatDoubletoInt(bargainInfoBean.getTotalBargainPrice() * 100));

        // Floor price in large bold white text, followed by a smaller suffix, built as spans on
        // one text.
        SpanBuild spanBuild = SpanBuild.get(XhrCommonUtils.formatDouble(bargainInfoBean.getPrice())).setTextIsBold().setTextSize(18, true).setTextColor(Color.WHITE).append("元拿").setTextIsBold().setTextColor(Color.WHITE).setTextSize(12, true);
        tvKan.setText(spanBuild.build(tvKan));

        // The amount already cut is shown in larger accent-coloured text between smaller black
        // words.
        SpanBuild spanBuild2 = SpanBuild.get("已砍").setTextIsBold().setTextSize(12, true).setTextColor(Color.BLACK).append(XhrCommonUtils.formatDouble(bargainInfoBean.getTotalBargainPrice())).setTextIsBold().setTextColor(0xFFFA3620).setTextSize(18, true).append("元").setTextIsBold().setTextColor(Color.BLACK).setTextSize(12, true);
        tvCutDown.setText(spanBuild2.build(tvCutDown));

        // The viewer is the starter when the bargain's start user id equals the logged-in user's
        // id; anyone else gets the friend states.
        if (bargainInfoBean.getStartUserId() == XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) {
            spellType = SpellType.Invitation;
        } else {
            spellType = SpellType.Friends;
        }
        switch (spellType) {
            case SpellType.Invitation:
                // For the starter, success 0 means cuts are still being collected, so the button
                // invites friends. Success 1 means the floor was reached: the state becomes Pay,
                // and a non-zero orderStatus disables the button as already paid. Other success
                // values leave the views unchanged.
                if (bargainInfoBean.getSuccess()==0){
                    llTag.setVisibility(View.VISIBLE);
                    tvBtnClick.setText("邀请好友砍价");
                    tvSucceed.setVisibility(View.INVISIBLE);
                }else if (bargainInfoBean.getSuccess()==1){
                    llTag.setVisibility(View.GONE);
                    tvBtnClick.setText("立即支付");
                    tvSucceed.setVisibility(View.VISIBLE);
                    tvSucceed.setText("砍价成功");
                    if (bargainInfoBean.getOrderStatus()!=0){
                        tvBtnClick.setClickable(false);
                        tvBtnClick.setText("支付成功");
                    }
                    spellType = SpellType.Pay;
                }
                break;
            case SpellType.Friends:
                // For a friend, isKanjia 0 means they have not helped yet, so the button helps
                // cut. Any other value moves to Success, where the button leads to browsing.
                if (bargainInfoBean.getIsKanjia() == 0) {
                    llTag.setVisibility(View.VISIBLE);
                    tvBtnClick.setText("帮好友砍价");
                    tvSucceed.setVisibility(View.INVISIBLE);
                } else {
                    spellType = SpellType.Success;
                    llTag.setVisibility(View.VISIBLE);
                    tvBtnClick.setText("我也去看看");
                    tvSucceed.setVisibility(View.VISIBLE);
                    tvSucceed.setText("帮砍成功");
                }
                break;
        }
        // The countdown starts only for the first result. A negative delay instead shows an expiry
        // dialog and label, and since isFirst stays false, this repeats on every later result.
        if (!isFirst) {
            timeDelay = bargainInfoBean.getDelay();
            if (timeDelay < 0) {
                new CommonSuccessDialog(this, "提示", "该砍价已超时，去看看其他商品吧", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                tvSucceed.setText("砍价已过期");
            } else {
                getTimer();
                isFirst = true;
            }
        }
    }

    @SingleClick(800)
    @OnClick({R.id.tv_btn_click, R.id.ll_left_click})
    public void onViewClicked(View view) {
        // The main button's action depends on spellType as last set by initializationData; the
        // left view just closes the screen.
        switch (view.getId()) {
            case R.id.tv_btn_click:
                switch (spellType) {
                    case SpellType.Friends:
                        mPresenter.addBargain(Message.obtain(this, "msg"), salesPromotionInitiateId);
                        break;
                    case SpellType.Success:
                        AppointmentDetailActivity.pinType = 0;
                        AppointmentDetailActivity.jumpToAppointmentDetailActivity(this, 2);
                        finish();
                        break;
                    case SpellType.Invitation:
                        // In the share dialog, the save-link choice copies shareUrl to the
                        // clipboard and any other choice shares it to the chosen platform; the
                        // dialog is dismissed either way.
                        new BargainShareAPPDialog(BargainActivity.this, new BargainShareAPPDialog.OnCloseListener() {
                            @Override
                            public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String name) {
                                if (TextUtils.equals("保存链接", name)) {
                                    copyUrl(shareUrl);
                                } else {
                                    EasyThirdParty.getInstance().shareUrl(BargainActivity.this, share_media, "来呀，来呀，一起帮我砍价吧。", shareContent, shareUrl, shareImage, new UMShareListener() {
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
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case SpellType.Pay:
                        // Checkout takes a one-item list built from bean: quantity 1, page type 3,
                        // bean's id as the group id, and the formatted floor price.
                        List<SettleAccountBean>settleAccountBeanList=new ArrayList<>();
                        final SettleAccountBean settleAccountBean=new SettleAccountBean();
                        settleAccountBean.setSpecStr(bean.getSpecLabelValue());
                        settleAccountBean.setSkuid(bean.getSpecSettingId()+"");
                        settleAccountBean.setGrouponId(bean.getId()+"");
                        settleAccountBean.setPageType(3);
                        settleAccountBean.setPromotionId(bean.getSalesPromotionId()+"");
                        settleAccountBean.setGoodName(bean.getName());
                        settleAccountBean.setGoodIcon(bean.getThumbnail());
                        settleAccountBean.setGoodNum("1");
                        settleAccountBean.setPrice(XhrCommonUtils.formatDouble(bean.getPrice()));
                        settleAccountBeanList.add(settleAccountBean);
                        SettlementAmountActivity.jumpToSettlementAmountActivity(this, 0, settleAccountBeanList);
                        break;
                }
                break;
            case R.id.ll_left_click:
                finish();
                break;
        }
    }

    /**
     * Puts the text on the system clipboard and confirms with a short toast.
     */
    private void copyUrl(String str) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //得到剪贴板管理器
        cmb.setText(str);
        XhrToastUtil.showTextToastShort(this, "已复制到剪切板");
    }

    /**
     * Screen states as source-retained int constants: Invitation for the starter still collecting
     * cuts, Friends for a visitor who has not helped, Success for one who has, and Pay for the
     * starter after success.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpellType {
        int Invitation = 0;
        int Friends = 1;
        int Success = 2;
        int Pay = 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back to the share SDK so that a share which opened another app can report
        // its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMShareListener shareListener = new UMShareListener() {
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
    };
}
