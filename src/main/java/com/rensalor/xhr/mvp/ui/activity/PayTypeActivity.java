/*
 * Lets the user pay an order and then checks the result. The launcher passes the order id, the
 * amount, the remaining seconds and an optional page type, and initData shows the amount and
 * starts a one-second countdown. With the default option (mType 1), paying opens a mini program
 * through the Tencent OpenSDK; the other option asks the presenter for payment info and hands it
 * to PayImp. A payment-result event or a returned activity result makes the presenter query the
 * order's status. handleMessage then opens the bill screen or the group-buying screen.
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
import com.rensalor.xhr.mvp.entity.PayPinBean;
import com.rensalor.xhr.mvp.entity.PaymentBean;
import com.rensalor.xhr.mvp.presenter.PayTypePresenter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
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
 * 描述：支付选择界面
 * </p>
 */
public class PayTypeActivity extends BaseActivity<PayTypePresenter> implements IView {


    TextView tvTime;
    TextView tvMoney;

    ImageView ivWx;
    ImageView ivZfb;

    /**
     * Read by getIntentData; payAmount is passed on to the bill screen and to the mini program
     * path exactly as received.
     */
    private String mOrderId, payAmount;
    /**
     * 1 selects the ivWx option and 0 the ivZfb one; payByYS maps 0 to channel ali_web and
     * anything else to wx.
     */
    private int mType =1;
    /**
     * Decremented by the timer thread and read on the UI thread to build the countdown label.
     */
    private long paySeconds;
    private CommonSelectDialog mDialog;


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_pay_type;
    }


    /**
     * Leaves out pageType, so getIntentData reads the default 0 and a successful payment takes the
     * normal-order path.
     */
    public static void jumpToPayTypeActivity(Activity activity, String orderId, String payAmount,long paySeconds) {
        Intent intent = new Intent(activity, PayTypeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payAmount",payAmount);
        intent.putExtra("paySeconds",paySeconds);
        activity.startActivity(intent);

    }

    /**
     * @param pageType 1为拼团购支付，其他为普通订单支付
     */
    public static void jumpToPayTypeActivity(Activity activity, String orderId, String payAmount,long paySeconds,int pageType) {
        Intent intent = new Intent(activity, PayTypeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payAmount",payAmount);
        intent.putExtra("paySeconds",paySeconds);
        intent.putExtra("pageType",pageType);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        getIntentData();
        if (payAmount!=null){
            // A non-numeric string throws NumberFormatException. The amount is shown as given, so
            // "12.50" appears as "¥12.50" and "12" as "¥12".
            tvMoney.setText("¥"+new BigDecimal(payAmount.trim()).toPlainString());
        }

        // Zero or a negative value starts no countdown and leaves the time label as laid out.
        if (paySeconds>0){
            startTimer();
        }

    }

    private void getIntentData() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        payAmount=intent.getStringExtra("payAmount");
        paySeconds=intent.getLongExtra("paySeconds",0);
        // A missing extra gives 0; any value other than 1 means a normal order.
        pageType=getIntent().getIntExtra("pageType",0);
    }

    @Override
    public PayTypePresenter obtainPresenter() {
        return new PayTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // Messages starting with 支付未成功 are shown as a short toast with only that prefix;
        // everything else goes to a snackbar.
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
            case -1:
                overtimeDialog();
                break;
            case 1: // 下单成功，调起支付
                PaymentBean obj = (PaymentBean) message.obj;
                if (obj!=null){
                   payByYS(obj.getPay_info(),obj.getTrade_no(),obj.getOut_trade_no());
                }
                break;
            case 2: // 支付成功
                // A group order first looks up its group by order id. Any other order refreshes
                // the shopping cart, opens the bill screen with the same id and amount, and closes
                // this screen.
                if (pageType==1){
                    mPresenter.searchGroupByOrderId(Message.obtain(this, "msg"), mOrderId);
                }else {
                    EventBus.getDefault().post(new EventFreshShoppingCar());
                    PayBillActivity.jumpToPayBillActivity(this, mOrderId, payAmount);
                    finish();
                }
                break;
            case 3://拼团购支付返回
                PayPinBean payPinBean = (PayPinBean) message.obj;
                // Opens the group-buying info screen for the promotion found, and finishes so that
                // back does not return to payment.
                GroupBookingInforActivity.jumpToGroupBookingInforActivity(this,payPinBean.getSalesPromotionInitiateId());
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
    private int pageType;



    /**
     * Delivered on the main thread; any EventWxPayResult triggers a status query without reading
     * the event's fields.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventWxPayResult event) {
        refreshPayResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its task stops writing to this activity's views once it is
        // gone.
        stopTimer();
    }

    /**
     * Clicks within 1000 ms of the previous one are dropped, keeping one tap to one payment
     * request.
     */
    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_pay_wx:
                // Only the radio images and mType change here; payment starts from tv_pay.
                mType = 1;
                ivWx.setImageResource(R.drawable.radio_selected);
                ivZfb.setImageResource(R.drawable.radio_default);
                break;
            case R.id.ll_pay_zfb:
                mType = 0;
                ivWx.setImageResource(R.drawable.radio_default);
                ivZfb.setImageResource(R.drawable.radio_selected);
                break;
            case R.id.tv_pay:

                if (mType == 1) {

                    IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.YYB_APPID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = Constant.XCX_APPID;  // 填小程序原始id
                    // The mini program receives the order id, mType, the logged-in user's token,
                    // the amount and type=1 as query parameters.
                    req.path = "/pages/payment/payment?mOrderId=" + mOrderId + "&mType=" + mType + "&token=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken() + "&money=" + payAmount + "&type=1";
                    req.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    api.sendReq(req);
                } else {
                    mPresenter.orderYinshengPay(Message.obtain(this, "msg"), mOrderId, mType);
                }
                break;
        }
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Runs at once and then every second, and each tick decrements first. Example: 125 seconds
     * shows 2:04 on the first tick and 0:01 on the last; when the count reaches 0 the timer stops
     * without updating the label.
     */
    public void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                paySeconds--;
                if (paySeconds <= 0) {
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The posted Runnable can run later than the tick, so the label is
                            // checked for null first.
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
     * Synchronized because the timer thread calls it when the count ends and onDestroy calls it
     * too; nulling the fields makes a second call do nothing.
     */
    private synchronized void stopTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

    }

    private void overtimeDialog() {
        // Confirming finishes the screen; cancelling only closes the dialog and leaves the payment
        // screen open.
        mDialog = new CommonSelectDialog(PayTypeActivity.this, "提示", "您的订单已超时，请重新下单", "取消", "确定");
        mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
            @Override
            public void onSureClick(CommonSelectDialog dialog) {
                finish();
                mDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonSelectDialog dialog) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void payByYS(String payInfo, String tradeNo, String outTradeNo) {
        String payType;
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
            if(data.getExtras() == null) {
                return;
            }

            refreshPayResult();
        }
    }

    /**
     * Sends a non-ordered broadcast with action com.rensalor.xhr.payresult and a fixed text under
     * key.
     */
    public void startBroadcast(View view) {
        Intent intent = new Intent();
        intent.setAction("com.rensalor.xhr.payresult");
        intent.putExtra("key", "发送无序广播,顺便传递的数据");
        sendBroadcast(intent);
    }

    /**
     * Reached from both the payment-result event and a returned activity result; the status is
     * always checked by order id through the presenter.
     */
    private void refreshPayResult(){
        mPresenter.selectOrderPayStatus(Message.obtain(this,"msg"),mOrderId);

    }
}
