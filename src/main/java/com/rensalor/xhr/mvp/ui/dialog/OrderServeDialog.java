/*
 * Bottom sheet for choosing an after-sale type. The listener is set through setListener, not the
 * constructor, and is read at tap time, so it can be set after show. onClick closes first and then
 * reports 0 or 1, while cancel only closes.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rensalor.xhr.R;

/**
 * 售后类型选择弹框: reports the after-sale type OrderRefundActivity takes (0 refund, 1 exchange),
 * then closes.
 */
public class OrderServeDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setListener runs; a tap then only closes the dialog.
     */
    private OnChangeListener mListener;

    public interface OnChangeListener {
        void onChange(int workType);
    }

    /**
     * Unlike the other menus, this one takes any Context and sets up no ImmersionBar.
     */
    public OrderServeDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
    }

    public void setListener(OnChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_serve);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_refund_click).setOnClickListener(this);
        findViewById(R.id.tv_exchange_click).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (mListener == null) {
            return;
        }
        // tv_cancel has no case here, so only the dismiss above applies to it.
        switch (view.getId()) {
            case R.id.tv_refund_click:
                mListener.onChange(0);
                break;
            case R.id.tv_exchange_click:
                mListener.onChange(1);
                break;
        }
    }
}
