/*
 * Offers a single report action along with cancel and close options. Tapping the report row calls
 * the listener's no-argument onClick and then dismisses; cancel and close only dismiss. Views are
 * bound in onCreate and unbound in onStop.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class DynamicReportDialog extends Dialog {

    @BindView(R.id.rl_report_click)
    RelativeLayout rlReportClick;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    private Unbinder mUnbinder;
    private Context context;
    private String title;
    private String content;
    private String button;
    private OnCloseListener listener;

    public DynamicReportDialog(Activity context, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.title = title;
        this.content = content;
        this.button = button;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_report);
        mUnbinder = ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_report_click, R.id.tv_cancel, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_report_click:
                // With no listener, a report tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onClick();
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Skipping the no-op EMPTY binder and nulling the field afterwards prevents a second
        // unbind, which would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }

    /**
     * onClick takes no arguments, so the caller supplies any context about what is being reported.
     */
    public interface OnCloseListener {
        void onClick();
    }
}
