/*
 * Shows the global-purchase mall's after-sales return and exchange agreement. initData asks the
 * presenter for it, and the presenter answers through handleMessage. When what is 1, the message
 * carries a WebBean whose Base64 HTML is decoded and rendered in the WebView. The two view fields
 * are filled by the binding class when ButterKnife.bind runs in onCreate, and tapping the back row
 * calls onViewClicked, which closes the page.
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
 * description  全球购售后协议
 */
public class GlobalServiceAgreementActivity extends BaseActivity<ServiceAgreementPresenter> implements IView {


    LinearLayout llBackClick;
    WebView webView;


    /**
     * Starts the page with a plain intent, since the activity needs no extras.
     */
    public static void jumpServiceAgreementActivity(Activity context) {
        Intent intent = new Intent(context, GlobalServiceAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The reply arrives later in handleMessage with what set to 1.
        mPresenter.globalMallReturnExchange(Message.obtain(this, "msg"));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_service_agreement_global;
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
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Only code 1 is handled, and any other code is ignored.
        switch (msg.what) {
            case 1:
                WebBean webBean = (WebBean) msg.obj;
                // A null bean leaves the WebView empty.
                if (webBean != null) {
                    initWebHtml(webBean.getHtml());
                }
                break;
        }
    }

    private void initWebHtml(String html) {
        WebSettings ws = webView.getSettings();
        // JavaScript is switched on before loading, so scripts in the agreement HTML can run.
        ws.setJavaScriptEnabled(true);
        // The server sends the page as Base64 text, which is decoded to bytes and turned into a
        // String with the platform default charset. It is loaded with a null base URL and null
        // history URL.
        webView.loadDataWithBaseURL(null, new String(Base64.decode(html, Base64.DEFAULT)), "text/html", "UTF-8", null);
    }


    @Override
    public ServiceAgreementPresenter obtainPresenter() {
        return new ServiceAgreementPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
