/*
 * Shows a clause either as HTML in a WebView or as a video in a NiceVideoPlayer, depending on the
 * server reply. The launching intent supplies type and id. initData configures the WebView, then
 * requests the clause with videoClause when type is 0 and globalVideoClause otherwise. The reply
 * arrives in handleMessage under what 0, and the bean's own type chooses the HTML or video branch.
 * The back control, the system back action and onStop each release the player through
 * NiceVideoPlayerManager.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lk.playvideolibrary2.NiceVideoPlayer;
import com.lk.playvideolibrary2.NiceVideoPlayerManager;
import com.lk.playvideolibrary2.TxVideoPlayerController;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.VideoClausePresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class VideoClauseActivity extends BaseActivity<VideoClausePresenter> implements IView {

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;

    /**
     * Read from the intent with a default of 0, so a caller that omits it gets the videoClause
     * request.
     */
    private int type;
    private String id;


    /**
     * type picks the presenter request, and id is passed to that request unchanged.
     */
    public static void jumpToVideoClauseActivity(Activity activity, int type, String id) {
        Intent intent = new Intent(activity, VideoClauseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_clause;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        type = getIntent().getIntExtra("type", 0);
        // mVideoPlayer is an alias for the bound player. handleMessage sets the controller and the
        // source through this alias, so it must be assigned before any reply arrives.
        mVideoPlayer = niceVideoPlayer;
        id = getIntent().getStringExtra("id");
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        setting.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        // A wide viewport with overview mode fits wide pages to the screen, and the single-column
        // layout reflows text.
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        if(type==0){
            mPresenter.videoClause(Message.obtain(this, "msg"), id);
        }else{
            mPresenter.globalVideoClause(Message.obtain(this, "msg"), id);
        }
    }

    @Override
    public VideoClausePresenter obtainPresenter() {
        return new VideoClausePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理接收到的数据
     *
     * @param message
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ProtocolBean protocolBean = (ProtocolBean) message.obj;
                // A null bean leaves the screen unchanged, including the title.
                if (protocolBean != null) {
                    tvTitle.setText(protocolBean.getTitle());
                    // Bean type 0 means Base64 HTML content. Any other value is treated as a video
                    // with a cover image and a URL.
                    if (protocolBean.getType() == 0) {
                        initWebHtml(protocolBean.getContent());
                    } else {
                        niceVideoPlayer.setVisibility(View.VISIBLE);
                        // Each reply creates a new controller and replaces the one in mController.
                        // The cover loads with 9 dp corners before setUp gives the video URL to
                        // the player.
                        mController = new TxVideoPlayerController(this);
                        mController.setVisible(View.GONE);
                        mController.setVisibleLength(false);
                        mVideoPlayer.setController(mController);
                        mController.setTitle(protocolBean.getTitle() + " ");
                        mController.isShowFullScreen(true);
                        GlideUtils.cornerWith34(this, protocolBean.getCover(), mController.imageView(), XhrCommonUtils.dip2px(9));
                        mVideoPlayer.setUp(protocolBean.getVideo(), null);
                    }
                }
                break;
        }
    }

    private void initWebHtml(String content) {
        WebSettings setting = webView.getSettings();
        webView.setVisibility(View.VISIBLE);
        niceVideoPlayer.setVisibility(View.GONE);
        setting.setJavaScriptEnabled(true);
        // The content arrives Base64-encoded, so it is decoded to bytes and turned into a String
        // before loading.
        byte[] binaryData = Base64.decode(content, Base64.DEFAULT);//解码
        // With a null base URL, the WebView loads the page as about:blank.
        webView.loadDataWithBaseURL(null, new String(binaryData), "text/html", "UTF-8", null); // 设置为utf-8
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * Null until the video branch of handleMessage creates it.
     */
    public  TxVideoPlayerController mController;
    public NiceVideoPlayer mVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back_click)
    public void onViewClicked() {
        // finish alone does not stop playback, so the player is released here. onStop releases it
        // again once the screen is hidden.
        finish();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();

    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
