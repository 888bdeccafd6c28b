/*
 * Shows an app-update prompt built from an UpdataAppBean, switching between a forced-update layout
 * and an optional-update layout according to the bean's update state. Button presses are reported
 * to OnUpDataListener. While the dialog is started, it listens on the simple EventBus for download
 * progress, failure events and two tagged string events, which toggle the progress bar and the
 * failure and optional-update panels. The back key is swallowed, so only the buttons' listener
 * path or dismiss calls close it.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventProgressUpdata;
import com.rensalor.xhr.event.EventUpdata;
import com.rensalor.xhr.mvp.entity.UpdataAppBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

public class UpdateAppDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnUpDataListener onSelectListener;
    private UpdataAppBean bean;
    private TextView dialog_content_tv, tv_apk_size, tv_version_name;
    private LinearLayout ll_strong_updata, ll_strong_mis, ll_soft_updata;
    private NumberProgressBar mNumberProgressBar;

    /**
     * The context is cast to Activity for ImmersionBar, so passing a non-Activity context throws
     * ClassCastException.
     */
    public UpdateAppDialog(@NonNull Context mContext, UpdataAppBean bean, OnUpDataListener onSelectListener) {
        super(mContext, R.style.EasyInputDialog);
        ImmersionBar.with((Activity) mContext, this).fullScreen(true).init();//全屏
        this.mContext = mContext;
        this.bean = bean;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_app);
        initView();
    }

    /**
     * Runs from onCreate, so bean must be non-null and getContent() must be non-null by then, or
     * replace throws.
     */
    private void initView() {
        dialog_content_tv = (TextView) findViewById(R.id.dialog_content_tv);
        TextView cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        TextView confirm_tv = (TextView) findViewById(R.id.confirm_tv);
        ll_strong_updata = (LinearLayout) findViewById(R.id.ll_strong_updata);
        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        ll_strong_updata.setOnClickListener(this);
        LinearLayout ll_updata_type = findViewById(R.id.ll_updata_type);
        mNumberProgressBar = findViewById(R.id.number_bar);
        tv_apk_size = findViewById(R.id.tv_apk_size);
        ll_strong_mis = findViewById(R.id.ll_strong_mis);
        ll_soft_updata = findViewById(R.id.ll_soft_updata);
        tv_version_name = findViewById(R.id.tv_version_name);
        tv_version_name.setText(bean.getVersion());
        // Turns the two-character sequence backslash-n in the server text into real line breaks;
        // for example the text a\nb is shown as two lines.
        dialog_content_tv.setText(bean.getContent().replace("\\n","\n"));
        tv_apk_size.setText("(" + bean.getPackageSize() + ")");
        // State "2" gets the yellow background and the forced panel, and "1" gets the white
        // background and the optional panel. Any other value, null included, changes neither, so
        // the layout's default visibility stays.
        if (TextUtils.equals(bean.getUpdateState(), "2")) {
            //强更
            ll_updata_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_updta_bg_yellow));
            ll_strong_updata.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.getUpdateState(), "1")) {
            ll_soft_updata.setVisibility(View.VISIBLE);
            //软更
            ll_updata_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_updta_bg_white));
        }
    }

    /**
     * Cancel and confirm dismiss the dialog after notifying the listener. The forced-update area
     * leaves it open, so the progress and failure events can still update it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                if (null != onSelectListener) {
                    onSelectListener.onCancelEvent();
                }
                dismiss();
                break;
            case R.id.confirm_tv:
                if (null != onSelectListener) {
                    onSelectListener.onConfirmEvent();
                }
                dismiss();
                break;
            case R.id.ll_strong_updata:
                if (null != onSelectListener) {
                    onSelectListener.onStrongEvent();
                }
                break;
        }
    }

    public interface OnUpDataListener {
        //取消
        void onCancelEvent();

        //确定
        void onConfirmEvent();

        //强制更新
        void onStrongEvent();
    }

    @Override
    public void onBackPressed() {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventProgressUpdata updata) {
        mNumberProgressBar.setProgress(updata.getPro());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventUpdata updata) {
        Timber.e(updata.getUpdataType() + "");
        if (updata.getUpdataType() == 2) {
            //强制更新服务器异常
            ll_strong_mis.setVisibility(View.VISIBLE);
            mNumberProgressBar.setVisibility(View.GONE);

        } else if (updata.getUpdataType() == 1) {
            //正常更新异常
            ll_strong_mis.setVisibility(View.GONE);
            ll_soft_updata.setVisibility(View.VISIBLE);
        }
    }

    @Subscriber(tag = "updata_strong")
    public void onStrong(String s) {
        ll_strong_mis.setVisibility(View.GONE);
        mNumberProgressBar.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "updata_common")
    public void onSoft(String s) {
        ll_strong_mis.setVisibility(View.GONE);
        ll_soft_updata.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop. Events therefore reach the dialog only while
        // it is shown, after it has been created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
