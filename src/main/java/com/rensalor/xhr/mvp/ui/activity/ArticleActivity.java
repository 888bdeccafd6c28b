/*
 * Displays one article. Its id and kind come from the launching Intent, and the presenter fetches
 * it. handleMessage then puts the title in the header and the decoded content into the WebView.
 * Type 0 uses the article request and any other value the global article request.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.ArticlePresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ArticleActivity extends BaseActivity<ArticlePresenter> implements IView {

    LinearLayout llBackClick;
    TextView tvTitle;
    WebView webView;
    /**
     * 0为文章 1为全局文章
     */
    private int type;
    private String id;

    public static void jumpToArticleActivity(Activity activity, int type, String id) {
        Intent intent = new Intent(activity, ArticleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_article;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        // A missing type extra counts as 0; the id is passed on as given, possibly null.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        if (type == 0) {
            mPresenter.articleDetailForApp(Message.obtain(this, "msg"),id);
        } else {
            mPresenter.globalArticleDetailForApp(Message.obtain(this, "msg"),id);
        }
    }

    @Override
    public ArticlePresenter obtainPresenter() {
        return new ArticlePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what == 0 is acted on, and a null bean leaves the page empty.
        if (message.what == 0) {
            ProtocolBean bean = (ProtocolBean) message.obj;
            if (bean != null) {
                tvTitle.setText(bean.getTitle());
                initWebHtml(bean.getContent());
            }
        }
    }

    private void initWebHtml(String contentHtml) {
        // JavaScript is enabled before the load so scripts in the article content run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The content arrives Base64-encoded. It is decoded to bytes and made a string with the
        // platform default charset, then loaded as UTF-8 HTML with no base URL. Input that is not
        // valid Base64 makes decode throw.
        webView.loadDataWithBaseURL(null, new String(Base64.decode(contentHtml, Base64.DEFAULT)), "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Closes the page; unlike the other click handlers shown, it takes no view.
     */
    public void onViewClicked() {
        finish();
    }
}
