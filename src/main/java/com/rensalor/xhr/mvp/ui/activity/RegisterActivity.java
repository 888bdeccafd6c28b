/*
 * Registration screen where the user enters a phone number, asks for an SMS verification code and,
 * once the agreement toggle is on, sends the phone and code for checking. Taps arrive in
 * onViewClicked, which validates the phone with Regular.checkMobile and passes requests to
 * RegisterPresenter. The presenter answers through handleMessage: code 0 starts the resend
 * countdown and code 1 opens the invitation-code screen. The fields isClicked, timer and time are
 * shared by the click handler, the countdown task and showMessage, and together they block a
 * second code request while one is pending or counting down.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.RegisterPresenter;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so the presenter can drive the loading dialog, toasts and screen changes
 * through the methods below.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IView {
    LinearLayout llBackClick;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCodeClick;
    LinearLayout llCode;
    View llCodeView;
    TextView tvNextClick;
    TextView tvAgreement;
    ImageView ivAgreement;
    LinearLayout llAgreement;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the resend countdown. Each timer tick decrements it, and stopTimer puts it
     * back to 60, so every new countdown starts from 60.
     */
    private int time = 60;
    /**
     * Set when a code request is sent and cleared when the countdown reaches zero or showMessage
     * finds no timer. While it is true, taps on the get-code button are ignored.
     */
    private boolean isClicked = false;


    /**
     * Agreement state: 0 means not accepted and 1 means accepted. The ll_agreement tap toggles it,
     * initBtnType draws it, and the next button checks it.
     */
    private int btnType = 0;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        // Starts in state 0, so the next button is grey and the agreement icon is unchecked.
        initBtnType(btnType);
        viewInitialize();
       }

    public static void jumpRegisterActivity(Activity activity) {
        activity.startActivity(new Intent(activity,RegisterActivity.class));
    }

    /**
     * 初始化按钮类型
     * @param type 0不可点击，1可点击
     */
    private void initBtnType(int type) {
        // Any value other than 0 or 1 leaves both views as they are.
        switch (type) {
            case 0:
                tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_grey);
                ivAgreement.setImageResource(R.drawable.agreement_flase);
                break;
            case 1:
                tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_pink);
                ivAgreement.setImageResource(R.drawable.agreement_true);
                break;
            default:
                break;
        }
    }
    private void viewInitialize() {
        int color = ContextCompat.getColor(this, R.color.main_title_content);
        int color2 = ContextCompat.getColor(this, R.color.red3);
        // Lets the clickable parts of the agreement text respond to taps.
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        // Builds four parts: two plain parts in the content colour and two bracketed titles in
        // red3, each of which opens its own agreement screen when tapped.
        tvAgreement.setText(new TextColorBuilder()
                .addTextPart(color, "我已阅读并同意")
                .addTextPart("【会员注册协议】", color2, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickText) {
                        ServiceAgreementActivity.jumpServiceAgreementActivity(RegisterActivity.this);
                    }
                })
                .addTextPart(color, "和")
                .addTextPart("【隐私政策】", color2, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickText) {
                        PrivacyPolicyActivity.jumpToPrivacyPolicyActivity(RegisterActivity.this);
                    }
                })
                .build());
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.TextToast(this,message.toString());
        // The send guard stays set only while a resend countdown is running.
        isClicked = timer != null;
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Codes: 0 means the code was sent, 1 means verification passed (str1 and str2 go to the
        // next screen), and 2 and 3 carry a ProtocolBean in obj whose HTML is shown under a title.
        // Any other code is ignored.
        switch (msg.what) {
            case 0:
                getTimer();
                break;
            case 1:
                InvitationCodeActivity.jumpInvitationCodeActivity(this,msg.str1,msg.str2);
                break;
            case 2:
                ProtocolActivity.jumpToProtocolActivity(this,"会员注册协议",((ProtocolBean) msg.obj).getHtml());
                break;
            case 3:
                ProtocolActivity.jumpToProtocolActivity(this,"隐私政策",((ProtocolBean) msg.obj).getHtml());
                break;
        }
    }

    @Override
    public RegisterPresenter obtainPresenter() {
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this)) ;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_get_code_click:
                // Returns silently while a request is in flight or a countdown is running, so one
                // tap cannot start two sends.
                if (isClicked){
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请填写手机号");
                    return;

                } else if (!Regular.checkMobile(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入正确的手机号!");
                    return;
                }
                // Set before the request, so taps made while waiting for the reply are dropped.
                // showMessage clears it again when no countdown has started.
                isClicked = true;
                // The phone text and the type string "0" are passed to the presenter unchanged.
                mPresenter.sendCaptcha(Message.obtain(this,"msg"),etPhone.getText().toString(),"0");
                break;
            case R.id.tv_next_click:
                // Without accepted agreements only a reminder is shown. The code field itself is
                // never checked here, so an empty code still goes to verifyCaptcha.
                if (btnType == 0) {
                    XhrToastUtil.showTextToastShort(this, "请先阅读并同意【会员注册协议】和【隐私政策】");
                } else {
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        XhrToastUtil.showTextToastShort(this, "请填写手机号");
                        return;

                    } else if (!Regular.checkMobile(etPhone.getText().toString())) {
                        XhrToastUtil.showTextToastShort(this, "请输入正确的手机号!");
                        return;
                    }
                     mPresenter.verifyCaptcha(Message.obtain(this,"msg"),etPhone.getText().toString(),etCode.getText().toString());
                }
                break;
            case R.id.ll_agreement:
                // Flips 0 to 1 and 1 to 0, then redraws the button and icon for the new state.
                if (btnType == 0) {
                    btnType = 1;
                } else if (btnType == 1) {
                    btnType = 0;
                }
                initBtnType(btnType);
                break;
            default:
                break;
        }
    }

    /**
     * Calls stopTimer first so that only one countdown task runs at a time. The task then ticks
     * every 1000 ms starting at once: the first tick turns 60 into 59 and shows "59s后获取". On the
     * 60th tick time reaches 0, the label changes to the resend text, the button becomes clickable
     * again and isClicked is cleared.
     */
    public void getTimer(){
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. The label update is posted to the UI thread, which
                // reads time when it runs.
                time--;
                if (time == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The views may already have been set to null by unbind, so a late
                            // tick touches nothing.
                            if(tvGetCodeClick!=null){
                                tvGetCodeClick.setText("重新发送");
                                isClicked = false;
                                tvGetCodeClick.setTextColor(RegisterActivity.this.getResources().getColor(R.color.hint_light_grey));
                                tvGetCodeClick.setClickable(true);
                            }
                        }
                    });
                    // Cancelling from inside the task lets the current run finish but stops any
                    // later runs. Because it also sets timer to null, a showMessage that comes
                    // afterwards clears isClicked.
                    stopTimer();

                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(tvGetCodeClick!=null){
                                tvGetCodeClick.setText(time+"s后获取");
                                tvGetCodeClick.setTextColor(RegisterActivity.this.getResources().getColor(R.color.hint_light_grey));
                                tvGetCodeClick.setClickable(false);
                            }
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask,0,1000);
    }

    public void stopTimer() {
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
        time = 60;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the timer thread no longer posts updates to a destroyed screen.
        stopTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
