/*
 * Confirmation dialog that carries a caller-chosen position through to its callback. The
 * constructor stores the position with the texts, and onCreate fills the title and message and
 * wires both buttons to onClick. Only the confirm branch calls OnCloseListener.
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
 * Confirmation before deleting. Confirm reports the position given to the constructor and
 * closes; cancel only closes.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {

    /**
     * Handed back unchanged on confirm; the dialog does no other work with it.
     */
    private int position;
    private String title;
    private String content;
    private OnCloseListener listener;

    /**
     * Only confirm calls this; cancel and a back press never do.
     */
    public interface OnCloseListener {
        void onClick(int position);
    }

    public DeleteDialog(Activity activity, int position, String title, String content, OnCloseListener listener) {
        super(activity, R.style.FdbDialog);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.position = position;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismissed first: some callers finish their screen in the callback.
                dismiss();
                // A null listener makes confirm behave like cancel.
                if (listener != null) {
                    listener.onClick(position);
                }
                break;
        }
    }
}
