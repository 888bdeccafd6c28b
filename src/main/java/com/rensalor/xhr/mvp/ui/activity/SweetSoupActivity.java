package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.SweetSoupPresenter;
import com.rensalor.xhr.mvp.ui.fragment.SweetSoupDetailFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 汤圆明细 (from MySweetActivity): hosts SweetSoupDetailFragment and asks for sweetDetail.
 */
public class SweetSoupActivity extends BaseActivity<SweetSoupPresenter> implements IView {

    public static void jumpToSweetSoupActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SweetSoupActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sweet_soup;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        findViewById(R.id.ll_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, SweetSoupDetailFragment.newInstance())
                    .commit();
        }
        mPresenter.sweetDetail(Message.obtain(this, "msg"));
    }

    @Override
    public SweetSoupPresenter obtainPresenter() {
        return new SweetSoupPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what 0 carries a MySweetDetailBean, which has no fields to show yet.
    }
}
