/*
 * A dialog with one text field that passes non-empty input to a caller-supplied listener and then
 * closes. onCreate sets the layout and binds etContent plus the click routing for the confirm
 * button and close row. onViewClicked validates and forwards the input, and onStop releases the
 * bindings.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.common.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class ReturnSnDialog extends Dialog {
    private Context mContext;
    private Unbinder mUnbinder;

    EditText etContent;


    /**
     * Optional; when it is null, a confirmed entry is dropped, but the dialog still closes.
     */
    private OnControlListener mListener;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            // Empty input shows the field's hint as a toast and returns before dismiss, so the
            // dialog stays open. Any text of length 1 or more goes to the listener and then closes
            // the dialog.
            case R.id.tv_button:
                if (etContent.getText().toString().length() == 0) {
                    ToastUtil.showToast(mContext, etContent.getHint().toString());
                    return;
                }
                if (mListener != null)
                    mListener.onConfirmClick(etContent.getText().toString());
                dismiss();
                break;
        }
    }


    public ReturnSnDialog(Activity activity, OnControlListener listener) {
        super(activity, R.style.FdbDialog);
        // Styles this dialog's window through ImmersionBar, with navigation bar handling turned
        // off.
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        mContext = activity;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_sn);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // ids.
        mUnbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only a real binding, and nulls the field so a repeated onStop does not unbind
        // twice and throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;

    }


    public interface OnCloseListener {
        void onClick(int position);
    }


    /**
     * Receives the text from etContent exactly as typed, checked only for being non-empty.
     */
    public interface OnControlListener {
        void onConfirmClick(String content);
    }
}
