/*
 * Ties ClassroomPresenter into the framework with layout activity_classroom. initData, showLoading
 * and hideLoading do nothing. handleMessage checks for null and then switches over no cases, so it
 * ignores every message.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.ClassroomPresenter;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ClassroomActivity extends BaseActivity<ClassroomPresenter> implements IView {
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public ClassroomPresenter obtainPresenter() {
        return new ClassroomPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classroom;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages appear as a short toast here, not as the snackbar the goods screen uses.
        XhrToastUtil.showTextToastShort(this,message);
    }
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }
}
