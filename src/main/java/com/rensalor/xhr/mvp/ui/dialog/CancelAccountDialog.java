/*
 * Confirmation dialog that shows a caller-supplied title and message and reports its stored
 * position to OnCloseListener when confirmed. onCreate sets the layout, binds the views through
 * ButterKnife and fills in the two texts. The back key does nothing, so the back and confirm
 * buttons are what close it.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class CancelAccountDialog extends Dialog {
    private Context context;
    private String title;
    private String content;
    TextView tvTitle;
    TextView tvContent;
    TextView tvBack;
    TextView tvSure;
    LinearLayout llView;

    /**
     * Passed back unchanged to listener.onClick when the user confirms.
     */
    private int postion;

    private Unbinder mUnbinder;

    public interface OnCloseListener {
        void onClick(int heafCode);
    }

    private OnCloseListener listener;

    public CancelAccountDialog(Activity context,int postion, String title, String content,OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context,this).navigationBarEnable(false).init();
        this.context = context;
        this.postion = postion;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_account_item);
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText(title);
        tvContent.setText(content);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the unbinder after the first stop keeps a later onStop from calling unbind() a
        // second time, which would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }

    @Override
    public void onBackPressed() {

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                dismiss();
                break;
            // The listener runs before dismiss(), so it sees the dialog still showing; a null
            // listener just closes it.
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onClick(postion);
                }
                dismiss();
                break;
        }
    }
}
