/*
 * A full-screen dialog in the MyLoading style that shows a rotating ZLoadingView. The view field
 * is bound through ButterKnife in onCreate and released in onStop.
 */
package com.rensalor.xhr.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rensalor.xhr.R;
import com.zyao89.view.zloading.ZLoadingView;
import com.zyao89.view.zloading.Z_TYPE;

public class MyLoadingDialog extends Dialog {

    private Context context;
    ZLoadingView refreshingDrawableImg;
    private Unbinder mUnbinder;

    public MyLoadingDialog(Context context) {
        super(context, R.style.MyLoading);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the window fills the screen instead of wrapping the
        // dialog content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.my_dialog_loading);
        mUnbinder = ButterKnife.bind(this);

        // refreshingDrawableImg is set only by the bind call on the line above, so it would be
        // null if used before that call.
        refreshingDrawableImg.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE);//设置类型
        refreshingDrawableImg.setColorFilter(0xFFFA3620);//颜色

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The unbinder is released once and then set to null. A repeated onStop therefore skips
        // it, which matters because MyLoadingDialog_ViewBinding.unbind throws on a second call.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

}
