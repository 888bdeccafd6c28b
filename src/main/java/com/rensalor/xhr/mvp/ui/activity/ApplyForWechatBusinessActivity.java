/*
 * Lets a signed-in user apply to become a merchant. It shows an agreement line with two tappable
 * protocol links, fills in the phone number and any inviter code from the login info, and asks the
 * presenter for the real-name certification status. Taps arrive in onViewClicked, where the
 * next-step button checks the bank card number and the agreement tick before asking the presenter
 * to submit. Presenter replies come back through handleMessage, keyed by message.what: 0 is the
 * certification status, 1 and 4 are protocol HTML, 2 is an application URL opened for a result,
 * and 3 is a direct success. Both reply 3 and request 1005 returning OK end on the result screen
 * with state 0.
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
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.entity.XhrApplyForBean;
import com.rensalor.xhr.mvp.presenter.ApplyForWechatBusinessPresenter;
import com.rensalor.xhr.mvp.ui.common.CommonLiveWebViewActivity;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.ViewOperatetUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 微信商家申请
 */
public class ApplyForWechatBusinessActivity extends BaseActivity<ApplyForWechatBusinessPresenter> implements IView {

    /**
     * Views below are filled in by id by the binding class; they are null before binding and after
     * unbind.
     */
    LinearLayout llLeftClick;
    LinearLayout llAuthenticationClick;
    EditText etLlBankcard;
    LinearLayout llBankcard;
    TextView etPhone;
    LinearLayout llPhone;
    TextView etInvitationCode;
    LinearLayout llInvitationCode;
    TextView tvNextClick;
    TextView tvAgreement;
    ImageView ivAgreement;
    TextView tvIdentityVerification;

    /**
     * Whether the agreement box is ticked. It is reset to false in initData and flipped only by
     * tapping the tick image, and submission is refused while it is false.
     */
    private boolean agreement;


