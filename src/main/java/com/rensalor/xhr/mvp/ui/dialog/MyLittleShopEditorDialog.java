/*
 * Bottom menu for one goods item of the small shop. onClick dismisses first, then maps the tapped
 * view to a position and label for the listener; tv_cancel has no case, so it only closes, as does
 * a touch outside.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

/**
 * Bottom menu for one goods item of the small shop. Reports 0 for 添加标签 and 1 for 删除, then
 * closes; 取消 only closes.
 */
public class MyLittleShopEditorDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; every tap then just closes the dialog.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(int position, String text);
    }

    public MyLittleShopEditorDialog(Activity activity, OnCloseListener listener) {
        super(activity, R.style.transparentFrameWindowStyle);
        // Takes an Activity rather than a Context because ImmersionBar is set up against it here.
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_little_shop_editor);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_tag_click).setOnClickListener(this);
        findViewById(R.id.tv_delete_click).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the null check means a tap closes the menu even when no listener was
        // given.
        dismiss();
        if (listener == null) {
            return;
        }
        // Only positions 0 and 1 are ever sent; any other view id falls through with nothing
        // reported.
        switch (view.getId()) {
            case R.id.tv_tag_click:
                listener.onClick(0, "添加标签");
                break;
            case R.id.tv_delete_click:
                listener.onClick(1, "删除");
                break;
        }
    }
}
