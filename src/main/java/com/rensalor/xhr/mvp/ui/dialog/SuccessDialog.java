/*
 * Shows a tip message in a Dialog styled with FdbDialog, which closes itself 1500 ms after
 * creation. Before closing, it calls the optional close listener with an empty string. Views are
 * bound in onCreate through ButterKnife; that binding also routes taps on llClose to
 * onViewClicked, and onStop releases it.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class SuccessDialog extends Dialog {
    private Context context;
    private String tips;
    private Unbinder mUnbinder;
    OnOnCallbackListenerListener onOnCallbackListenerListener;
    LinearLayout llClose;
    TextView tvTips;

    /**
     * Manual close from llClose; unlike the timed close, it does not call the close listener.
     */
    public void onViewClicked() {
        dismiss();
    }


    public interface OnOnCallbackListenerListener {
        void onCloseListener(String back);
    }

    public SuccessDialog(Activity context, String tips) {
        super(context, R.style.FdbDialog);
        // Configures ImmersionBar for this dialog, with the navigation bar option off, before any
        // content is set.
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.tips = tips;
    }

    public SuccessDialog(Activity context, String tips, OnOnCallbackListenerListener onOnCallbackListenerListener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.onOnCallbackListenerListener = onOnCallbackListenerListener;
        this.context = context;
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success);
        mUnbinder = ButterKnife.bind(this);
        tvTips.setText(tips);
        // The posted task is not cancelled when the dialog closes earlier, so the listener still
        // fires at 1500 ms. Any exception from the listener or from dismiss is printed and
        // dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (onOnCallbackListenerListener != null) {
                        onOnCallbackListenerListener.onCloseListener("");
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds at most once and skips ButterKnife's EMPTY placeholder. Clearing the field
        // afterwards makes a second onStop do nothing.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
