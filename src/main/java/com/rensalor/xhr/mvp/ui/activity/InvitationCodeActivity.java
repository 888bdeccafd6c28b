/*
 * Shows a screen where the user types an invitation code into a segmented field, then sends the
 * entered code on according to the "type" extra the caller supplied. Callers open it either with a
 * phone and captcha through a plain start, or with a type string through a start for result with
 * request code 1004. initData reads the extras, sets the title and skip button to match, and
 * enables the confirm button only once the SeparatedEditText reports a completed entry. Depending
 * on type, confirming returns the code to the caller, asks the presenter to bind it for the
 * logged-in user (the reply arrives in handleMessage), or continues to the password-setting
 * screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.presenter.InvitationCodePresenter;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.SeparatedEditText;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/*
 * ***********************************************************************************
 * *****邀请码页面
 * ***********************************************************************************
 */
public class InvitationCodeActivity extends BaseActivity<InvitationCodePresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_skip_click)
    TextView llSkipClick;
    @BindView(R.id.edit_underline)
    SeparatedEditText editUnderline;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set from the launching intent by getIntentData. Only the phone/captcha launcher sets phone
     * and captcha, and only the type launcher sets type, so the fields the caller did not supply
     * stay null.
     */
    private String phone;
    private String captcha;
    /**
     * Chooses the behaviour. The recognised values are "ApplyForWechatBusinessActivity",
     * "SettingActivity" and "loginActivity". Any other value, including null, takes the
     * phone/captcha path to SetLoginPasswordActivity.
     */
    private String type;
    /*
     * ***********************************************************************************
     * ********************************      实例化静态方法          *********************
     * ***********************************************************************************
     */
    public static void jumpInvitationCodeActivity(Activity context, String phone, String captcha) {
        // Starts the screen without a type, so both confirm and skip continue to
        // SetLoginPasswordActivity with this phone and captcha.
        Intent intent = new Intent(context, InvitationCodeActivity.class);
        intent.putExtra(Constant.PHONE, phone);
        intent.putExtra(Constant.CAPTCHA, captcha);
        context.startActivity(intent);
    }

    /**
     * Starts for result with request code 1004. On exit, the caller reads the "InvitationCode"
     * extra from the RESULT_OK intent that this screen sets.
     */
    public static void jumpInvitationCodeActivity(Activity context, String type) {
        Intent intent = new Intent(context, InvitationCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 1004);
    }
    /*
     * ***********************************************************************************
     * ********************************      设置界面      *********************************
     * ***********************************************************************************
     */
    private String inviterCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(InvitationCodeActivity.this, 1);
        // Must run before the type checks below and before any click, because both branch on type.
        getIntentData();
        // An unknown or null type leaves the title and the skip visibility as the layout defines
        // them.
        if (TextUtils.equals(type, "ApplyForWechatBusinessActivity")) {
            tvTitle.setText("绑定邀请码");
            llSkipClick.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "SettingActivity")) {
            tvTitle.setText("星源绑定");
            llSkipClick.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "loginActivity")) {
            tvTitle.setText("星源绑定");
            llSkipClick.setVisibility(View.VISIBLE);
        }
        // Confirm dispatches on type. inviterCode here is the value last stored by textCompleted,
        // so it holds a full code whenever the button is enabled.
        tvSure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.equals(type, "ApplyForWechatBusinessActivity")) {
                    // The wechat-business caller gets the code back directly, with no presenter
                    // call.
                    Intent intent = new Intent();
                    intent.putExtra("InvitationCode", inviterCode);
                    setResult(RESULT_OK, intent);
                    finish();
                    editUnderline.tan();
                } else if (TextUtils.equals(type, "SettingActivity")) {
                    // Binds the code to the logged-in user's id through the presenter. The screen
                    // stays open until handleMessage receives what 0.
                    mPresenter.boundInvcode(Message.obtain(InvitationCodeActivity.this, "msg"), String.valueOf(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()), inviterCode);
                } else if (TextUtils.equals(type, "loginActivity")) {
                    // Same binding call as the settings branch; the two types differ only in title
                    // and skip visibility.
                    mPresenter.boundInvcode(Message.obtain(InvitationCodeActivity.this, "msg"), String.valueOf(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()), inviterCode);
                } else {
                    // Forwards phone, captcha and code to the password screen without finishing
                    // this one.
                    SetLoginPasswordActivity.jumpSetLoginPasswordActivity(InvitationCodeActivity.this, phone, captcha, inviterCode);
                    editUnderline.tan();
                }

            }
        });
        // Starts disabled and grey, so confirm cannot fire before a complete code exists.
        tvSure.setClickable(false);
        tvSure.setBackgroundResource(R.drawable.select_shape_btn_grey);
        editUnderline.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence content) {
                // Any edit after completion disables confirm again. inviterCode keeps the previous
                // complete value until the next completion.
                tvSure.setClickable(false);
                tvSure.setBackgroundResource(R.drawable.select_shape_btn_grey);
            }

            @Override
            public void textCompleted(CharSequence content) {
                // Called when the entry is complete. Only here is inviterCode updated and the
                // button enabled in pink.
                tvSure.setClickable(true);
                tvSure.setBackgroundResource(R.drawable.select_shape_btn_pink);
                inviterCode = content.toString();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getIntentData() {
        // A missing extra comes back as null. TextUtils.equals then returns false for every type
        // check, so an absent type falls through to the else branches.
        phone = getIntent().getStringExtra(Constant.PHONE);
        captcha = getIntent().getStringExtra(Constant.CAPTCHA);
        type = getIntent().getStringExtra("type");
    }

    @Override
    public InvitationCodePresenter obtainPresenter() {
        // Builds the presenter from the application-wide component reached through this context.
        return new InvitationCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. The text of obj is shown, then the code is returned to the
        // caller with RESULT_OK and the screen closes. Every other value is ignored.
        switch (message.what) {
            case 0:
                ArtUtils.snackbarText(message.obj.toString());
                Intent intent = new Intent();
                intent.putExtra("InvitationCode", inviterCode);
                setResult(RESULT_OK, intent);
                finish();
                editUnderline.tan();
                break;
            default:
                break;
        }
    }

    /*
     * ***********************************************************************************
     * ********************************      功能控制       *********************
     * ***********************************************************************************
     */
    @OnClick({R.id.ll_back_click, R.id.ll_skip_click})
    public void onViewClicked(View view) {
        // Hides the soft keyboard using the clicked view's window token before leaving or moving
        // on.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_back_click:
                // Back still reports RESULT_OK together with the current inviterCode, which is
                // null if no entry was ever completed.
                Intent intent = new Intent();
                intent.putExtra("InvitationCode", inviterCode);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_skip_click:
                // The wechat-business branch returns the code, possibly null, and closes. The
                // loginActivity branch closes without setting a result. Any other type, including
                // null, goes to the password screen with the code as it stands.
                if (TextUtils.equals(type, "ApplyForWechatBusinessActivity")) {
                    Intent intentSkip = new Intent();
                    intentSkip.putExtra("InvitationCode", inviterCode);
                    setResult(RESULT_OK, intentSkip);
                    finish();
                    editUnderline.tan();
                } else if (TextUtils.equals(type, "loginActivity")) {
                    finish();
                    editUnderline.tan();
                } else {
                    SetLoginPasswordActivity.jumpSetLoginPasswordActivity(InvitationCodeActivity.this, phone, captcha, inviterCode);
                    editUnderline.tan();
                }

                break;
            default:
                break;
        }
    }
}
