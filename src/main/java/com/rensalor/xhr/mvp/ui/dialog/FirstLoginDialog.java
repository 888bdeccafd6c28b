/*
 * Shows a code string passed in by the caller and closes when either close view is tapped. The
 * code is placed into txtCode in onCreate, right after binding, and the bindings are released in
 * onStop.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class FirstLoginDialog extends Dialog {

    private boolean isShow = true;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    private Unbinder mUnbinder;
    private Context context;
    private String code;

    public FirstLoginDialog(Activity context, String code) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_login);
        mUnbinder = ButterKnife.bind(this);
        // This must come after ButterKnife.bind, since txtCode is null until then. A null code
        // leaves the text empty.
        txtCode.setText(code);
    }

    @OnClick({R.id.iv_close, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Skips the no-op EMPTY binder and nulls the field, so a second onStop cannot unbind twice
        // and throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }
}
