/*
 * Share dialog that turns each tapped platform row into a SHARE_MEDIA value plus a title string
 * and hands both to the caller's OnCloseListener. The constructors set immersion-bar options and
 * two flags. onCreate sets the layout, lets ButterKnife fill the view fields and click wiring
 * through BargainShareAPPDialog_ViewBinding, and then shows or hides the save row. isBack gates
 * both the back key and the close and cancel taps, so when it is false the user cannot close the
 * dialog this way and the caller has to dismiss it.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BargainShareAPPDialog extends Dialog {

    private Unbinder mUnbinder;

    private OnCloseListener listener;
    /**
     * Defaults to true, so only the three- and four-argument constructors can hide the save row.
     */
    private boolean isShowSave=true;
    private boolean isBack=true;

    LinearLayout ll_save;
    TextView tvTitle;
    TextView tvWechat;
    TextView wechatMoments;
    TextView tvQq;
    TextView tvWeibo;
    TextView tvCancel;
    LinearLayout llClose;
    TextView tvSave;

    public interface OnCloseListener {
        void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA type, String title);
    }
    public BargainShareAPPDialog(Activity context, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context,this).navigationBarEnable(false).init();
        this.listener = listener;
    }
    public BargainShareAPPDialog(Activity context, OnCloseListener listener,boolean isShowSave) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context,this).navigationBarEnable(false).init();
        this.listener = listener;
        this.isShowSave = isShowSave;
    }
    public BargainShareAPPDialog(Activity context, OnCloseListener listener,boolean isShowSave,boolean isBack) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context,this).navigationBarEnable(false).init();
        this.listener = listener;
        this.isBack = isBack;
        this.isShowSave = isShowSave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bargain_share_app);
        // ll_save is read just below, so binding must come first or the field would still be null.
        mUnbinder = ButterKnife.bind(this);
        if(isShowSave){
            ll_save.setVisibility(View.VISIBLE);
        }else {
            ll_save.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unbind() throws once bindings are cleared, so the reference is nulled after the first
        // stop to keep a later onStop from unbinding twice.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }

    @Override
    public void onBackPressed() {
        if(isBack){
            super.onBackPressed();
        }
    }


    /**
     * Called by the binding's click listeners. The listener receives this dialog so it can dismiss
     * it itself, because the share branches leave it open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                Log.d("xxx", "tv_wechat");
                if (listener != null) {
                    listener.onClick(this, SHARE_MEDIA.WEIXIN, "微信");
                }
                break;
            case R.id.wechat_moments:
                if (listener != null) {
                    listener.onClick(this, SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈");
                }
                break;
            case R.id.tv_qq:
                if (listener != null) {
                    listener.onClick(this, SHARE_MEDIA.QQ, "QQ");
                }
                break;
            case R.id.tv_weibo:
                if (listener != null) {
                    listener.onClick(this, SHARE_MEDIA.SINA, "微博");
                }
                break;
            case R.id.tv_save:
                if (listener != null) {
                    listener.onClick(this, SHARE_MEDIA.SINA, "保存链接");
                }
                break;
            case R.id.ll_close:
            case R.id.tv_cancel:
                if(isBack){
                    Log.d("xxx", "tv_cancel");
                    dismiss();
                }
                break;

        }
    }
}
