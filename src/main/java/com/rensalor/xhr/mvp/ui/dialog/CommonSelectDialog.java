/*
 * Two-button confirm dialog whose texts are fixed in the constructor and written into the layout
 * in onCreate. Clicks go through onClick. Without a listener either button closes the dialog. With
 * a listener the matching callback receives this dialog, and the dialog stays open until the
 * callback dismisses it.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

/**
 * Question with a cancel and a confirm button. With a listener the buttons only report to it (the
 * callers dismiss); without one either button just closes the dialog.
 */
public class CommonSelectDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private String cancelText;
    private String sureText;
    private OnButtonListener listener;

    /**
     * Both callbacks receive the dialog itself, so the caller decides when to dismiss it.
     */
    public interface OnButtonListener {
        void onSureClick(CommonSelectDialog dialog);

        void onCancelClick(CommonSelectDialog dialog);
    }

    public CommonSelectDialog(Activity activity, String title, String content, String cancelText, String sureText) {
        super(activity, R.style.FdbDialog);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
    }

    public CommonSelectDialog(Activity activity, String title, String content, String cancelText, String sureText, OnButtonListener listener) {
        this(activity, title, content, cancelText, sureText);
        this.listener = listener;
    }

    /**
     * The listener is read at click time, so setting or replacing it after show still takes
     * effect. Passing null returns the buttons to plain close-on-click.
     */
    public void setClickListener(OnButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_select);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvTitle.setText(title);
        tvContent.setText(content);
        // Each text set here replaces whatever the layout holds.
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            dismiss();
            return;
        }
        // Each button reports only to its own callback; nothing here dismisses the dialog when a
        // listener is present.
        switch (view.getId()) {
            case R.id.tv_cancel:
                listener.onCancelClick(this);
                break;
            case R.id.tv_sure:
                listener.onSureClick(this);
                break;
        }
    }
}
