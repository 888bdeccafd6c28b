/*
 * Wraps a plain Dialog as a full-width panel with two choice rows and a cancel row. initData()
 * must be called before show(): it inflates the layout, wires the rows to the caller's two
 * listeners, installs the content, and sets the window animation, width and vertical offset. Each
 * choice calls its listener with the inflated root view rather than the tapped row, then dismisses
 * the dialog.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.OnMultiClickListener;

public class CameraDialog {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Created in the constructor, so dismiss() and show() work before initData(), although the
     * dialog has no content until then.
     */
    final Dialog dialog;
    public CameraDialog(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    public void initData(final View.OnClickListener manListener, final View.OnClickListener womanListener){

        // Inflated with a null parent; the layout params passed to setContentView below supply the
        // width and height instead.
        final View view = inflater.inflate(R.layout.dialog_camera, null);
        TextView man = view.findViewById(R.id.dialog_man);
        TextView woman = view.findViewById(R.id.dialog_woman);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        man.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                manListener.onClick(view);
                dialog.dismiss();
            }
        });

        woman.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                womanListener.onClick(view);
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        dialog.setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        //设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置对话框大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.x = 0;//设置x坐标
        // y is the display height in pixels, for example 1920 on a 1080×1920 screen, which pushes
        // the window toward the bottom edge.
        layoutParams.y = wm.getDefaultDisplay().getHeight();//设置y坐标
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // getAttributes() returned the live attributes, edited in place; this call pushes the
        // change to the window if it is already attached.
        dialog.onWindowAttributesChanged(layoutParams);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }
    public void dismiss(){
        dialog.dismiss();
    }
    public void show(){
        dialog.show();
    }

}
