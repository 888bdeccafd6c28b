/*
 * Shows the account cancellation notice. On start it asks the presenter for the notice. When the
 * reply comes back as message 0, it decodes the Base64 HTML in the WebBean and loads it into the
 * web view. The back button closes the screen and the next button opens the confirmation screen;
 * both taps reach onViewClicked from the generated view binding.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.presenter.CancelAccountPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 注销账号: shows the cancellation notice; "申请注销" goes on to CancelAccountSureActivity.
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountPresenter> implements IView {

    /**
     * Filled in by the view binding, so it is package-private; it is null before binding and after
     * unbind.
     */
    WebView wvContent;

    /**
     * Starts the screen with no extras.
     */
    public static void jumpToShopInforActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CancelAccountActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class uses this id as the screen's layout, and the binding expects wv_content,
        // ll_left_click and tv_next_click in it.
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The reply arrives in handleMessage with what == 0 and a WebBean as obj.
        mPresenter.cancelAccount(Message.obtain(this, "msg"));
    }

    @Override
    public CancelAccountPresenter obtainPresenter() {
        return new CancelAccountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown on this screen while the notice is requested.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws if the message is null.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other value is ignored.
        switch (message.what) {
            case 0:
                WebBean webBean = (WebBean) message.obj;
                // A null WebBean leaves the web view empty.
                if (webBean != null) {
                    WebSettings ws = wvContent.getSettings();
                    // JavaScript is turned on before loading, so scripts inside the notice run.
                    ws.setJavaScriptEnabled(true);
                    // The HTML arrives Base64-encoded, as on the other agreement screens.
                    wvContent.loadDataWithBaseURL(null, new String(Base64.decode(webBean.getHtml(), Base64.DEFAULT)), "text/html", "UTF-8", null);
                }
                break;
        }
    }

    @SingleClick(1000)
    public void onViewClicked(View view) {
        // Only the two ids the binding wires to this method reach here; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.tv_next_click:
                CancelAccountSureActivity.jumpToCancelAccountSureActivity(this);
                break;
        }
    }
}
