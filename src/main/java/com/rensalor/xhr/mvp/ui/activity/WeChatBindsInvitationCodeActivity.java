/*
 * Lets a user enter an invitation code after WeChat sign-in and bind it to their account, or skip
 * that step. The confirm button stays grey and unclickable until the SeparatedEditText reports a
 * complete code, which is saved in inviterCode. Tapping the button sends the logged-in user's id
 * and that code to the presenter. When the presenter answers with what 0, the code is written into
 * the stored login bean. Then, as with back or skip, the main screen is opened, a login-success
 * event is posted and this screen closes.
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

import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.WeChatBindsInvitationCodePresenter;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.SeparatedEditText;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class WeChatBindsInvitationCodeActivity extends BaseActivity<WeChatBindsInvitationCodePresenter> implements IView{

    /**
     * These views are filled in by id by the matching ViewBinding class, so they are null until
     * binding has run.
     */
    LinearLayout llBackClick;
    TextView tvTitle;
    TextView llSkipClick;
    SeparatedEditText editUnderline;
    TextView tvSure;

    /**
     * Holds the last code reported complete; it is not cleared when the text changes again, but
     * the confirm button is disabled then.
     */
    private String inviterCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_we_chat_binds_invitation_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        tvSure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reads the user id from the stored login bean at tap time, so a user must be
                // stored before this screen is used.
                mPresenter.boundInvcode(Message.obtain(WeChatBindsInvitationCodeActivity.this, "msg"), String.valueOf(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()), inviterCode);
            }
        });
        // Must come after setOnClickListener, because setting a click listener makes an Android
        // view clickable again.
        tvSure.setClickable(false);
        tvSure.setBackgroundResource(R.drawable.select_shape_btn_grey);

        editUnderline.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence content) {
                // Any edit after completion returns the button to its disabled grey state until
                // the code is complete again.
                tvSure.setClickable(false);
                tvSure.setBackgroundResource(R.drawable.select_shape_btn_grey);
            }

            @Override
            public void textCompleted(CharSequence content) {
                tvSure.setClickable(true);
                tvSure.setBackgroundResource(R.drawable.select_shape_btn_pink);
                inviterCode = content.toString();
            }
        });
    }

    /**
     * 界面跳转
     */
    public static void jumpToWeChatBindsInvitationCodeActivity(Activity mContext) {
        // Started for a result with request code 1004, so the caller's onActivityResult sees that
        // code when this screen finishes.
        mContext.startActivityForResult(new Intent(mContext, WeChatBindsInvitationCodeActivity.class), 1004);
    }

    @Override
    public WeChatBindsInvitationCodePresenter obtainPresenter() {
        return new WeChatBindsInvitationCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // The login bean is read, changed and written back so that later reads of the
                // stored user see the newly bound inviter code.
                XhrLoginBean xhrLoginUserInfo = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                xhrLoginUserInfo.getUser().setInviterCode(inviterCode);
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginUserInfo);

                MainActivity.jumpMainActivity(WeChatBindsInvitationCodeActivity.this);
                editUnderline.tan();
                EventBus.getDefault().post(new EventLoginSuccess());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Back and skip both leave without binding a code but take the same path as success: main
     * screen, login-success event, finish.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
            case R.id.ll_skip_click:
                MainActivity.jumpMainActivity(WeChatBindsInvitationCodeActivity.this);
                editUnderline.tan();
                EventBus.getDefault().post(new EventLoginSuccess());
                finish();
                break;
            default:
                break;
        }
    }
}
