/*
 * Runs the last step of account cancellation. It shows the logged-in phone number, sends a code
 * through the presenter on request, and, after a confirm dialog, asks the presenter to cancel the
 * account with the entered code. Replies arrive in handleMessage: what 0 starts a 60-second
 * countdown on the get-code button, and what 1 broadcasts logout and closes. The countdown is
 * driven by a Timer thread that posts each update to the UI thread. onViewClicked, hideLoading and
 * the timer all set the button's clickability, and stopTimer resets the countdown before each new
 * send and on destroy.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.CancelAccountSurePresenter;
import com.rensalor.xhr.mvp.ui.dialog.DeleteDialog;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 确认注销: a code is sent to the bound phone (type "c"), and the account is cancelled with it.
 * On success the app logs out through the "login_out_app" tag.
 */
public class CancelAccountSureActivity extends BaseActivity<CancelAccountSurePresenter> implements IView {

    /**
     * Set by the view binding and nulled by unbind, which is why the timer and hideLoading check
     * tvGetCodeClick for null.
     */
    TextView tvPhone;
    EditText etVerificationCode;
    TextView tvGetCodeClick;

    /**
     * Read once in initData and reused for both the send-code and the cancel request.
     */
    private String phone;

    public static void jumpToCancelAccountSureActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CancelAccountSureActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cancel_account_sure;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The current number comes from the stored login info.
        phone = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getPhone();
        tvPhone.setText(phone);
    }

    @Override
    public CancelAccountSurePresenter obtainPresenter() {
        return new CancelAccountSurePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Shows a loading dialog for each presenter request.
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Only a started countdown keeps the get-code button disabled; a failed send frees it.
        // The field is null when a request still in flight is disposed after unbinding.
        if (tvGetCodeClick != null) {
            tvGetCodeClick.setClickable(timer == null);
        }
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
                //开启定时器
                getTimer();
                break;
            case 1:
                //账号已注销，退出登录状态
                EventBus.getDefault().post("", "login_out_app");
                finish();
                break;
        }
    }

    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                // The keyboard is hidden before finishing so it does not stay open after this
                // screen closes.
                DeviceUtils.hideSoftKeyboard(this, etVerificationCode);
                finish();
                break;
            case R.id.tv_get_code_click:
                // The phone comes from the stored login info, not from an input field.
                mPresenter.sendCaptcha(Message.obtain(this, "msg"), phone, "c");
                // A failed send (hideLoading) or the countdown reaching zero makes it clickable
                // again.
                tvGetCodeClick.setClickable(false);
                break;
            case R.id.tv_sure_click:
                DeviceUtils.hideSoftKeyboard(this, etVerificationCode);
                // Read before the dialog opens and held final so the dialog callback uses this
                // exact value.
                final String captcha = etVerificationCode.getText().toString();
                // An empty code stops here with a toast, and no dialog is shown.
                if (TextUtils.isEmpty(captcha)) {
                    XhrToastUtil.showTextToastShort(this, "请输入验证码");
                    return;
                }
                // The cancel request goes out only when the dialog's listener fires; its position
                // argument is not used.
                new DeleteDialog(this, 0, "提示", "注销后账号将无法恢复，确定注销吗？", new DeleteDialog.OnCloseListener() {
                    @Override
                    public void onClick(int position) {
                        mPresenter.cancelAccount(Message.obtain(CancelAccountSureActivity.this, "msg"), phone, captcha);
                    }
                }).show();
                break;
        }
    }

    /**
     * Countdown in seconds. stopTimer resets it to 60 for the next send.
     */
    private int time = 60;
    /**
     * Both stay null while no countdown runs; hideLoading reads timer to decide whether the button
     * may be tapped.
     */
    private TimerTask timerTask;
    private Timer timer;

    /**
     * 开启倒计时
     */
    public void getTimer() {
        // Cancels any running countdown first, so a second send restarts from 60 instead of two
        // timers both decrementing time.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. The first tick fires at once and takes time from 60 to
                // 59, showing "59s后获取". The 60th tick, about 59 seconds later, reaches 0.
                time--;
                if (time == 0) {
                    // The view is touched only on the UI thread, and only while the binding has
                    // not cleared it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetCodeClick != null) {
                                tvGetCodeClick.setText("重新发送");
                                tvGetCodeClick.setClickable(true);
                            }
                        }
                    });
                    // Cancelling from inside the task stops later ticks and puts time back to 60
                    // for the next send.
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetCodeClick != null) {
                                tvGetCodeClick.setText(time + "s后获取");
                                tvGetCodeClick.setClickable(false);
                            }
                        }
                    });
                }
            }
        };
        // No initial delay, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 取消定时器
     */
    public void stopTimer() {
        // Both null checks let this run when no countdown is active, as getTimer and onDestroy
        // both rely on.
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
        // Stops the countdown so no more ticks post UI updates after the screen is gone.
        stopTimer();
    }
}
