/*
 * Builds a bottom sheet around a plain Dialog created in the constructor. initData inflates the
 * layout, wires 删除 and 取消 through OnMultiClickListener and applies the window settings, and show
 * then displays the sheet. Both buttons dismiss the sheet; only 删除 goes on to the caller's
 * listener.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.OnMultiClickListener;

/**
 * Wrapper around a bottom sheet with 删除 and 取消. initData must run before show, or the dialog
 * has no content.
 */
public class DeleteItemDialog {

    private Activity activity;
    /**
     * Created with the activity in the constructor and reused. Calling initData again replaces its
     * content and listeners.
     */
    final Dialog dialog;

    public DeleteItemDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
    }

    /**
     * deleteListener runs on 删除 (with the tapped view), after which the dialog closes.
     */
    public void initData(final View.OnClickListener deleteListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_item, null);
        view.findViewById(R.id.tv_delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The sheet is dismissed before the caller's listener runs, and the listener gets
                // the 删除 view.
                dialog.dismiss();
                if (deleteListener != null) {
                    deleteListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Window settings are applied after setContentView, making the sheet full width at the
        // bottom and as tall as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        dialog.show();
    }
}
