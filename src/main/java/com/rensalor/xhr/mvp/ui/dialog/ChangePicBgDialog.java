/*
 * Bottom sheet that previews the cover image passed in and offers to change it. onCreate builds
 * the sheet and wires both buttons to onClick, which closes the sheet before deciding whether to
 * announce a change. The dialog only posts the event, so the handling of a new image lies with the
 * event's subscriber.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.HomePicEvent;
import com.rensalor.xhr.utils.GlideUtils;

import org.simple.eventbus.EventBus;

/**
 * Shows the current cover of the personal home page. 更换封面 posts HomePicEvent, on which the home
 * page picks and uploads a new image; 取消 only closes.
 */
public class ChangePicBgDialog extends Dialog implements View.OnClickListener {

    /**
     * Used as the Glide context for the preview.
     */
    private Activity activity;
    private String imgBg;

    public ChangePicBgDialog(Activity activity, String imgBg) {
        super(activity, R.style.transparentFrameWindowStyle);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.activity = activity;
        this.imgBg = imgBg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_pic_bg);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Full width along the bottom edge and as tall as its content; a tap outside closes it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        ImageView ivBg = findViewById(R.id.iv_bg);
        // No cover yet leaves the preview as its plain background.
        if (!TextUtils.isEmpty(imgBg)) {
            GlideUtils.cornerWithNoBg(activity, imgBg, ivBg, 0);
        }
        findViewById(R.id.tv_change_click).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click closes the sheet first, so the event below is posted with the dialog already
        // dismissed.
        dismiss();
        if (view.getId() == R.id.tv_change_click) {
            EventBus.getDefault().post(new HomePicEvent());
        }
    }
}
