/*
 * Drives paying for a global-purchase order within a countdown. The jump method passes the order
 * id, amount and remaining seconds. initData shows the amount and starts the per-second Timer.
 * Tapping pay with mType 1 opens the WeChat mini program; otherwise the presenter creates a
 * payment and its what 1 reply goes to payByYS. Both the WeChat pay event and an OK activity
 * result call refreshPayResult. A what 2 reply then posts a cart refresh, opens the bill screen
 * and finishes. paySeconds is shared between the Timer thread and the UI thread.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventFreshShoppingCar;
import com.rensalor.xhr.event.EventWxPayResult;
import com.rensalor.xhr.mvp.entity.PaymentBean;
import com.rensalor.xhr.mvp.presenter.PayTypePresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.PayImp;
import core.RequestEntity;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>
 * 描述：全球购支付选择界面
 * </p>
 * Same screen as PayTypeActivity, but the payment order and the status query go through the
 * presenter's global calls, and success opens GlobalPayBillActivity. There is no group-buy branch.
 */
public class GlobalPayTypeActivity extends BaseActivity<PayTypePresenter> implements IView {


    /**
     * These view fields are assigned by the binding class before initData reads them.
     */
    TextView tvTime;
    TextView tvMoney;

    ImageView ivWx;
    ImageView ivZfb;

    /**
     * mOrderId is used in every presenter call and in the mini program path. payAmount is shown on
     * screen and forwarded to the bill screen.
     */
    private String mOrderId, payAmount;
    /**
     * 1 selects the ivWx option and 0 the ivZfb option. WeChat is preselected.
     */
    private int mType =1;
    /**
     * Remaining seconds. It is decremented on the Timer thread and read on the UI thread.
     */
    private long paySeconds;


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_pay_type;
    }


    /**
     * The extra keys here must match the ones read in initData.
     */
    public static void jumpToPayTypeActivity(Activity activity, String orderId, String payAmount,long paySeconds) {
        Intent intent = new Intent(activity, GlobalPayTypeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payAmount",payAmount);
        intent.putExtra("paySeconds",paySeconds);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        payAmount=intent.getStringExtra("payAmount");
        paySeconds=intent.getLongExtra("paySeconds",0);
        if (payAmount!=null){
            // trim() drops surrounding spaces and toPlainString avoids exponent form. For example,
            // " 12.50 " shows as "¥12.50" and "1E+3" as "¥1000". Text that is not a number throws
            // NumberFormatException.
            tvMoney.setText("¥"+new BigDecimal(payAmount.trim()).toPlainString());
        }
        // These icons match the default mType of 1.
        ivWx.setImageResource(R.drawable.icon_select_global);
        ivZfb.setImageResource(R.drawable.icon_unselect_global);

        // A missing extra defaults to 0, so no countdown is started.
        if (paySeconds>0){
            startTimer();
        }
    }

    @Override
    public PayTypePresenter obtainPresenter() {
        return new PayTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // Any message starting with this prefix is shortened to the prefix alone and shown as a
        // toast. All other messages go to a snackbar.
        if (message.startsWith("支付未成功")){
            ToastUtils.showShortToast(this, "支付未成功");
        }else {
            ArtUtils.snackbarText(message);
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1: // 下单成功，调起支付
                // A null payload is skipped, so no payment is launched.
                PaymentBean obj = (PaymentBean) message.obj;
                if (obj!=null){
                   payByYS(obj.getPay_info(),obj.getTrade_no(),obj.getOut_trade_no());
                }
                break;
            case 2: // 支付成功
                // The event is posted before leaving the screen, so cart subscribers refresh while
                // the bill screen opens.
                EventBus.getDefault().post(new EventFreshShoppingCar());
                GlobalPayBillActivity.jumpToPayBillActivity(this, mOrderId, payAmount);
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The WeChat pay event only triggers a status query; its contents are not read.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventWxPayResult event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the status query starts from
        // there.
        refreshPayResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the Timer thread would keep ticking and posting label updates after the
        // activity is gone.
        stopTimer();
    }

    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_pay_wx:
                // Choosing a method only changes mType and the icons. Nothing is sent until tv_pay
                // is tapped.
                mType = 1;
                ivWx.setImageResource(R.drawable.icon_select_global);
                ivZfb.setImageResource(R.drawable.icon_unselect_global);
                break;
            case R.id.ll_pay_zfb:
                mType = 0;
                ivWx.setImageResource(R.drawable.icon_unselect_global);
                ivZfb.setImageResource(R.drawable.icon_select_global);
                break;
            case R.id.tv_pay:
                // WeChat opens the mini program with the same path as PayTypeActivity.
                if (mType == 1) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.YYB_APPID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = Constant.XCX_APPID;  // 填小程序原始id
                    // getXhrLoginUserInfoBean() is dereferenced, so a logged-in user is required
                    // here. For example, with order "A1" and amount "9.90", the path becomes
                    // ...?mOrderId=A1&mType=1&token=<token>&money=9.90&type=1.
                    req.path = "/pages/payment/payment?mOrderId=" + mOrderId + "&mType=" + mType + "&token=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken() + "&money=" + payAmount + "&type=1";
                    req.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    api.sendReq(req);
                } else {
                    // The reply comes back as what 1 with a PaymentBean, which then goes to payByYS.
                    mPresenter.globalOrderYinshengPay(Message.obtain(this, "msg"), mOrderId, mType);
                }
                break;
        }
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * The task is scheduled with delay 0, so its first tick runs at once and takes a second off
     * before anything is shown. For example, 125 becomes 124 and the label reads "2:04". When the
     * count reaches 0 the timer stops without updating the label, so the last value shown is
     * "0:01".
     */
    public void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. The decrement comes before the check, so a start
                // value of 1 stops on the first tick.
                paySeconds--;
                if (paySeconds <= 0) {
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // tvTime becomes null once the bindings are cleared, so a tick that
                            // lands after unbind is skipped.
                            if (tvTime != null) {
                                long minute = paySeconds / 60L;
                                long second = paySeconds % 60L;
                                tvTime.setText("支付时间剩余 " + String.format("%d:%02d", minute, second));
                            }
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * The null checks let this run from both the timer task and onDestroy. Cancelling the Timer
     * from inside its own task makes the running tick the last one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Builds the payment request from the presenter's PaymentBean fields and hands it to
     * PayImp.pay with this activity.
     */
    private void payByYS(String payInfo, String tradeNo, String outTradeNo) {
        String payType;
        // 0 maps to "ali_web". Every other value maps to "wx".
        if (mType == 0) {
            payType = "ali_web";
        } else  {
            payType = "wx";
        }
        RequestEntity requestEntity = new RequestEntity.Builder()
                .setChannel(payType)
                .setPayInfo(payInfo)
                .setTradeNo(tradeNo)
                .setOutTradeNo(outTradeNo)
                .build();
        PayImp.pay(this, requestEntity);
    }

    /**
     * 接收activity返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付完成去刷新结果
        if (requestCode == 65280 && Activity.RESULT_OK == resultCode) {
            // An OK result that carries no extras is dropped, and no status query is made.
            if(data.getExtras() == null) {
                return;
            }
            refreshPayResult();
        }
    }

    /**
     * Shared by the WeChat event and the activity-result path, so both lead to the same status
     * query.
     */
    private void refreshPayResult(){
        // handleMessage treats a what 2 reply as payment success.
        mPresenter.globalSelectOrderPayStatus(Message.obtain(this,"msg"),mOrderId);
    }
}
