/*
 * Shows a sheet of sharing actions that closes from its cancel entry or close area. The
 * constructor stores the title, content and button text. onCreate only inflates the layout and
 * binds the views, setting no text. The binding forwards taps to onViewClicked, and onStop
 * releases the binding.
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

public class PersonalCenterSharingChooseDialog extends Dialog {

    LinearLayout llClose;
    TextView tvShareClick;
    TextView tvCopyClick;
    TextView tvBlacklistClick;
    TextView tvReportClick;
    TextView tvCancelClick;

    private Context context;
    private String title;
    private String content;
    private String button;
    private OnCloseListener listener;
    private Unbinder mUnbinder;

    /**
     * The binding routes five views here, but only tv_cancel_click and ll_close match a case. Taps
     * on share, copy or blacklist fall through and leave the dialog open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_click:
                dismiss();
                break;
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    public PersonalCenterSharingChooseDialog(Activity context, String title, String content, String button) {
        super(context, R.style.FdbDialog);
        // Applies ImmersionBar styling to the dialog window with navigation-bar handling turned
        // off.
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.title=title;
        this.content=content;
        this.button=button;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_personal_center_sharing_choose);
        mUnbinder = ButterKnife.bind(this);


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the binding once; clearing the field keeps a repeated stop from calling unbind
        // again.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
    }
    public interface OnCloseListener {
         void onClick(int number);
    }

}
