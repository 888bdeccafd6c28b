/*
 * A static announcement screen: it shows the activity_special_announcement layout with a status
 * bar style set on start and closes when the back area is tapped. Its presenter is created through
 * obtainPresenter, but handleMessage has no cases, so every message is ignored.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.SpecialAnnouncementPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 特殊公告界面
 */

public class SpecialAnnouncementActivity extends BaseActivity<SpecialAnnouncementPresenter> implements IView {

    /**
     * Assigned by SpecialAnnouncementActivity_ViewBinding, which also routes clicks on it to
     * onViewClicked.
     */
    LinearLayout llBackClick;

    /**
     * Starts the screen without extras, since its content comes only from the layout.
     */
    public static void jumpToSpecialAnnouncementActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SpecialAnnouncementActivity.class));
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_special_announcement;
    }

    /**
     * Status bar mode 1 matches the mode used by ShoppingOrderServeActivity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //修改状态栏
        XhrCommonUtils.setStatusBarMode(this, 1);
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
        // No cases are handled, so any message from the presenter is ignored.
        switch (message.what) {

        }
    }

    @Override
    public SpecialAnnouncementPresenter obtainPresenter() {
        return new SpecialAnnouncementPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Runs when ll_back_click is tapped and closes the screen at once, with no state to save.
     */
    public void onViewClicked() {
        finish();
    }
}
