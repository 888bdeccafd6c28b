/*
 * Offers camera, picture and button entries plus a close area, and each of them only dismisses the
 * dialog. The constructor stores the title, content and button text. onCreate inflates the layout
 * and binds views without setting any text. The binding forwards all four taps to onViewClicked,
 * and onStop releases the binding.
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

public class PicturesChooseDialog extends Dialog {

    LinearLayout llClose;
    TextView tvCameraClick;
    TextView tvPicture;
    TextView tvButton;

    private Context context;
    private String title;
    private String content;
    private String button;
    private CurrencyTipsDialog.OnCloseListener listener;
    private Unbinder mUnbinder;

    /**
     * All four routed ids dismiss, and nothing reports which one was tapped, so a caller cannot
     * tell the choices apart through this class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera_click:
                dismiss();
                break;
            case R.id.tv_picture:
             dismiss();
                break;
            case R.id.tv_button:
                dismiss();
                break;
            case R.id.ll_close:
                dismiss();
                break;

        }
    }

    public PicturesChooseDialog(Activity context, String title, String content, String button) {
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
        setContentView(R.layout.dialog_pictures_choose);
        mUnbinder = ButterKnife.bind(this);


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the binding once; clearing mUnbinder prevents a second unbind on a later stop.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
    }

    public interface OnCloseListener {
         void onClick(int number);
    }
}
