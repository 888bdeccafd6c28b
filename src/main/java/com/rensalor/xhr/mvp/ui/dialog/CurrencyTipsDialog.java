/*
 * Texts passed to the constructor are applied in onCreate. The button's handler dismisses the
 * dialog and then hands the dialog instance to the listener, if one was given.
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
 * General tip with a title, a message and one button. The button closes the dialog and reports to
 * OnCloseListener, the listener type other tip dialogs share.
 */
public class CurrencyTipsDialog extends Dialog {

    private String title;
    private String content;
    private String button;
    /**
     * Null is allowed; the button then only closes the dialog.
     */
    private OnCloseListener listener;

    /**
     * Receives the dialog that was tapped, already dismissed, so one listener can serve several
     * dialogs and tell them apart.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    public CurrencyTipsDialog(Activity activity, String title, String content, String button, OnCloseListener listener) {
        super(activity, R.style.FdbDialog);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.title = title;
        this.content = content;
        this.button = button;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_currency_tips);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvButton = findViewById(R.id.tv_button);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvButton.setText(button);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // CurrencyTipsDialog.this is needed because inside the anonymous listener a
                    // plain this is the View.OnClickListener.
                    listener.onClick(CurrencyTipsDialog.this);
                }
            }
        });
    }
}
