/*
 * A full-screen dialog that shows a title and closes itself one second after it is created,
 * calling the optional callback with an empty string just before it dismisses. The constructors
 * store the title and callback and apply ImmersionBar to the dialog. onCreate inflates the layout,
 * binds the views with ButterKnife, sets the title and schedules the close. onStop releases the
 * bindings.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class UpDialog extends Dialog {
    private Context context;
    private String title;
    private String content = "";
    /**
     * Optional callback; it is told about the automatic close only, never about a manual dismiss,
     * and always receives an empty string.
     */
    OnOnCallbackListenerListener onOnCallbackListenerListener;
    private Unbinder mUnbinder;
    public interface OnOnCallbackListenerListener {
        void onCloseListener(String dialog);
    }

    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(int type);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_close)
    LinearLayout llClose;


    public UpDialog(Activity context, String title) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context,this).navigationBarEnable(false).init();//全屏
        this.context = context;
        this.title = title;
    }

    public UpDialog(Activity context, String title, OnOnCallbackListenerListener onOnCallbackListenerListener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context,this).navigationBarEnable(false).init();//全屏
        this.context = context;
        this.title = title;
        this.onOnCallbackListenerListener = onOnCallbackListenerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_item);
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the window's decor view.
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText(title);
        // 一秒后自动关闭
        new Handler().postDelayed(new Runnable() {
            // The Handler was created on the thread that ran onCreate, so this runs on that same
            // looper about 1000 ms later, even if the dialog was already dismissed by other means.
            public void run() {
                // Any exception from the callback or from dismiss is printed here instead of
                // reaching the looper and crashing the app.
                try {
                    if (null != onOnCallbackListenerListener) {
                        onOnCallbackListenerListener.onCloseListener("");
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // ButterKnife returns Unbinder.EMPTY when it has nothing to bind, and that value must not
        // be unbound; nulling the field afterwards stops a second onStop from unbinding again,
        // which would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
    }
}
