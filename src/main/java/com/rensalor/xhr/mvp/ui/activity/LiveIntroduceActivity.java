/*
 * Shows a live-streaming introduction image fetched through the presenter, with a button that
 * leads on to the live list. initData requests the data through devLive, passing a Message that
 * targets this view. The reply arrives in handleMessage, where what 0 carries a list. The image
 * URL of the first entry is loaded into a LargeImageView. Back closes the screen. The confirm
 * button opens LiveListActivity without closing this one.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.DevLiveBean;
import com.rensalor.xhr.mvp.presenter.LiveIntroducePresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.LargeImageView;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/*
 * ***********************************************************************************
 * *****直播简介
 * ***********************************************************************************
 */

public class LiveIntroduceActivity extends BaseActivity<LiveIntroducePresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.wv_content)
    LargeImageView wvContent;
    @BindView(R.id.tv_sure_click)
    TextView tvSureClick;
    /*
     * ***********************************************************************************
     * ********************************      实例化静态方法          *********************
     * ***********************************************************************************
     */
    public static void jumpToLiveIntroduceActivity(Activity context) {
        // Plain start with no extras; the screen needs no input from the caller.
        Intent intent = new Intent(context, LiveIntroduceActivity.class);
        context.startActivity(intent);
    }

    /*
     * ***********************************************************************************
     * ********************************      设置界面      *********************************
     * ***********************************************************************************
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_introduce;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Nothing is shown until the presenter answers through handleMessage.
        mPresenter.devLive(Message.obtain(this,"msg"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public LiveIntroducePresenter obtainPresenter() {
        return new LiveIntroducePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // obj is cast to List<DevLiveBean>. Because of erasure, a payload of a different
                // element type only fails once an element is read.
                List<DevLiveBean> devLiveBeans= (List<DevLiveBean>) message.obj;
                // A null or empty list leaves the image view blank. When several entries arrive,
                // only the first is used.
                if (devLiveBeans!=null && !devLiveBeans.isEmpty()) {
                    String url = devLiveBeans.get(0).getImgUrl();
                    // Passes the view's width at the moment of the call, which is 0 if the view
                    // has not yet been laid out.
                    GlideUtils.cornerSelfAdaption(this, url, wvContent, wvContent.getWidth(), 10);
                }
                break;
            default:
                break;
        }
    }

    /*
     * ***********************************************************************************
     * ********************************      功能控制       *********************
     * ***********************************************************************************
     */

    @OnClick({R.id.ll_back_click, R.id.tv_sure_click})
    public void onViewClicked(View view) {
        // Dispatches by view id for the two views registered in @OnClick.
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_sure_click:
                LiveListActivity.jumpToLiveListActivity(this);
                break;
            default:
                break;
        }
    }
}
