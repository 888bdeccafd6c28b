/*
 * Runs a login screen with two modes, SMS code or password, plus WeChat login through the Umeng
 * SDK, and forwards each attempt to LoginPresenter. The presenter answers through handleMessage:
 * code 1 starts the 60-second resend countdown, code 0 stores the login bean and leaves for the
 * main screen, and code 3 hands the captured WeChat profile to the binding screen. The fields
 * loginType, btnType and type decide which inputs are validated, whether any login may start, and
 * where Back leads. The Umeng SDK is only set up once the user ticks the agreement, and WeChat
 * login is blocked until then.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventFreshHomeType;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.LoginPresenter;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements IView {

    EditText etPhone;
    EditText etPassword;
    LinearLayout llPassword;
    EditText etCode;
    LinearLayout llCode;
    TextView tvGetcode;
    TextView tvRegisterCode;
    ImageView ivAgreement;
    CheckBox ivEye;
    LinearLayout llEyeClick;
    View llPasswordView;
    View llCodeView;
    TextView tvLogin;
    TextView tvForgerpass;
    TextView llRegister;
    TextView tvRegister;
    LinearLayout llBack;
    ImageView ivWxlogin;
    LinearLayout llThreePartyLogin;
    TextView tvAgreement;


    //0验证码登录  1密码登录
    private int loginType = 0;
    /**
     * Seconds left before a new code may be requested; the timer thread counts it down and
     * stopTimer resets it to 60.
     */
    private int time = 60;
    /**
     * The countdown Timer and its task are kept so a new countdown or onDestroy can cancel the old
     * one first.
     */
    private Timer timer;
    private TimerTask timerTask;
    private int btnType = 0; // 0：不同意 1：同意
    private int type; // 0 主页面进入  1 其他页面进入
    /**
     * WeChat profile values filled by authListener.onComplete and passed on to WechatLoginActivity
     * when handleMessage receives code 3.
     */
    private String unionId;
    private String openid;
    private String nickName;
    private String profile_image_url;

    /**
     * Adds no "type" extra, so initData reads the default 0 and Back later opens MainActivity
     * before finishing.
     */
    public static void jumpToLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * type 1 makes Back simply finish, returning to the caller; any other value routes Back
     * through MainActivity.
     */
    public static void jumpToLoginActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //必须调用该方法
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the status bar, reads the entry type, shows code mode, then paints the agreement
        // state; btnType starts at 0, so the login button begins grey.
        XhrCommonUtils.setStatusBarMode(this, 1);
        ImmersionBar.with(this).keyboardEnable(false).init();
        type = getIntent().getIntExtra("type", 0);
        selectLoginMethod(0);
        viewInitialize();
        initBtnType(btnType);
        initPassWordType();
    }

    /**
     * 1 means the user agreed: pink button, ticked icon, and Umeng set up, which WeChat login
     * depends on. 0 only repaints, and values other than 0 or 1 change nothing.
     */
    private void initBtnType(int btnType) {
        switch (btnType) {
            case 0:
                tvLogin.setBackgroundResource(R.drawable.select_shape_btn_grey);
                ivAgreement.setImageResource(R.drawable.agreement_flase);
                break;
            case 1:
                tvLogin.setBackgroundResource(R.drawable.select_shape_btn_pink);
                ivAgreement.setImageResource(R.drawable.agreement_true);
                initUmeng();
                break;
        }
    }

    /**
     * Called on each switch of the agreement to agreed, so ticking it off and on runs this setup
     * again; the SDK is configured and the app keys for WeChat, QQ and Weibo are registered before
     * any getPlatformInfo call.
     */
    private void initUmeng() {
        UMConfigure.init(this, Constant.UMENG_ID, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        UMShareAPI.get(this);
        UMConfigure.setEncryptEnabled(true);
        PlatformConfig.setWeixin(Constant.WEIXIN_ID, Constant.WEIXIN_SECRET);
        PlatformConfig.setQQZone(Constant.QQ_ID, Constant.QQ_SECRET);
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");
        PlatformConfig.setSinaWeibo(Constant.WEIBO_ID, Constant.WEIBO_SECRET, "http://sns.whalecloud.com/sina2/callback");

    }

    private void initPassWordType() {
        // Toggles password visibility from the eye checkbox; both branches end by restricting
        // input to ASCII letters and digits.
        ivEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //切换后将EditText光标置于末尾
                    etPassword.setSelection(etPassword.getText().length());
                    ivEye.setBackgroundResource(R.drawable.passyeseye);

                    etPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));

                } else {
                    //否则隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //切换后将EditText光标置于末尾
                    etPassword.setSelection(etPassword.getText().length());
                    ivEye.setBackgroundResource(R.drawable.passnoeye);

                    etPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));

                }
            }
        });
    }

    private void viewInitialize() {
        // Builds the agreement sentence from plain parts and two red clickable parts;
        // assistTextView prepares the view so those clickable spans receive taps.
        int whiteColor = ContextCompat.getColor(this, R.color.main_title_content);
        int moneyColor = ContextCompat.getColor(this, R.color.red3);
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        tvAgreement.setText(new TextColorBuilder()
                .addTextPart(whiteColor, "我已阅读并同意")
                .addTextPart("【会员注册协议】", moneyColor, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickPartText) {
                        ServiceAgreementActivity.jumpServiceAgreementActivity(LoginActivity.this);
                    }
                })
                .addTextPart(whiteColor, "和")
                .addTextPart("【隐私政策】", moneyColor, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickPartText) {
                        PrivacyPolicyActivity.jumpToPrivacyPolicyActivity(LoginActivity.this);
                    }
                }).build());

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    // 只需要关注几种友盟登陆的回调。
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        // On success the profile map supplies openid, unionid, screen_name and profile_image_url;
        // only a non-empty openid goes to the presenter, otherwise a failure toast is shown and
        // nothing else happens.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            openid = data.get("openid");//微信openId
            unionId = data.get("unionid");
            nickName = data.get("screen_name");
            profile_image_url = data.get("profile_image_url");
            if (!TextUtils.isEmpty(openid)) {
                mPresenter.weChatLoginOfOpenId(Message.obtain(LoginActivity.this, "msg"), openid);
            } else {
                XhrToastUtil.showTextToastShort(LoginActivity.this, "获取微信信息失败");
            }

        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorisation errors show the throwable's message in a long toast; neither this nor
            // cancel touches the stored profile fields.
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }


        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Single handler for every clickable view, routed by view id.
     */
    @SingleClick(value = 800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_code:
                selectLoginMethod(0);
                break;
            case R.id.tv_register:
                selectLoginMethod(1);
                break;
            // Order of checks: agreement, then non-empty phone, then mode-specific rules. In code
            // mode the phone must pass Regular.checkMobile and the code field is sent as entered;
            // in password mode any non-empty ID is accepted but the password needs 6 or more
            // characters, so "abc" with "12345" stops at the length toast.
            case R.id.tv_login:
                if (btnType == 0) {
                    XhrToastUtil.showTextToastShort(this, "请先阅读并同意【会员注册协议】和【隐私政策】");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入正确的用户ID或手机号!");
                } else if (loginType == 0 && !Regular.checkMobile(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入正确的手机号!!");
                } else {
                    if (loginType == 0) {
                        mPresenter.loginOfCaptcha(Message.obtain(this, "msg"), etPhone.getText().toString(), etCode.getText().toString());
                    } else {
                        if (etPassword.getText().toString().length() < 6) {
                            XhrToastUtil.showTextToastShort(this, "密码不得少于6位!");
                        } else {
                            mPresenter.login(Message.obtain(this, "msg"), etPhone.getText().toString(), etPassword.getText().toString());
                        }
                    }
                }
                break;
            // Requesting a code always needs a valid mobile number, whatever the mode; success
            // comes back as what 1 and starts the countdown.
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请填写手机号");
                } else if (!Regular.checkMobile(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入正确的手机号!");
                } else {
                    mPresenter.sendCaptcha(Message.obtain(this, "msg"), etPhone.getText().toString(), "1");
                }
                break;
            case R.id.tv_forgerpass:
                ForgetPasswordActivity.jumpForgetPasswordActivity(this);
                break;
            case R.id.ll_register:
                RegisterActivity.jumpRegisterActivity(this);
                break;
            // With type 1 the activity just closes; otherwise MainActivity is opened first so
            // leaving the login screen does not leave the user without a main page.
            case R.id.ll_back:
                if (type == 1) {
                    XhrCommonUtils.closeKeyBoard(this);
                    finish();
                } else {
                    MainActivity.jumpMainActivity(this);
                    XhrCommonUtils.closeKeyBoard(this);
                    finish();
                }

                break;
            // Flips btnType between 0 and 1 and repaints; turning agreement on also runs
            // initUmeng.
            case R.id.ll_agreement:
                switch (btnType) {
                    case 0:
                        btnType = 1;
                        break;
                    case 1:
                        btnType = 0;
                        break;
                }
                initBtnType(btnType);
                break;
            // Asks Umeng for the WeChat profile with authorisation forced; the answer arrives
            // asynchronously in authListener.
            case R.id.iv_wxlogin:

                if (btnType == 0) {
                    XhrToastUtil.showTextToastShort(this, "请先阅读并同意【会员注册协议】和【隐私政策】");
                    return;
                }

                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

                break;
            default:
                break;
        }
    }

    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Preconditions.checkNotNull throws on a null message or Message before anything is shown.
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(this, message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {

            case 1: //验证码获取成功
                getTimer();
                break;
            // The bean is stored before the token check, so a bean without a token is still saved
            // while the user stays here with a failure toast. On success the login and
            // home-refresh events are posted, the invitation-code screen opens when getFirstLogin
            // is not -1, and this activity finishes.
            case 0: //登录成功
                XhrLoginBean xhrLoginBean = (XhrLoginBean) msg.obj;
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginBean);
                if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    MainActivity.jumpMainActivity(this);
                    XhrCommonUtils.closeKeyBoard(this);
                    EventBus.getDefault().post(new EventLoginSuccess());
                    EventBus.getDefault().post(new EventFreshHomeType());
                    if(xhrLoginBean.getFirstLogin() != -1){
                        InvitationCodeActivity.jumpInvitationCodeActivity(this,"loginActivity");
                    }

                    finish();
                } else {
                    XhrToastUtil.showTextToastShort(this, "登录失败!");
                }
                break;
            // Relies on openid and the other profile fields set earlier by authListener.onComplete
            // in the same activity.
            case 3: // 微信未绑定

                WechatLoginActivity.jumpToWechatLoginActivity(LoginActivity.this, openid, unionId, nickName, profile_image_url);

                break;


        }
    }


    /**
     * @param type 0验证码登录  1密码登录
     */
    public void selectLoginMethod(int type) {
        // Mode 0 shows the code row and the link to password mode and clears the code; mode 1 does
        // the reverse and clears the password. Third-party login stays visible in both modes.
        loginType = type;
        if (type == 0) {
            llPassword.setVisibility(View.GONE);
            llPasswordView.setVisibility(View.GONE);
            tvRegisterCode.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            llCodeView.setVisibility(View.VISIBLE);
            tvRegister.setVisibility(View.VISIBLE);
            etCode.setText(null);
            llThreePartyLogin.setVisibility(View.VISIBLE);

        } else {
            llPassword.setVisibility(View.VISIBLE);
            llPasswordView.setVisibility(View.VISIBLE);
            tvRegisterCode.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            llCodeView.setVisibility(View.GONE);
            tvRegister.setVisibility(View.GONE);
            etPassword.setText(null);
            llThreePartyLogin.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Any running countdown is cancelled first, which also resets time to 60. The task runs at
     * once and then every 1000 ms: the first run shows "59s后获取", and the 60th run, about 59
     * seconds later, reaches 0, restores the resend text and stops.
     */
    public void getTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time--;
                if (time == 0) {
                    // TimerTask runs on the Timer's own thread, so view changes are posted to the
                    // UI thread, and the null check guards against a view that is no longer bound.
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetcode != null) {
                                tvGetcode.setText("重新发送");
                                tvGetcode.setTextColor(getResources().getColor(R.color.hint_light_grey));
                                tvGetcode.setClickable(true);
                            }
                        }
                    });
                    // Cancelling from inside its own task is allowed by Timer; it also resets time
                    // to 60 for the next request.
                    stopTimer();
                } else {
                    LoginActivity.this.runOnUiThread(new Runnable() {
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


    public void stopTimer() {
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
        // Stops the countdown so the Timer thread does not keep posting updates after the activity
        // is gone.
        stopTimer();
    }

}
