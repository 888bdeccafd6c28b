/*
 * Shows the service agreement: initData asks the presenter for it, and handleMessage takes the
 * returned WebBean, decodes its Base64 HTML and loads it into the WebView.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.ServiceAgreementPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @description 服务协议界面
 */
public class ServiceAgreementActivity extends BaseActivity<ServiceAgreementPresenter> implements IView {


    LinearLayout llBackClick;
    WebView webView;

    public static void jumpServiceAgreementActivity(Activity context) {
        Intent intent = new Intent(context, ServiceAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(ServiceAgreementActivity.this, 1);
        // The page is filled only when the presenter answers through handleMessage with what 0.
        mPresenter.agreement(Message.obtain(this, "msg"));
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_service_agreement;
    }

    @Override
    public ServiceAgreementPresenter obtainPresenter() {
        // The presenter is built with the application component taken from this context.
        return new ServiceAgreementPresenter(ArtUtils.obtainAppComponentFromContext(this));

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
                WebBean webBean = (WebBean) message.obj;
                // A null bean leaves the WebView empty.
                if (webBean != null)
                    initWebHtml(webBean.getHtml());
                break;
        }
    }

    private void initWebHtml(String html) {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled before loading so scripts inside the agreement HTML can run.
        settings.setJavaScriptEnabled(true);
        // The HTML arrives Base64-encoded; the decoded bytes become a String in the platform
        // default charset, and a null base URL gives relative links nothing to resolve against.
        webView.loadDataWithBaseURL(null, new String(Base64.decode(html, Base64.DEFAULT)), "text/html", "UTF-8", null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    public void onViewClicked() {
        finish();
    }
}
