/*
 * Displays an agreement page whose title and Base64-encoded HTML arrive as intent extras.
 * jumpToProtocolActivity packs the extras, and initData reads them back, sets the title and
 * decodes the HTML into a WebView with JavaScript enabled. The back row closes the screen through
 * onClick, which is annotated @SingleClick(1000). Presenter messages become toasts, and
 * handleMessage acts on no codes.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.ProtocolPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ProtocolActivity extends BaseActivity<ProtocolPresenter> implements IView {
    /**
     * The extras are read back in initData under the keys title and protocol, so the keys must
     * match there, and protocol has to be Base64 text.
     */
    public static void jumpToProtocolActivity(Activity fromActivity,String title,String protocol){
        Intent intent=new Intent(fromActivity,ProtocolActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("protocol",protocol);
        fromActivity.startActivity(intent);
    }

    LinearLayout llBack;
    TextView tvTitle;
    private String title;
    private String protocol;
    WebView mWebView;

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        title=this.getIntent().getStringExtra("title");
        protocol=this.getIntent().getStringExtra("protocol");
        tvTitle.setText(title);
        initWebHtml(protocol);
    }

    private void initWebHtml(String webHtml) {
        WebSettings settings=mWebView.getSettings();

        settings.setJavaScriptEnabled(true); //支持js
        // Flag 0 is Base64.DEFAULT. The decoded bytes become a String in the platform default
        // charset and are loaded with no base URL and no history URL.
        mWebView.loadDataWithBaseURL(null, new String(Base64.decode(webHtml,0)), "text/html",  "UTF-8", null);
    }

    /**
     * Receives back-row clicks from ProtocolActivity_ViewBinding; any other id is ignored.
     */
    @SingleClick(1000)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public ProtocolPresenter obtainPresenter() {
        return new ProtocolPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        XhrToastUtil.showTextToastShort(this,message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
