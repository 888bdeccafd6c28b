/*
 * Presents an introduction page for the micro-shop and lets the user go on to apply. initData asks
 * the presenter for the page, and handleMessage receives it as what 0 with a WebBean whose Base64
 * HTML is decoded into the WebView. The confirm button asks the presenter for the current
 * application state, which comes back as what 1 and picks the next screen. No loading indicator
 * appears during either request, since showLoading and hideLoading do nothing.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ApplyForResultBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.IntroductionToWechatPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 *  小红人微商城介绍
 */

public class IntroductionToWechatActivity extends BaseActivity<IntroductionToWechatPresenter> implements IView {

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_sure_click)
    TextView tvSureClick;

    public static void jumpToIntroductionToWechatActivity(Activity context) {
        Intent intent = new Intent(context, IntroductionToWechatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_introduction_to_wechat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The page content arrives later in handleMessage; the WebView stays empty until then.
        mPresenter.xinhongrenMicro(Message.obtain(this, "msg"));
    }

    @Override
    public IntroductionToWechatPresenter obtainPresenter() {
        return new IntroductionToWechatPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                WebBean webBean= (WebBean) message.obj;
                // A null bean leaves the WebView empty.
                if (webBean!=null)
                initWebHtml(webBean.getHtml());
                break;
            case 1:
                ApplyForResultBean applyForResultBean= (ApplyForResultBean) message.obj;
                // States -1 and 3 open the application form, and 0, 1 and 2 open the result screen
                // with the state passed along. Any other value does nothing, so the user stays on
                // this screen.
                switch (applyForResultBean.getState()){
                    case -1:
                    case 3:
                        ApplyForWechatBusinessActivity.jumpToApplyForWechatBusinessActivity(this);
                        break;
                    case 0:
                    case 1:
                    case 2:
                        ApplyForWechatBusinessResultActivity.jumpToApplyForWechatBusinessResultActivity(this,applyForResultBean.getState());
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void initWebHtml(String html) {
        // JavaScript is enabled before loading so that scripts in the decoded page run.
        wvContent.getSettings().setJavaScriptEnabled(true);
        // The HTML arrives as Base64 text. new String uses the platform default charset, which on
        // Android is UTF-8, matching the encoding passed to loadDataWithBaseURL.
        wvContent.loadDataWithBaseURL(null, new String(Base64.decode(html, Base64.DEFAULT)), "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, so it runs after
        // super.onCreate, and the layout must already be set by that point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back_click, R.id.tv_sure_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_sure_click:
                // The click only starts the request; navigation happens when the state arrives in
                // handleMessage.
                mPresenter.selectXhrApplyFor(Message.obtain(this, "msg"));
                break;
        }
    }

}
