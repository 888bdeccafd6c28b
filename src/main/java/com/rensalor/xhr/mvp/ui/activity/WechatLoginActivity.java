/*
 * Links a phone number to account values passed in the launching intent. The user asks for an SMS
 * code, ticks the agreement box and taps login. onViewClicked checks the input and passes the
 * phone, the code and the four intent values to the presenter, whose result comes back through
 * handleMessage. A reply with a token opens the invitation-code screen, or, when getFirstLogin()
 * is -1, opens the main screen, posts two EventBus events and finishes. A Timer runs a 60-second
 * resend countdown whose state is held in timer, timerTask and time.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventFreshHomeType;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.WechatLoginPresenter;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class WechatLoginActivity extends BaseActivity<WechatLoginPresenter> implements IView{
    LinearLayout llBack;
    EditText     etPhone;
    LinearLayout llCode;
    View         llCodeView;
    EditText     etCode;
    TextView     tvGetcode;
    EditText     etPassword;
    LinearLayout llPassword;
    View         llPasswordView;
    CheckBox     ivEye;
    LinearLayout llEyeClick;
    ImageView    ivAgreement;

    TextView     tvAgreement;

    LinearLayout llAgreement;
    TextView     tvLogin;

    /**
     * These four values are read from the intent in initData and passed unchanged to
     * weChatBinding.
     */
    private String openid;
    private String unionId;
    private String nickName;
    private String profile_image_url;


    /**
     * 0 means the agreement is unticked and login is refused, 1 means it is ticked; only taps on
     * ll_agreement change it.
     */
    private int   btnType   = 0;//0初始状态  1选择状态


    /**
     * A non-null timer means a countdown is running and blocks another code request; time drops by
     * one each second from 60 and stopTimer resets it.
     */
    private Timer     timer;
    private TimerTask timerTask;
    private int       time = 60;

    /**
     * The extra keys must match those read in initData; an extra that is left out is read back as
     * null.
     */
    public static void jumpToWechatLoginActivity(Activity activity,String openid, String unionId, String nickName,String profile_image_url) {
        Intent intent = new Intent(activity, WechatLoginActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("unionId", unionId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("profile_image_url", profile_image_url);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wechat_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        openid = getIntent().getStringExtra("openid");
        unionId = getIntent().getStringExtra("unionId");
        nickName = getIntent().getStringExtra("nickName");
        profile_image_url = getIntent().getStringExtra("profile_image_url");

        ImmersionBar.with(this).keyboardEnable(false).init();
        // Applies the starting state 0, which is a grey login button and an unticked box.
        initBtnType(btnType);
        initPassWordType();

        int assistColor = ContextCompat.getColor(this, R.color.main_title_content);
        int highLightColor = ContextCompat.getColor(this, R.color.red3);
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        // Builds the agreement sentence from four coloured parts; the two highlighted parts open
        // the registration agreement page and the privacy policy page when tapped.
        tvAgreement.setText(new TextColorBuilder()
                .addTextPart(assistColor, "我已阅读并同意")
                .addTextPart("【会员注册协议】", highLightColor, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View v, CharSequence text) {
                        ServiceAgreementActivity.jumpServiceAgreementActivity(WechatLoginActivity.this);
                    }
                })
                .addTextPart(assistColor, "和")
                .addTextPart("【隐私政策】", highLightColor, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View v, CharSequence text) {
                        PrivacyPolicyActivity.jumpToPrivacyPolicyActivity(WechatLoginActivity.this);
                    }
                })
                .build());
    }

    private void initPassWordType() {
        ivEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Changing the input type resets the caret, so setSelection moves it back to
                    // the end, and the eye drawable is swapped to match the visibility.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    ivEye.setBackgroundResource(R.drawable.passyeseye);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    ivEye.setBackgroundResource(R.drawable.passnoeye);
                }
            }
        });
    }

    /**
     * 设置是否选择同意  按钮不同状态
     *
     * @param types
     */
    private void initBtnType(int types) {
        // Any value other than 0 or 1 leaves the button and the box as they are.
        switch (types) {
            case 0:
                tvLogin.setBackgroundResource(R.drawable.select_shape_btn_grey);
                ivAgreement.setImageResource(R.drawable.agreement_flase);
                break;
            case 1:
                tvLogin.setBackgroundResource(R.drawable.select_shape_btn_pink);
                ivAgreement.setImageResource(R.drawable.agreement_true);
                break;
            default:
                break;
        }
    }

    @Override
    public WechatLoginPresenter obtainPresenter() {
        return new WechatLoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog; hideLoading removes it through LoadingDialogUtil.cancel.
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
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
                // The reply is stored as the current user info before the token is checked, so a
                // reply without a token still replaces the saved bean.
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(((XhrLoginBean) message.obj));
                if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    // Any firstLogin value other than -1 opens the invitation-code screen and
                    // leaves this activity open; only -1 goes straight to the main screen.
                    if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getFirstLogin() != -1) {//跳转到微信绑定页面
                        WeChatBindsInvitationCodeActivity.jumpToWeChatBindsInvitationCodeActivity(this);
                    }else{
                        MainActivity.jumpMainActivity(this);
                        XhrCommonUtils.closeKeyBoard(this);
                        // Both events are posted before finish, so other screens can react to the
                        // new login.
                        EventBus.getDefault().post(new EventLoginSuccess());
                        EventBus.getDefault().post(new EventFreshHomeType());
                        this.finish();
                    }

                } else {
                    // A null or empty token counts as a failed login; the user stays on this
                    // screen.
                    XhrToastUtil.showTextToastShort(this, "登录失败!");
                    return;
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewClicked is reached only through the click listeners set up by this binding.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://跳转回到上一页
                this.finish();
                break;
            case R.id.tv_getcode://获取验证码
                // A code is requested only when the phone field is non-empty and passes
                // Regular.checkMobile.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请填写手机号");
                    return;
                }
                if (!Regular.checkMobile(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入正确的手机号!");
                    return;
                }
                // While a countdown runs, this blocks a second code request even if a tap gets
                // through while tvGetcode is still clickable.
                if (timer != null) {
                    return;
                }
                // The countdown starts before the request is sent, so it runs whatever the
                // request's outcome.
                getTimer();
                mPresenter.sendCaptcha(Message.obtain(this, "msg"), etPhone.getText().toString(), "4");
                break;
            case R.id.ll_agreement://用户协议
                // Flips 0 to 1 and 1 to 0, then redraws the button and the box to match.
                if (btnType == 0) {
                    btnType = 1;
                } else if (btnType == 1) {
                    btnType = 0;
                }
                initBtnType(btnType);
                break;
            case R.id.tv_login://登录
                // Checks run in order: agreement ticked, phone non-empty, code non-empty; the
                // first one that fails shows its toast and stops.
                if (btnType == 0) {
                    XhrToastUtil.showTextToastShort(this, "请先阅读并同意【会员注册协议】和【隐私政策】");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入正确的手机号!");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "验证码不能为空");
                    return;
                }
                // Argument order is phone, code, openid, nickName, profile_image_url, unionId,
                // which differs from the order of the intent extras.
                mPresenter.weChatBinding(Message.obtain(this,"msg"),etPhone.getText().toString(),etCode.getText().toString(),openid,nickName,profile_image_url,unionId);
                break;
        }
    }


    /**
     * Schedules the task on the Timer's own thread with no initial delay and a 1000 ms period. For
     * example, the first tick at 0 ms shows "59s后获取", and the 60th tick at about 59000 ms brings
     * time to 0, restores "重新发送" and stops the timer.
     */
    public void getTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time--;
                if (time == 0) {
                    // TimerTask runs off the main thread, so view changes are posted with
                    // runOnUiThread; the null check skips the update if tvGetcode has already been
                    // cleared.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetcode != null) {
                                tvGetcode.setText("重新发送");
                                tvGetcode.setTextColor(getResources().getColor(R.color.hint_light_grey));
                                tvGetcode.setClickable(true);
                            }

                        }
                    });
                    // Called from the timer thread itself; it cancels the timer and sets time back
                    // to 60, so the next request starts a full countdown.
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetcode != null) {
                                tvGetcode.setText(time + "s后获取");
                                tvGetcode.setTextColor(getResources().getColor(R.color.hint_light_grey));
                                tvGetcode.setClickable(false);
                            }
                        }
                    });
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);

    }
    /**
     * 停止倒计时
     */
    public void stopTimer() {
        // Each part is checked for null first, so calling this with no countdown running only
        // resets time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        time = 60;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no further tick posts a UI update once the activity is gone.
        stopTimer();
    }

}
