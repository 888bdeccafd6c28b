/*
 * Shows a back button, a search entry and a container holding one RedStoreComplexFragment created
 * with "0". Tapping search opens SearchActivity with this screen's tag string and 0. The presenter
 * is created, but handleMessage takes no action on any message.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.RedsShopPresenter;
import com.rensalor.xhr.mvp.ui.fragment.RedStoreComplexFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 红人店铺: hosts the shop list (RedStoreComplexFragment, comprehensive order "0"). The search box
 * opens SearchActivity tagged "RedsShopActivity", which posts the text back as EventRedsShop to
 * the fragment.
 */
public class RedsShopActivity extends BaseActivity<RedsShopPresenter> implements IView {

    public static void jumpToRedsShopActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RedsShopActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reds_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string identifies this screen to SearchActivity, so changing it changes
                // which screen the search result is meant for.
                SearchActivity.jumpToSearchActivity(RedsShopActivity.this, "RedsShopActivity", 0);
            }
        });
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second list in
        // fl_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, RedStoreComplexFragment.newInstance("0"))
                    .commit();
        }
    }

    @Override
    public RedsShopPresenter obtainPresenter() {
        return new RedsShopPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Rejects only null; no message code leads to any action here.
        Preconditions.checkNotNull(message);
    }
}
