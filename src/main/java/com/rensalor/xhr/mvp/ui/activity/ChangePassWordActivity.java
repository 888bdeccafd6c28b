/*
 * Lets the user enter a new password, with a check box that toggles whether the text is shown, and
 * validates it when the setup view is tapped. Taps on back and on setup share one 800 ms throttle
 * kept in lastClickTime and currentTime. When handleMessage receives what 0, the cached login
 * member's have_pwd is set to 0 and saved, and a success dialog is shown. Closing that dialog
 * posts a finish event and closes this screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.LoginBean;
import com.rensalor.xhr.mvp.presenter.ChangePassWordPresenter;
import com.rensalor.xhr.mvp.ui.dialog.SuccessDialog;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.LoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.Calendar;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> implements IView {

    CheckBox iv_eye;
    EditText et_password;
    /**
     * 定义最短的点击时间间隔
     */
    public static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * 最后一次点击的时间
     */
    private long lastClickTime = 0;
    /**
     * Scratch value used only inside onClick to compare against lastClickTime.
     */
    private long currentTime;

    /**
     * Starts the screen with no extras.
     */
    public static void jumpToChangePassWordActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangePassWordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(ChangePassWordActivity.this, 1);

        iv_eye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The visible-password variation shows the text in plain form, while the else
                // branch's password variation masks it.
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable text = et_password.getText();
                int length = text.length();
                // Puts the caret back at the end of the text after the input type changes.
                et_password.setSelection(length);
                iv_eye.setBackgroundResource(R.drawable.passyeseye);
            } else {
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable text = et_password.getText();
                int length = text.length();
                et_password.setSelection(length);
                iv_eye.setBackgroundResource(R.drawable.passnoeye);
            }
        });
    }


    @Override
    public ChangePassWordPresenter obtainPresenter() {
        return new ChangePassWordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_pass_word;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Cancels the dialog opened by LoadingDialogUtil.show in onClick; showLoading opens
        // nothing.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // Read-modify-write of the cached login info: have_pwd is changed on the member and
            // the whole bean is stored back.
            LoginBean loginBean = LoginUserInfoUtil.getLoginUserInfoBean();
            loginBean.getMember().setHave_pwd(0);
            LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
            new SuccessDialog(ChangePassWordActivity.this, "修改成功", new SuccessDialog.OnOnCallbackListenerListener() {
                @Override
                public void onCloseListener(String type) {
                    // Posts the string "VerifyPhoneNumberActivity" with tag "finish_activity" for
                    // subscribers to that tag, then closes this screen.
                    EventBus.getDefault().post("VerifyPhoneNumberActivity", "finish_activity");
                    finish();
                }
            }).show();
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Example: a last tap at 1000 ms and this one at 1500 ms gives 500, which is not
                // over 800, so it is ignored; a tap at 1900 ms gives 900 and passes. Both views
                // share lastClickTime, so tapping back right after setup is also ignored.
                currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    finish();
                }
                break;
            case R.id.tv_setup:
                currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // Rejects empty text, then anything shorter than 8 characters; each rejection
                    // returns after lastClickTime was already updated, so a retry within 800 ms is
                    // ignored.
                    if (TextUtils.isEmpty(et_password.getText().toString())) {
                        XhrToastUtil.showTextToastShort(ChangePassWordActivity.this, "新密码不能为空!");
                        return;
                    } else if (et_password.getText().toString().length() < 8) {
                        XhrToastUtil.showTextToastShort(ChangePassWordActivity.this, "请设置输入8-16位密码!");
                        return;
                    }
                    // Reached only when the input passes both checks.
                    LoadingDialogUtil.show(this);
                }
                break;
        }
    }

}
