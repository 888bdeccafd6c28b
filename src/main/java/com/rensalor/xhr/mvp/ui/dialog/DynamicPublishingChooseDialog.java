/*
 * Shows a choice between two save modes, coded 0 and 1, and remembers the last choice. onCreate
 * reads the stored code under DYNAMIC_SAVE_TYPE and marks the matching row. Tapping a row writes 0
 * or 1 back, moves the mark, reports the code and a display label to the OnCloseListener, and
 * closes the dialog. The close and cancel views only dismiss. Views are bound by ButterKnife in
 * onCreate and unbound in onStop.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.utils.SPUtils;

public class DynamicPublishingChooseDialog extends Dialog {

    @BindView(R.id.tv_close_click)
    TextView tvCloseClick;
    @BindView(R.id.iv_temporary_click)
    ImageView ivTemporaryClick;
    @BindView(R.id.rl_temporary_click)
    RelativeLayout rlTemporaryClick;
    @BindView(R.id.iv_not_save_click)
    ImageView ivNotSaveClick;
    @BindView(R.id.rl_not_save_click)
    RelativeLayout rlNotSaveClick;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    private Unbinder mUnbinder;
    private int type;
    private Context context;
    private String title;
    private String content;
    private String button;
    private OnCloseListener listener;

    public DynamicPublishingChooseDialog(Activity context, OnCloseListener listener) {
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
        setContentView(R.layout.dialog_dynamic_publishing_choose);
        mUnbinder = ButterKnife.bind(this);
        // The default of 0 means that with nothing stored, the rlTemporaryClick row is marked. The
        // cast assumes SPUtils returns the stored value as an Integer.
        initType((Integer) SPUtils.getParam(SpConstant.DYNAMIC_SAVE_TYPE, 0));

    }

    /**
     * Exactly one of the two marker images is visible. A value of 0 shows ivTemporaryClick; any
     * other value, such as 1 or a stray 2, shows ivNotSaveClick.
     */
    private void initType(int type) {
        if (type == 0) {
            ivNotSaveClick.setVisibility(View.GONE);
            ivTemporaryClick.setVisibility(View.VISIBLE);
        } else {
            ivNotSaveClick.setVisibility(View.VISIBLE);
            ivTemporaryClick.setVisibility(View.GONE);
        }
    }

    /**
     * Only these five ids reach the switch. Taps on the marker images arrive here as taps on their
     * rows, through the binder.
     */
    @OnClick({R.id.tv_close_click, R.id.rl_temporary_click, R.id.rl_not_save_click, R.id.tv_cancel, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_temporary_click:
                // The preference is written before the listener runs, so the choice is kept even
                // when no listener is set. In that case the dialog stays open, because dismiss
                // sits inside the null check.
                SPUtils.setParam(SpConstant.DYNAMIC_SAVE_TYPE, 0);
                initType(0);
                if (listener != null) {
                    listener.onClick(0, "临时保存");
                    dismiss();
                }
                break;
            case R.id.rl_not_save_click:
                SPUtils.setParam(SpConstant.DYNAMIC_SAVE_TYPE, 1);
                initType(1);
                if (listener != null) {
                    listener.onClick(1, "不保存");
                    dismiss();
                }
                break;
            // These three views close the dialog without changing the stored choice or calling the
            // listener.
            case R.id.tv_close_click:
            case R.id.tv_cancel:
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unbinder.EMPTY is the no-op binder that ButterKnife returns when it has none. Skipping
        // it, and nulling the field afterwards, keeps a second onStop from calling unbind again,
        // which the binder rejects with an exception.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }

    /**
     * Receives the chosen code, 0 or 1, and its label text.
     */
    public interface OnCloseListener {
        void onClick(int type, String content);
    }
}
