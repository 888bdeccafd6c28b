/*
 * Runs the account settings screen. It shows cache size, version, phone number, WeChat and inviter
 * binding state, and verification state, and sends each row tap to another screen, a dialog or a
 * presenter call. Presenter replies return through handleMessage, keyed by message.what. WeChat
 * binding uses Umeng authorization: authListener saves openid and calls bundlingWeChat, and case 4
 * later writes that openid into the stored user. Several handlers share the stored login bean
 * through XhrLoginUserInfoUtil, each time getting it, changing the user and setting it back.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.SettingPresenter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
import com.rensalor.xhr.mvp.ui.dialog.DeleteDialog;
import com.rensalor.xhr.mvp.ui.dialog.SuccessDialog;
import com.rensalor.xhr.utils.DataCleanManager;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> implements IView {

    @BindView(R.id.settingCacheTv)
    TextView settingCacheTv;
    @BindView(R.id.tv_identity_verification)
    TextView tvIdentityVerification;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_xhr)
    TextView tvXhr;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_app_out)
    TextView tvAppOut;
    @BindView(R.id.ll_identity_verification_click)
    LinearLayout llIdentityVerificationClick;
    @BindView(R.id.ll_wechat_binding_click)
    LinearLayout llWechatBindingClick;
    @BindView(R.id.ll_xhr_binding_click)
    LinearLayout llXhrBindingClick;
    @BindView(R.id.ll_binding_phone_click)
    LinearLayout llBindingPhoneClick;
    @BindView(R.id.ll_up_login_password_click)
    LinearLayout llUpLoginPasswordClick;
    @BindView(R.id.ll_up_date_pay_password_click)
    LinearLayout llUpDatePayPasswordClick;
    @BindView(R.id.ll_clean_click)
    LinearLayout llCleanClick;
    @BindView(R.id.ll_agreement_click)
    LinearLayout llAgreementClick;
    @BindView(R.id.ll_statement_click)
    LinearLayout llStatementClick;
    @BindView(R.id.ll_privacy_click)
    LinearLayout llPrivacyClick;
    @BindView(R.id.ll_up_date_click)
    LinearLayout llUpDateClick;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Set by authListener.onComplete and read in handleMessage case 4, so the value saved is the
     * one from the latest authorization; it is null until an authorization completes.
     */
    String openid;

    public static void jumpToSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Reading the cache size may throw; the failure is only logged and the label keeps its
        // layout text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            settingCacheTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewInitialize();
        // TextUtils.isEmpty treats null and "" alike, so either weixinCode shows 未绑定 and any other
        // value shows 已绑定; the inviter row below follows the same rule.
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getWeixinCode())) {
            tvWechat.setText("未绑定");
        } else {
            tvWechat.setText("已绑定");
        }

        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInviterCode())) {
            tvXhr.setText("未绑定");
        } else {
            tvXhr.setText("已绑定");
        }


        // The message is tied to this activity so the presenter's reply can reach handleMessage;
        // the label is filled there in case 3.
        mPresenter.certificationinfon(Message.obtain(this, "msg"));
    }

    private void viewInitialize() {
        // The label is the fixed prefix plus the version string, for example version "1.2.0" gives
        // "版本号1.2.0".
        tvVersionName.setText("版本号" + XhrCommonUtils.getVersion());
        tvPhone.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getPhone());
    }

    /**
     * Clears the cache, then reads the size again so the label shows what is left; the success
     * dialog appears only if that second read does not throw.
     */
    private void clearApp() {
        DataCleanManager.clearAllCache(this);
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            settingCacheTv.setText(totalCacheSize);
            new SuccessDialog(this, "清除成功").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored login with an empty XhrLoginBean, closes every activity tracked by
     * MyApplication, then opens the login screen.
     */
    private void logoutAcount() {
        XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(new XhrLoginBean());
        MyApplication.getInstance().removeAllActivity();
        finish();
        LoginActivity.jumpToLoginActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter obtainPresenter() {
        return new SettingPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // 0 and 2 open ProtocolActivity with HTML from a ProtocolBean under different titles, 1
        // handles unbinding, 3 shows verification state, and 4 handles binding; any other what is
        // ignored.
        switch (message.what) {
            case 0:
                ProtocolActivity.jumpToProtocolActivity(this, "特别声明", ((ProtocolBean) message.obj).getHtml());
                break;
            case 1:
                XhrToastUtil.showTextToastShort(this, message.obj.toString());
                XhrLoginBean xhrLoginUserInfoBeanOne = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                // weixinUser is set to "" and weixinCode to null, so the isEmpty check in
                // onViewClicked offers authorization again on the next tap.
                xhrLoginUserInfoBeanOne.getUser().setWeixinUser("");
                xhrLoginUserInfoBeanOne.getUser().setWeixinCode(null);
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginUserInfoBeanOne);
                tvWechat.setText("未绑定");
                break;
            case 2:
                ProtocolActivity.jumpToProtocolActivity(this, "隐私政策", ((ProtocolBean) message.obj).getHtml());
                break;
            case 3:
                CertificationinfonBean certificationinfonBean = (CertificationinfonBean) message.obj;
                // Switches on the certification string; a value outside "0" to "3" leaves the
                // label as it was.
                switch (certificationinfonBean.getCertification()) {
                    case "0":
                        tvIdentityVerification.setText("未认证");
                        break;
                    case "1":
                        tvIdentityVerification.setText("已认证");
                        break;
                    case "2":
                        tvIdentityVerification.setText("认证未通过");
                        break;
                    case "3":
                        tvIdentityVerification.setText("认证中");
                        break;
                }
                break;

            case 4:
                XhrToastUtil.showTextToastShort(this, "绑定成功");
                XhrLoginBean xhrLoginUserInfoBeanTwo = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                // Uses the openid field saved by authListener, so the stored code matches the
                // account just authorized.
                xhrLoginUserInfoBeanTwo.getUser().setWeixinCode(openid);
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginUserInfoBeanTwo);
                tvWechat.setText("已绑定");
                break;
        }
    }

    @SingleClick(1000)
    @OnClick({R.id.ll_identity_verification_click, R.id.ll_wechat_binding_click, R.id.ll_xhr_binding_click,
            R.id.ll_binding_phone_click, R.id.ll_up_login_password_click, R.id.ll_up_date_pay_password_click,
            R.id.ll_clean_click, R.id.ll_agreement_click, R.id.ll_statement_click, R.id.ll_privacy_click,
            R.id.ll_up_date_click, R.id.tv_app_out, R.id.ll_back, R.id.ll_cancel_account_click})
    public void onViewClicked(View view) {
        // Dispatches on view id; ll_cancel_account_click is in the OnClick list even though no
        // field holds that view.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_identity_verification_click:
                IdentityVerificationActivity.jumpToIdentityVerificationActivity(this);
                break;
            case R.id.ll_wechat_binding_click:
                // Unbound users start WeChat authorization, while bound users must confirm before
                // unbundlingWeChat runs; the reply arrives as case 1.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getWeixinCode())) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(SettingActivity.this).setShareConfig(config);
                    // The config is set on the same UMShareAPI instance before the request so it
                    // applies to it; the result comes back through authListener.
                    UMShareAPI.get(SettingActivity.this).getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    new CommonSelectDialog(this, "提示", "确定要解除与微信的绑定吗？", "取消", "确定", new CommonSelectDialog.OnButtonListener() {
                        @Override
                        public void onSureClick(CommonSelectDialog dialog) {
                            mPresenter.unbundlingWeChat(Message.obtain(SettingActivity.this, "msg"));
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancelClick(CommonSelectDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.ll_xhr_binding_click:
                // Compares the label text, so the row does nothing once the label reads 已绑定,
                // whether initData or onActivityResult set it.
                if (tvXhr.getText().equals("未绑定")) {
                    InvitationCodeActivity.jumpInvitationCodeActivity(this, "SettingActivity");
                }
                break;
            case R.id.ll_binding_phone_click:
                SetPhoneNumberActivity.jumpToSetPhoneNumberActivity(this);
                break;
            case R.id.ll_cancel_account_click:
                CancelAccountActivity.jumpToShopInforActivity(this);
                break;
            case R.id.ll_up_login_password_click:
                UpLoginPasswordActivity.jumpToUpLoginPasswordActivity(this, "LoginPassword");
                break;
            case R.id.ll_up_date_pay_password_click:
                UpLoginPasswordActivity.jumpToUpLoginPasswordActivity(this, "PayPassword");
                break;
            case R.id.ll_clean_click:
                // clearApp runs for whatever which value the dialog passes to this callback.
                new DeleteDialog(this, 0, "提示", "请确认是否清除缓存？", new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(int which) {
                        clearApp();
                    }
                }).show();
                break;
            case R.id.ll_agreement_click:
                AgreementListActivity.jumpToAddTagsActivity(this);
                break;
            case R.id.ll_statement_click:
                mPresenter.specialStatement(Message.obtain(this, "msg"));
                break;
            case R.id.ll_privacy_click:
                mPresenter.privacyPolicy(Message.obtain(this, "msg"));
                break;
            case R.id.ll_up_date_click:
                PersonalCenterActivity.jumpToPersonalCenterActivity(this);
                break;
            case R.id.tv_app_out:
                new DeleteDialog(this, 0, "提示", "您确定退出当前账号吗？", new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(int which) {
                        // Posts an empty string tagged "login_out_app" on the default EventBus and
                        // closes this screen; this path does not change the stored login bean
                        // itself.
                        EventBus.getDefault().post("", "login_out_app");
                        finish();
                    }
                }).show();
                break;
        }
    }


    /**
     * Field holding the callbacks for getPlatformInfo; onComplete is the only one that goes on to
     * the presenter.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // openid is saved to the field before the check so that handleMessage case 4 can read
            // it after the presenter replies.
            openid = data.get("openid");
            String unionid = data.get("unionid");
            String screen_name = data.get("screen_name");
            String profile_image_url = data.get("profile_image_url");
            // An empty or missing openid stops the flow with a toast, and bundlingWeChat is never
            // called.
            if (!TextUtils.isEmpty(openid)) {
                mPresenter.bundlingWeChat(Message.obtain(SettingActivity.this, "msg"), openid, unionid);
            } else {
                XhrToastUtil.showTextToastShort(SettingActivity.this, "获取微信信息失败");
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the throwable's message after the prefix, for example "失败：timeout" when the
            // message is "timeout".
            Toast.makeText(SettingActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(SettingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1004 is handled, and data is dereferenced without a
        // null check on that path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                String inviterCode = data.getStringExtra("InvitationCode");
                XhrLoginBean xhrLoginUserInfoBean = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                // The stored inviter code is updated even when empty, but the label only changes
                // to 已绑定 for a non-empty code.
                xhrLoginUserInfoBean.getUser().setInviterCode(inviterCode);
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginUserInfoBean);
                if (!TextUtils.isEmpty(inviterCode)) {
                    tvXhr.setText("已绑定");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler against this activity's views
        // once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
