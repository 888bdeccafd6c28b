/*
 * Congratulates the user on the points they earned. The constructor keeps the amount text,
 * onCreate inflates the layout, binds the title and close icon and writes the message, and tapping
 * the close icon dismisses the dialog.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class MarkSuccessDialog extends Dialog {
    private String title;
    private Context context;
    private Unbinder mUnbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public MarkSuccessDialog(Activity context, String title) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mark_success);
        mUnbinder = ButterKnife.bind(this);
        // tvTitle is filled only by the bind call above, so this line must come after it. A title
        // of "10" gives "恭喜获得10积分".
        tvTitle.setText("恭喜获得" + title + "积分");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbind also nulls tvTitle and iv_close. The field is cleared so that a second stop does
        // not unbind twice.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }
}
