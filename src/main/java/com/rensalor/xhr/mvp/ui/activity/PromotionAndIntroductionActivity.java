/*
 * Shows a promotion and introduction screen with a back control and an image view, bound through
 * ButterKnife annotations. At start it only sets the status bar mode. The loading callbacks do
 * nothing, messages appear as short toasts, and handleMessage acts on no what value.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.PromotionAndIntroductionPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 推广及介绍
 */
public class PromotionAndIntroductionActivity extends BaseActivity<PromotionAndIntroductionPresenter> implements IView {
    /**
     * These fields are filled by ButterKnife from the layout returned by initView.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;//返回键
    @BindView(R.id.iv_image)
    AutoScaleWidthImageView ivImage;//主要信息图片

    public static void jumpToPromotionAndIntroductionActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, PromotionAndIntroductionActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
    }

    @Override
    public PromotionAndIntroductionPresenter obtainPresenter() {
        return new PromotionAndIntroductionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_promotion_and_introduction;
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
        // A null message throws before the toast is shown.
        XhrToastUtil.showTextToastShort(this, message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    /**
     * Tapping ll_back closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

}
