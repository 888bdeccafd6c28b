/*
 * Shows a result dialog with a title text, a round avatar and a button. The constructors store the
 * title, avatar URL and callback. onCreate sets the layout and binds the view fields through
 * ButterKnife, which uses HelpCutSuccessDialog_ViewBinding. It then puts the title into tvMoney
 * and loads the avatar. onStop releases the binding, after which the view fields are null.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;

public class HelpCutSuccessDialog extends Dialog {

    private OnCloseListener listener;

    private String title;

    private String avator;

    TextView tvMoney;
    private Unbinder mUnbinder;


    /**
     * Both close views only dismiss. The button calls the callback and dismisses only when a
     * callback is set; with the two-argument constructor it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_click:
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_btn_click:
                if (listener != null) {
                    listener.onClick();
                    dismiss();
                }
                break;
        }
    }



    ImageView ivCloseClick;
    TextView tvContent;
    TextView tvBtnClick;
    LinearLayout llClose;
    ImageView iv_avator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_help_cut_success);

        // Must follow setContentView, because the binding searches the window's views.
        mUnbinder = ButterKnife.bind(this);

        // The title goes into tvMoney; tvContent is bound but not set here.
        tvMoney.setText(title);


        // avator is null when the two-argument constructor was used, and it is passed on as it is.
        GlideUtils.headRound(getContext(), avator, iv_avator);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }

        // Clearing mUnbinder makes a later onStop skip unbind, which would otherwise throw because
        // the binding is already cleared.
        mUnbinder = null;
    }

    public HelpCutSuccessDialog(Activity activity, String avator, String title, OnCloseListener listener) {
        super(activity, R.style.FdbDialog);
        ImmersionBar.with(activity, this)
                .navigationBarEnable(false)
                .init();
        this.listener = listener;
        this.avator = avator;
        this.title = title;
    }

    /**
     * Leaves the callback and the avatar URL null.
     */
    public HelpCutSuccessDialog(Activity activity, String title) {
        super(activity, R.style.FdbDialog);
        ImmersionBar.with(activity, this)
                .navigationBarEnable(false)
                .init();
        this.title = title;
    }


    public interface OnCloseListener {
        void onClick();
    }
}
