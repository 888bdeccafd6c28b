/*
 * Acts as the splash screen. It starts a 3-second countdown and asks
 * TransitionPresenter.devShanping for an advertisement, then leaves through goOn when the
 * countdown ends or tv_skip is tapped. goOn reads a saved first-run flag to choose between the
 * guide, opened through SplashActivity.jumpToNavigation, and MainActivity. It passes on query
 * parameters from a launch link, then finishes. The timer, the skip button, handleMessage and
 * onDestroy share the isGone flag and the countdownTimer field.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.mvp.entity.TransitionBean;
import com.rensalor.xhr.mvp.presenter.TransitionPresenter;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 过渡页（启动页）: shows the splash advertisement for a 3 second countdown that tv_skip can cut
 * short, then opens the first-run guide or MainActivity, and finishes.
 */
public class TransitionActivity extends BaseActivity<TransitionPresenter> implements IView {

    /**
     * These fields are not assigned in this class; initData uses tvSkip directly, so it must
     * already be bound when initData runs.
     */
    TextView tvSkip;
    FrameLayout f1Ad;
    ImageView ivAd;

    private CountDownTimer countDownTimer;
    /**
     * Set by the first goOn, so the countdown and the skip button cannot both leave.
     */
    private boolean isGone;

    @Override
    public int initView(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 8);
        return R.layout.activity_transition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();
            }
        });
        // The countdown runs whether or not the advertisement arrives, so a failed request
        // still leaves this page.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up to whole seconds. For example, 2400 ms left
                // shows "跳过 3", and exactly 1000 ms shows "跳过 1".
                tvSkip.setText("跳过 " + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                goOn();
            }
        };
        countDownTimer.start();
        // Sent after the timer starts, so the countdown does not wait on the network.
        mPresenter.devShanping(Message.obtain(this, "msg"));
    }

    /**
     * 首次运行进入引导页，否则进入首页，并带上外部链接的参数
     */
    private void goOn() {
        // The second caller, whether the timer or the skip button, returns here without opening
        // another screen.
        if (isGone) {
            return;
        }
        isGone = true;
        if (countDownTimer != null) {
            // Cancelling stops onFinish from calling goOn again after a skip.
            countDownTimer.cancel();
        }
        // The stored value defaults to false when absent, which sends a first run to the guide.
        // Whatever is stored under this key must be a Boolean, or the cast throws.
        if (!(Boolean) SPUtils.getParam(SpConstant.ISFIRST_STR_KEY, false)) {
            SplashActivity.jumpToNavigation(this);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null && uri.isHierarchical() && uri.getQueryParameter("type") != null) {
                // MainActivity switches on productType when type is not 1, 2 or 6, so it gets ""
                // instead of null.
                String productType = uri.getQueryParameter("productType");
                MainActivity.jumpMainActivity(this, uri.getQueryParameter("type"),
                        uri.getQueryParameter("busId"), productType == null ? "" : productType);
            } else {
                MainActivity.jumpMainActivity(this);
            }
        }
        // Both branches finish, so going back does not return to the splash.
        finish();
    }

    @Override
    public TransitionPresenter obtainPresenter() {
        return new TransitionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
                // The first advertisement of the list is shown.
                List<TransitionBean> list = (List<TransitionBean>) message.obj;
                // A reply arriving after goOn has run is dropped, because the activity is already
                // finishing.
                if (!isGone && list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).getImgUrl())) {
                    Glide.with(this).load(list.get(0).getImgUrl()).into(ivAd);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Covers a destroy before goOn, for example from the back key, so onFinish cannot open the
        // next screen afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
