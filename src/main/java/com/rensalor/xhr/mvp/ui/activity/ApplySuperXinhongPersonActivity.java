/*
 * Presents an introduction page and a submit button for an application. initData asks the
 * presenter for the page. Reply 0 carries a WebBean whose Base64-encoded HTML is decoded and
 * loaded into the WebView, and reply 1 carries text that is shown as a toast. The submit button
 * sends the application request through the presenter, and the back button closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.ApplySuperXinhongPersonPresenter;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 个人申请超级身份界面
 */
public class ApplySuperXinhongPersonActivity extends BaseActivity<ApplySuperXinhongPersonPresenter> implements IView {

    /**
     * Views are bound by id; wvContent shows the decoded introduction page.
     */
    LinearLayout llBackClick;
    WebView wvContent;
    TextView tvSubmission;

    /**
     * 跳转至个人申请超级身份界面
     *
     * @param activity
     */
    public static void jumpToApplySuperXinhongPersonActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplySuperXinhongPersonActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Requests the introduction page, whose content arrives in handleMessage as what 0.
        mPresenter.appIntroduced(Message.obtain(this, "msg"));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_apply_super_xinhong_person;
    }

    @Override
    public ApplySuperXinhongPersonPresenter obtainPresenter() {
        return new ApplySuperXinhongPersonPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // A null bean leaves the WebView blank instead of failing.
                if (webBean != null) {
                    // The HTML arrives Base64-encoded and is decoded before loading. With a null
                    // base URL, relative links in the page have no site to resolve against.
                    wvContent.loadDataWithBaseURL(null, Base64Util.decode(webBean.getHtml()), "text/html", "UTF-8", null);
                }
                break;
            case 1 :
                // Any object works here, since only its toString text is shown.
                XhrToastUtil.showTextToastShort(this, message.obj.toString());
                break;
        }
    }

    /**
     * SingleClick(800) lets through at most one click per 800 ms, so a quick double tap on submit
     * sends one request.
     */
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_submission:
                mPresenter.applyXhrSpecial(Message.obtain(this, "msg"));
                break;
        }
    }
}
