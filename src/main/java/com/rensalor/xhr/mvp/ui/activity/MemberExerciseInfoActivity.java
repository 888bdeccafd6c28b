/*
 * Shows the detail page of one member exercise as HTML in a WebView. The launcher puts the
 * exercise id into the intent. initData reads that id, configures the WebView and asks the
 * presenter for the exercise. When a message with what 0 arrives, its content is Base64-decoded
 * and rendered. A WebViewClient is then installed that turns links containing the in-app prefix
 * into page jumps and loads every other link in the same WebView. Tapping the back area goes back,
 * and tapping the skip area finishes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.presenter.MemberExerciseInfoActivityPresenter;
import com.rensalor.xhr.utils.PageJumpsUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MemberExerciseInfoActivity extends BaseActivity<MemberExerciseInfoActivityPresenter> implements IView {

    WebView wbView;
    LinearLayout llBackClick;

    private String exercseId;

    public static void jumpToShopInforActivity(Activity activity, String exercseId){

        Intent intent = new Intent(activity, MemberExerciseInfoActivity.class);

        intent.putExtra("exercseId", exercseId);

        activity.startActivity(intent);
    }

    @Override
    public MemberExerciseInfoActivityPresenter obtainPresenter() {
        return new MemberExerciseInfoActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(final Bundle savedInstanceState) {

        return R.layout.activity_member_exercise_info; //返回需要绑定的布局
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
       // getExtras() is null when the activity starts without extras, and this line then throws.
       // Any launch must therefore supply the id, as jumpToShopInforActivity does.
       exercseId = getIntent().getExtras().getString("exercseId");
        wbView.getSettings().setJavaScriptEnabled(true);
        wbView.getSettings().setSupportZoom(true);
        wbView.getSettings().setBuiltInZoomControls(true);
        wbView.getSettings().setUseWideViewPort(true);
        wbView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wbView.getSettings().setLoadWithOverviewMode(true);

        mPresenter.ExerciseInfo(Message.obtain(this,"msg"),exercseId);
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
                MemberExerciseBean memberExerciseBean = (MemberExerciseBean) message.obj;
                String html = memberExerciseBean.getContent();

                // The content field holds Base64 text. The decoded bytes become a String in the
                // platform default charset, and that string is then loaded as UTF-8 HTML with no
                // base URL.
                String info = new String(Base64.decode(html,Base64.DEFAULT));
                wbView.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
                // The client is installed after the content is loaded, and it is installed again
                // on every what-0 message.
                wbView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 站内跳转链接，参数以 & 分隔
                        if(url.contains("https://xhr/")){
                            String backUrl = url.replace("https://xhr/","");
                            String[] backUrlArr = backUrl.split("&");
                            if(backUrlArr==null||backUrlArr.length==0)
                                return true;
                            String[] jumpArr = backUrlArr[0].split("=");
                            // If the first parameter has no =, the method returns here without any
                            // jump, but the WebView is still kept from loading the link.
                            if (jumpArr==null||jumpArr.length<2)
                                return true;
                            if(backUrlArr.length==1) {
                                PageJumpsUtils.getinstance().jumpToPage(MemberExerciseInfoActivity.this,
                                        jumpArr[1], "");
                            }else {
                                String[] nextArr = backUrlArr[1].split("=");
                               // If the second parameter has no value, the second argument falls
                               // back to an empty string, as if there were only one parameter.
                               if (nextArr==null||nextArr.length<2){
                                   PageJumpsUtils.getinstance().jumpToPage(MemberExerciseInfoActivity.this,
                                           jumpArr[1],"");
                               }else {
                                   PageJumpsUtils.getinstance().jumpToPage(MemberExerciseInfoActivity.this,
                                           jumpArr[1],nextArr[1]);
                               }

                            }
                            return true;
                        }
                        else {
                            // 其他链接在当前 WebView 中加载
                            view.loadUrl(url);
                            // The URL was already loaded explicitly above, so returning true keeps
                            // the WebView from handling the same navigation again.
                            return true;
                        }

                    }
                    }
                );


                break;

        }
    }

    /**
     * 返回
     */
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 点击事件
     */
    public void onViewClicked(View view) {
        // Only the skip area has a case here. The back area also arrives here from its binding but
        // matches no case, so for it only onViewClicked() acts.
        switch (view.getId()) {
            case R.id.ll_skip_click:
                //跳过
                finish();
                break;
        }
    }
}
