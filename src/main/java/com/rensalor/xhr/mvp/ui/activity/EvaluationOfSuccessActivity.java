/*
 * Confirms a submitted review and does nothing else. initData only sets the status bar mode.
 * onViewClicked, wired to the back button by the binding class, finishes the screen. The loading
 * hooks are empty and handleMessage only null-checks, so no presenter reply changes what is shown.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.EvaluationOfSuccessPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 评价成功. Shown after a review was accepted; the screen only confirms it and loads nothing.
 */
public class EvaluationOfSuccessActivity extends BaseActivity<EvaluationOfSuccessPresenter> implements IView {

    /**
     * Starts the screen with no extras.
     */
    public static void jumpToEvaluationOfSuccessActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EvaluationOfSuccessActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_evaluation_of_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
    }

    @Override
    public EvaluationOfSuccessPresenter obtainPresenter() {
        return new EvaluationOfSuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }

    /**
     * Takes no View, so the binding calls it without the tapped view.
     */
    public void onViewClicked() {
        finish();
    }
}
