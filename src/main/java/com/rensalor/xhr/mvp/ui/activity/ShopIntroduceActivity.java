/*
 * Shows the mall introduction under the fixed title "商城介绍", filling a WebView from
 * ShopIntroducePresenter.introduced. It follows the same request and reply flow as
 * ShopInforActivity, but it takes no extras and uses the introduced request.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.ShopIntroducePresenter;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 商城介绍 (drawer entry): the mall introduction page (introduced).
 */
public class ShopIntroduceActivity extends BaseActivity<ShopIntroducePresenter> implements IView {

    private WebView webView;

    /**
     * Needs no extras; the title and the request are fixed.
     */
    public static void jumpToShopIntroduceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShopIntroduceActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Shares the protocol page layout for its title, WebView and back button.
        return R.layout.activity_protocol;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        ((TextView) findViewById(R.id.tv_title)).setText("商城介绍");
        webView = findViewById(R.id.mWebView);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sent after webView is assigned, because the reply writes into it.
        mPresenter.introduced(Message.obtain(this, "msg"));
    }

    @Override
    public ShopIntroducePresenter obtainPresenter() {
        return new ShopIntroducePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Replies with any code other than 0 leave the page blank.
        switch (message.what) {
            case 0:
                WebBean webBean = (WebBean) message.obj;
                if (webBean != null) {
                    // The stored html is Base64 text and is decoded before loading. A null WebBean
                    // leaves the page as it was.
                    webView.loadDataWithBaseURL(null, Base64Util.decode(webBean.getHtml()), "text/html", "UTF-8", null);
                }
                break;
            default:
                break;
        }
    }
}
