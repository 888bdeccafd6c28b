/*
 * Shows the payment-success screen with a back button and an invoice button. It takes no extras
 * and on start only sets the status bar mode. Both buttons reach onViewClicked through
 * PaySuccessActivity_ViewBinding.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.PaySuccessPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements IView {

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_pay_success;
    }

    /**
     * No extras are passed, since initData reads none.
     */
    public static void jumpToPaySuccessActivity(Activity activity) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
    }

    @Override
    public PaySuccessPresenter obtainPresenter() {
        return new PaySuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * No what code has a case, so every message is ignored after the null check.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the back and invoice click handlers through PaySuccessActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Clicks within 800 ms of the last are dropped, so one tap on the invoice button opens one
     * screen.
     */
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_invoice:
                UpdataInvoiceActivity.jumpToUpdataInvoiceActivity(this);
                break;
        }
    }
}