    /**
     * 跳转至微信申请
     *
     * @param activity
     */
    public static void jumpToApplyForWechatBusinessActivity(Activity activity) {
        // Starts the form without extras; the form takes everything it needs from the login info
        // and the presenter.
        activity.startActivity(new Intent(activity, ApplyForWechatBusinessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up each bound view by id in the window and throws if one is missing, so
        // the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        int titleColor = ContextCompat.getColor(this, R.color.main_title_content);
        int red = ContextCompat.getColor(this, R.color.red3);
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        CharSequence charSequence = new TextColorBuilder()
                .addTextPart(titleColor, "我已阅读并同意")
                .addTextPart("【一般商城鑫享家协议】", red, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickText) {
                        // Each link asks the presenter for the protocol text; the reply comes back
                        // as what 1 (general) or 4 (cross-border) and opens ProtocolActivity with
                        // the HTML.
                        mPresenter.userShop(Message.obtain(ApplyForWechatBusinessActivity.this, "msg"));
                    }
                })
                .addTextPart("【跨境商城鑫享家协议】", red, new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence clickText) {
                        mPresenter.userCrossShop(Message.obtain(ApplyForWechatBusinessActivity.this, "msg"));
                    }
                })
                .build();
        tvAgreement.setText(charSequence);
        // The phone number is only displayed; it is not among the values sent by the next-step
        // button.
        etPhone.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getPhone());
        agreement = false;
        ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
        mPresenter.certificationinfon(Message.obtain(this, "msg"));
        // When the login info already carries an inviter code, the field shows it and is disabled.
        // A disabled view gets no click, so the invitation code screen cannot be opened to replace
        // the code.
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInviterCode())) {
            etInvitationCode.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInviterCode());
            etInvitationCode.setClickable(false);
            etInvitationCode.setEnabled(false);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_apply_for_wechat_business;
    }

    @Override
    public ApplyForWechatBusinessPresenter obtainPresenter() {
        return new ApplyForWechatBusinessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that the next-step button opens before submitting.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // 判断认证状态
                CertificationinfonBean certificationinfonBean = (CertificationinfonBean) message.obj;
                // Only the string "1" counts as certified; any other value, including an empty
                // one, shows the not-certified label.
                switch (certificationinfonBean.getCertification()) {
                    case "1" :
                        // 通过
                        tvIdentityVerification.setText("已认证");
                        break;
                    default :
                        tvIdentityVerification.setText("未认证");
                }
                break;
            case 1 :
                // 一般商城协议
                ProtocolActivity.jumpToProtocolActivity(ApplyForWechatBusinessActivity.this, "一般商城鑫享家协议", ((WebBean)message.obj).getHtml());
                break;
            case 2 :
                // 打开申请网页，结果在 onActivityResult 中处理
                CommonLiveWebViewActivity.jumpToCommonWebViewActivityForResult(this, ((XhrApplyForBean)message.obj).getUrl(), 1005, "鑫享家申请");
                break;
            case 3 :
                // 跳转申请结果界面 审核状态 申请已提交
                finish();
                ApplyForWechatBusinessResultActivity.jumpToApplyForWechatBusinessResultActivity(ApplyForWechatBusinessActivity.this, 0);
                break;
            case 4 :
                // 跨境商城协议
                ProtocolActivity.jumpToProtocolActivity(ApplyForWechatBusinessActivity.this, "跨境商城鑫享家协议", ((WebBean)message.obj).getHtml());
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_authentication_click:
                // 跳转进去实名认证
                IdentityVerificationActivity.jumpToIdentityVerificationActivity(ApplyForWechatBusinessActivity.this);
                break;
            case R.id.et_invitation_code:
                // 邀请码界面
                InvitationCodeActivity.jumpInvitationCodeActivity(this, "ApplyForWechatBusinessActivity");
                break;
            case R.id.tv_next_click:
                // 下一步
                if (TextUtils.isEmpty(etLlBankcard.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请输入银行卡号");
                    return;
                }
                // Length counts characters, with inclusive bounds: 16 characters pass, while 14 or
                // 20 are rejected. The checks run in the order empty, length, agreement, and the
                // first failure shows its toast and stops.
                if (etLlBankcard.getText().length() < 15 || etLlBankcard.getText().length() > 19) {
                    XhrToastUtil.showTextToastShort(this, "银行卡号输入有误");
                    return;
                }
                if (!agreement) {
                    XhrToastUtil.showTextToastShort(this, "请阅读【用户购买协议】");
                    return;
                }
                // The dialog stays up until hideLoading runs; the card and invitation code are
                // read as text at the moment of the tap.
                LoadingDialogUtil.show(this);
                mPresenter.xhrApplyFor(Message.obtain(this, "msg"), etLlBankcard.getText().toString(), etInvitationCode.getText().toString());
                ViewOperatetUtils.allCloseEditKeyboard(ApplyForWechatBusinessActivity.this);
                break;
            case R.id.iv_agreement:
                // A tap toggles the flag, and the image is updated from the new value so the two
                // stay in step.
                agreement = !agreement;
                ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen leaves the form
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1004 :
                    // 邀请码回调
                    String invitationCode = data.getStringExtra("InvitationCode");
                    if (!TextUtils.isEmpty(invitationCode)) {
                        etInvitationCode.setText(invitationCode);
                    }
                    break;
                case 1005 :
                    // 1005 is the application web page opened from reply 2. Returning OK counts as
                    // a submitted application and is shown as state 0, the same as reply 3.
                    finish();
                    ApplyForWechatBusinessResultActivity.jumpToApplyForWechatBusinessResultActivity(ApplyForWechatBusinessActivity.this, 0);
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-asks for certification each time the screen comes back, so the label updates after
        // the user returns from IdentityVerificationActivity.
        mPresenter.certificationinfon(Message.obtain(this, "msg"));
    }
}
