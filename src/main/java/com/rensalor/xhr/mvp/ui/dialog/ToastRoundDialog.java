/*
 * Shows a tip in a Dialog styled with FdbDialog, using the same dialog_success layout as
 * SuccessDialog. It closes itself 2000 ms after creation and calls no callback. Only tvTips is
 * bound, so no tap handler is attached here.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class ToastRoundDialog extends Dialog {
    private Context context;
    private String tips;
    private Unbinder mUnbinder;
    TextView tvTips;


    public ToastRoundDialog(Activity context, String tips) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success);
        mUnbinder = ButterKnife.bind(this);
        tvTips.setText(tips);
        // Posted once per creation and never cancelled; an exception from dismiss is printed and
        // dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same release rule as SuccessDialog: unbind once, skip EMPTY, then clear the field.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
