/*
 * Screen for changing the logged-in user's phone number. It shows the current number from stored
 * login info, sends a verification code to it, and submits the old number, the new number and the
 * code to the presenter. Presenter replies reach handleMessage. what 0 starts a 60-second
 * countdown on the get-code button, driven by a java.util.Timer whose task posts label changes to
 * the UI thread. what 1 posts a logout event tagged "login_out_app". time, timer and timerTask are
 * shared by the UI and timer threads, and stopTimer resets them from either side, including from
 * onDestroy.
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

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.SetPhoneNumberPresenter;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.Regular;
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
 * 修改手机号
 */
public class SetPhoneNumberActivity extends BaseActivity<SetPhoneNumberPresenter> implements IView {

    /**
     * etPhone is a TextView showing the current number; its text, not user input, is what
     * sendCaptcha and resetPhone receive.
     */
    LinearLayout llLeftClick;
    TextView etPhone;
    EditText etNewPhone;
    EditText etVerificationCode;
    TextView tvGetCodeClick;
    TextView tvSureClick;

    //启动页面
    public static void jumpToSetPhoneNumberActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SetPhoneNumberActivity.class));
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        return R.layout.activity_set_phone_number;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs a stored login bean with a user; if either is null, this throws.
        etPhone.setText(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getPhone());
    }

    @Override
    public SetPhoneNumberPresenter obtainPresenter() {
        return new SetPhoneNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
        // Only a started countdown keeps the get-code button disabled; a failed send frees it.
        // The field is null when a send still in flight is disposed after unbinding.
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
                //退出登录状态
                EventBus.getDefault().post("", "login_out_app");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SingleClick(1000)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                //关闭键盘
                DeviceUtils.hideSoftKeyboard(this, etVerificationCode);
                //销毁页面
                finish();
                break;
            case R.id.tv_get_code_click:
                //获取验证码
                mPresenter.sendCaptcha(Message.obtain(this, "msg"), etPhone.getText().toString(), "3");
                // Disabled right away. A failed send (hideLoading) or the countdown reaching zero
                // makes it clickable again.
                tvGetCodeClick.setClickable(false);
                break;
            case R.id.tv_sure_click:
                //确定点击
                //关闭键盘
                DeviceUtils.hideSoftKeyboard(this, etVerificationCode);
                //校验
                if (TextUtils.isEmpty(etNewPhone.getText().toString())) {
                    //提示请填写手机号
                    XhrToastUtil.showTextToastShort(this, "请填写手机号");
                    return;
                }
                if (!Regular.checkMobile(etNewPhone.getText().toString())) {
                    //提示请填写正确的手机号码！
                    XhrToastUtil.showTextToastShort(this, "请正确填写手机号码!");
                    return;
                }
                //发起修改手机号请求
                mPresenter.resetPhone(Message.obtain(this, "msg"), etPhone.getText().toString(), etNewPhone.getText().toString(), etVerificationCode.getText().toString());
                break;
        }
    }

    /**
     * Seconds left in the countdown; decremented on the timer thread, read inside runnables on the
     * UI thread, and reset to 60 by stopTimer.
     */
    private int time = 60;
    private TimerTask timerTask;
    private Timer timer;

    /**
     * 开启倒计时
     */
    public void getTimer() {
        // Every call stops any earlier Timer, then creates a new one. The task runs on the timer's
        // thread and posts label updates to the UI thread.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run happens with no delay, so the label shows "59s" at once; one run
                // per second later, time reaches 0 at about 59 seconds.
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
                    // Called from the timer's own thread; it cancels this timer and resets time to
                    // 60, so the next getTimer starts from the full count.
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvGetCodeClick != null) {
                                tvGetCodeClick.setText(time + "s后获取");
                                tvGetCodeClick.setTextColor(getResources().getColor(R.color.hint_light_grey));
                                // Kept unclickable on each tick, so the button stays disabled for
                                // the whole countdown.
                                tvGetCodeClick.setClickable(false);
                            }
                        }
                    });
                }
            }
        };
        // Zero delay and a 1000 ms period: the first tick is immediate, then one tick per second.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 取消定时器
     */
    public void stopTimer() {
        // The null checks let this run when nothing is scheduled, as on the first getTimer call or
        // in onDestroy.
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
        // Stops the countdown so the timer thread stops posting to a destroyed activity; the null
        // checks in the runnables cover posts already queued.
        stopTimer();
    }
}
