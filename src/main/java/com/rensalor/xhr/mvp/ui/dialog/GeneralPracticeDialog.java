/*
 * Shows a payment prompt with an amount and a pay button. The constructor stores the amount text
 * and callback, and onCreate inflates the layout and wires the views through initView. This class
 * is the click handler for the two close views and the pay view. Both close views only dismiss.
 * The pay view calls the callback with this dialog and then dismisses, even when no callback was
 * given.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class GeneralPracticeDialog extends Dialog implements View.OnClickListener {

    private LinearLayout llClose;
    private String money;
    private ImageView iv_close;
    private OnPayListener listener;
    private TextView tv_money;
    private TextView tv_payment;

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * money is shown exactly as passed, with no number formatting.
     */
    public GeneralPracticeDialog(Activity activity, String money, OnPayListener
            listener) {
        super(activity, R.style.FdbDialog);
        // Configures ImmersionBar for this dialog within the activity, with the navigation bar
        // option off, before the dialog is created.
        ImmersionBar.with(activity, this)
                .navigationBarEnable(false)
                .init();
        this.money = money;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_general_practice);
        initView();

    }

    private void initView(){
        llClose = findViewById(R.id.ll_close);
        iv_close = findViewById(R.id.iv_close);
        tv_money = findViewById(R.id.tv_money);
        tv_payment = findViewById(R.id.tv_payment);

        // Plain string concatenation, so a null money shows as "¥null".
        tv_money.setText("¥" + money);

        llClose.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_payment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_payment:
                // The callback runs before dismiss, so it receives the dialog while it is still
                // showing.
                if (listener != null) {
                    listener.onClick(this);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for the pay view; it receives the dialog whose pay view was clicked.
     */
    public interface OnPayListener {
        void onClick(Dialog dialog);
    }
}
