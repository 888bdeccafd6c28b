/*
 * Shows a title supplied by the caller above an HTML page fetched through ShopInforPresenter.
 * initData writes the "title" extra into tvTitle and asks the presenter for the page, passing this
 * view in a Message. The reply comes back through handleMessage, which hands the encoded HTML to
 * initWebHtml to decode and display. GlobalShopInforActivity_ViewBinding assigns tvTitle and
 * mWebView and sends ll_back taps to onViewClicked.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.ShopInforPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 海淘介绍: shows the caller's title and the Global mall introduction page from
 * ShopInforPresenter.globalAppIntroduced.
 */
public class GlobalShopInforActivity extends BaseActivity<ShopInforPresenter> implements IView {

    /**
     * Package-private so the binding class can assign it; the binding's unbind() sets it back to
     * null.
     */
    TextView tvTitle;
    WebView mWebView;

    /**
     * A missing title is stored as null, and setText then shows empty text.
     */
    public static void jumpToShopInforActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, GlobalShopInforActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain tv_title, mWebView and ll_back, because the binding looks each
        // one up as a required view.
        return R.layout.activity_protocol;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The reply arrives in handleMessage with what == 0 and a WebBean as obj.
        mPresenter.globalAppIntroduced(Message.obtain(this, "msg"));
    }

    @Override
    public ShopInforPresenter obtainPresenter() {
        return new ShopInforPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Any other what value is ignored, and a null WebBean leaves the page blank.
        switch (msg.what) {
            case 0:
                WebBean webBean = (WebBean) msg.obj;
                if (webBean != null) {
                    initWebHtml(webBean.getHtml());
                }
                break;
        }
    }

    /**
     * html must be non-null Base64, because Base64.decode throws IllegalArgumentException on
     * malformed input.
     */
    private void initWebHtml(String html) {
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        // The HTML arrives Base64-encoded, as on the other agreement screens.
        mWebView.loadDataWithBaseURL(null, new String(Base64.decode(html, Base64.DEFAULT)), "text/html", "UTF-8", null);
    }

    public void onViewClicked() {
        finish();
    }
}
