/*
 * Shows a fixed promotion-introduction screen. The base activity inflates the layout returned by
 * initView, obtainPresenter builds the presenter from the app component, and initData only sets
 * the status bar mode. Presenter messages are shown as short toasts. handleMessage checks its
 * argument but acts on no message code, and the loading hooks do nothing.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.PromotionIntroductionPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PromotionIntroductionActivity  extends BaseActivity<PromotionIntroductionPresenter> implements IView {

    /**
     * Starts the screen with no extras, since nothing in this activity reads the intent.
     */
    public static void jumpToPromotionIntroductionActivity(Activity fromActivity){
        Intent intent=new Intent(fromActivity,PromotionIntroductionActivity.class);
        fromActivity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
    }

    @Override
    public PromotionIntroductionPresenter obtainPresenter() {
        return new PromotionIntroductionPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        XhrToastUtil.showTextToastShort(this,message);
    }

    @Override
    public void handleMessage(Message message) {
        // A null message throws here before the switch is reached.
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_promotion_introduction;
    }
}
