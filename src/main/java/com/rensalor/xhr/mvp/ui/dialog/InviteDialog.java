/*
 * Shows an invite code and its owner's name, then reports which button closed the dialog. The
 * constructor stores the values, and onCreate inflates the layout, binds clicks through the
 * generated binding and fills both labels. Each tap sends 0 or 1 to the caller's listener before
 * dismissing, and onStop releases the click bindings.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class InviteDialog extends Dialog {
    private String invite_code;
    private String invite_name;
    private OnClickListener listener;
    private Context context;
    private Unbinder mUnbinder;

    /**
     * Cancel and the close area both report 0, and invite reports 1. The listener is called
     * without a null check, so the constructor must be given one.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_invite, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.ll_close:
                listener.onClick(0);
                dismiss();
                break;
            case R.id.btn_invite:
                listener.onClick(1);
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClick(int index);
    }

    public InviteDialog(Activity context, OnClickListener listener, String invite_code, String invite_name) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.listener = listener;
        this.invite_code = invite_code;
        this.invite_name = invite_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite);
        mUnbinder = ButterKnife.bind(this);
        TextView inviteCode = findViewById(R.id.invite_code);
        TextView inviteName = findViewById(R.id.invite_name);
        inviteCode.setText(invite_code);
        // This is plain concatenation: a name of "abc" shows "abc的邀请码", and a null name shows
        // "null的邀请码".
        inviteName.setText(invite_name + "的邀请码");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the field afterwards means a later onStop skips unbind, which would throw if
        // called a second time.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }
}
