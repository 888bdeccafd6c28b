/*
 * Resets a password by phone number: the user asks for a verification code, then sends phone, code
 * and new password through ForgetPasswordPresenter. The next button starts grey and unclickable,
 * and a WorkSizeCheckUtil listener watching the three inputs switches it on and off. Presenter
 * messages with what 0 start a 60-second countdown on the get-code button, and what 1 closes the
 * screen. The countdown runs on a java.util.Timer thread that posts label updates to the UI thread
 * and shares the time counter with stopTimer, which onDestroy also calls.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.ForgetPasswordPresenter;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.Regular;
import com.rensalor.xhr.utils.WorkSizeCheckUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements IView {

    /**
     * The view fields are assigned and cleared by ForgetPasswordActivity_ViewBinding from another
     * class, so they cannot be private.
     */
    LinearLayout llBackClick;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCodeClick;
    LinearLayout llCode;
    View llCodeView;
    EditText etNewPassword;
    TextView tvNextClick;
    /**
     * Seconds left in the countdown; stopTimer resets it to 60.
     */
    private int time = 60;
    /**
     * Both are null whenever no countdown is running.
     */
    private Timer timer;
    private TimerTask timerTask;

    public static void jumpForgetPasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        viewInitialize();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    private void viewInitialize() {
        //进行控件监听设置
        tvNextClick.setClickable(false);
        tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_grey);
        new WorkSizeCheckUtil.TextChangeListener(tvNextClick)
                .addAllEditText(etPhone, etCode, etNewPassword);
        // The callback is registered statically on WorkSizeCheckUtil. The canWork value reported
        // there switches clickability and the pink or grey background together.
        WorkSizeCheckUtil.setChangeListener(new WorkSizeCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean canWork) {
                //更新控件显示的状态
                if (tvNextClick != null) {
                    if (canWork) {
                        tvNextClick.setClickable(true);
                        tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_pink);
                    } else {
                        tvNextClick.setClickable(false);
                        tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_grey);
                    }
                }
            }
        });
    }

    @Override
    public ForgetPasswordPresenter obtainPresenter() {
        return new ForgetPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                getTimer();
                break;
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both buttons check the phone number before calling the presenter, so a phone that is empty
     * or fails Regular.checkMobile never reaches it.
     */
    @SingleClick(value = 1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_get_code_click:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请填写手机号");
                    return;
                }
                if (!Regular.checkMobile(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请正确填写手机号码!");
                    return;
                }
                mPresenter.sendCaptcha(Message.obtain(this, "msg"), etPhone.getText().toString(), "2");
                break;
            // The checks run in order and stop at the first failure: empty phone, invalid phone,
            // empty code, then a password shorter than six characters. For example "12345" is
            // refused and "123456" passes.
            case R.id.tv_next_click:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请填写手机号");
                    return;
                }
                if (!Regular.checkMobile(etPhone.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请正确填写手机号码!");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "请填写验证码");
                    return;
                }
                if (etNewPassword.getText().toString().length() < 6) {
                    XhrToastUtil.showTextToastShort(this, "密码不得少于6位!");
                    return;
                }

                mPresenter.resetPassword(Message.obtain(this, "msg"),etPhone.getText().toString(),etCode.getText().toString(),etNewPassword.getText().toString());

                break;
            default:
                break;
        }
    }

    /**
     * 销毁释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its task stops posting updates to this destroyed activity.
        stopTimer();
    }

    public void getTimer() {
        // Each call stops any earlier Timer and task, then creates new ones. time is
        // decremented on the timer thread and read inside the posted UI runnables.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time--;
                if (time == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetCodeClick != null) {
                                tvGetCodeClick.setText("重新发送");
                                tvGetCodeClick.setTextColor(getResources().getColor(R.color.hint_light_grey));
                                tvGetCodeClick.setClickable(true);
                            }
                        }
                    });
                    // This runs on the timer thread. Cancelling a Timer from inside its own task
                    // lets the current run finish and stops all later runs, and the reset puts
                    // time back to 60 for the next request.
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetCodeClick != null) {

                                tvGetCodeClick.setText(time + "s后获取");
                                tvGetCodeClick.setTextColor(getResources().getColor(R.color.hint_light_grey));
                                // The button stays unclickable for the whole countdown.
                                tvGetCodeClick.setClickable(false);
                            }
                        }
                    });

                }
            }
        };
        // Zero delay and a 1000 ms period: the first run fires at once and shows 59s. The 60th
        // run, about 59 seconds later, brings time to 0, restores the resend label and makes the
        // button clickable again.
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
}
