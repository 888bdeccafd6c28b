/*
 * Shows a privacy policy that is requested through the presenter and rendered in a WebView.
 * initData asks PrivacyPolicyPresenter for the policy, passing a Message that targets this view.
 * When a Message with what 0 reaches handleMessage, its ProtocolBean's HTML is Base64-decoded and
 * loaded into the page. The back row closes the screen through onViewClicked. Its two views and
 * the click are wired by PrivacyPolicyActivity_ViewBinding when onCreate calls ButterKnife.bind.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.PrivacyPolicyPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PrivacyPolicyActivity extends BaseActivity<PrivacyPolicyPresenter> implements IView {


    LinearLayout llBackClick;
    WebView webView;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void jumpToPrivacyPolicyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain ll_back_click and web_view, because the binding looks both up as
        // required views.
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The result is not returned here; it arrives later as a Message handled in handleMessage.
        mPresenter.privacyPolicy(Message.obtain(this, "msg"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills llBackClick and webView and routes taps on the back row to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public PrivacyPolicyPresenter obtainPresenter() {
        // Builds the presenter from the application component found through this context.
        return new PrivacyPolicyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and any other code is ignored.
        switch (message.what) {
            case 0:
                ProtocolBean protocolBean = (ProtocolBean) message.obj;
                // If the payload is null, the WebView is left as it is.
                if (protocolBean != null) {
                    initWebHtml(protocolBean.getHtml());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将 Base64 编码的 HTML 解码后显示在 WebView 中
     */
    private void initWebHtml(String htmlData) {

        // Scripts are enabled before loading, so scripts in the decoded page can run.
        webView.getSettings().setJavaScriptEnabled(true);

        // The text is decoded with Base64.DEFAULT and turned into a String with the platform
        // charset; malformed Base64 makes Base64.decode throw IllegalArgumentException.
        webView.loadDataWithBaseURL(null, new String(Base64.decode(htmlData, Base64.DEFAULT)), "text/html", "UTF-8", null);

    }

    /**
     * Bound to the back row's click by the view binding.
     */
    public void onViewClicked() {
        finish();
    }


}
