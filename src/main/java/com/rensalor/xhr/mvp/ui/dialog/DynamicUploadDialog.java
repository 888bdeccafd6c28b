/*
 * Wraps a plain Dialog as a bottom menu with two choices and a cancel entry. The constructor only
 * creates the Dialog. initData must be called before show, because it inflates the layout, wires
 * the clicks, and sets the window's size, offset and animation. Each choice runs its own callback
 * and then dismisses.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.OnMultiClickListener;

public class DynamicUploadDialog {
    /**
     * Created once in the constructor; each call to initData replaces its content view.
     */
    final Dialog dialog;
    private Context context;
    private LayoutInflater inflater;

    public DynamicUploadDialog(Context context) {
        this.context = context;
        // 获取LayoutInflater对象
        inflater = LayoutInflater.from(context);
        //创建Dialog对象
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    /**
     * 创建菜单项
     */
    public void initData(View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        // 加载自定义布局
        View uploadView = inflater.inflate(R.layout.dialog_dynamic_upload, null);
        // 获取菜单项
        TextView manTv = (TextView) uploadView.findViewById(R.id.dialog_man);
        TextView womanTv = (TextView) uploadView.findViewById(R.id.dialog_woman);
        TextView cancelTv = (TextView) uploadView.findViewById(R.id.cancel_tv);
        // 设置自定义菜单项的点击监听器
        manTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both callbacks receive the inflated root view, not the tapped TextView, so a
                // handler cannot tell the choices apart by its argument; having two separate
                // callbacks is what distinguishes them. The callback runs before dismiss, so if it
                // throws, the dialog stays open.
                onClickListener.onClick(uploadView);
                dialog.dismiss();
            }
        });
        womanTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onClickListener2.onClick(uploadView);
                dialog.dismiss();
            }
        });
        // 设置自定义菜单项的点击监听器
        cancelTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Cancel dismisses without calling either callback.
                dismiss();
            }
        });

        //将自定义布局视图设置给Dialog
        dialog.setContentView(uploadView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        // The window animation style governs how the sheet appears when shown and disappears when
        // dismissed.
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // getAttributes returns the window's own attributes object, so the fields below are
        // changed in place.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        lp.x = 0; // 新位置X坐标
        // y is set to the full display height in pixels, for example 1920 on a 1080x1920 screen.
        lp.y = windowManager.getDefaultDisplay().getHeight(); // 新位置Y坐标

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Tells the dialog that its window attributes changed, so the new width, height and offset
        // are applied.
        dialog.onWindowAttributesChanged(lp);
        // A tap outside the sheet cancels it, and no callback runs.
        dialog.setCanceledOnTouchOutside(true);// 设置可以通过点击外部来取消
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
