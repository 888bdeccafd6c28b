/*
 * Shows a title, an optional message and a confirm button that reports back to a caller-supplied
 * listener. A constructor stores the title, the optional content and the listener. onCreate binds
 * the views, writes the title and, when it is non-empty, the content. Tapping tv_sure calls the
 * listener with 1 and then closes the dialog, and onStop drops the view binding.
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

public class PastDueDialog extends Dialog {

    TextView tvSure;
    TextView tv_title;
    TextView tvContent;
    LinearLayout llClose;
    private Context context;
    private OnCloseListener listener;
    private String title;
    private Unbinder mUnbinder;
    /**
     * Starts empty, so the constructors that take no content leave tvContent with the text the
     * layout gives it.
     */
    private String content = "";

    /**
     * Unlike the other two constructors, this one does not apply ImmersionBar styling to the
     * window.
     */
    public PastDueDialog(Activity context, String title,int type, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        this.context = context;
        this.listener = listener;
        this.title=title;
    }

    public PastDueDialog(Activity context, String title, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        // Applies ImmersionBar styling to this dialog's window with navigation-bar handling turned
        // off.
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.listener = listener;
        this.title=title;

    }
    public PastDueDialog(Activity context,String title, String content, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.listener = listener;
        this.title=title;
        this.content=content;
    }

    public void onViewClicked(View view) {
        // Only tv_sure is routed here by the binding. The listener receives the fixed value 1
        // before the dismiss, and a null listener just dismisses.
        switch (view.getId()) {
            case R.id.tv_sure:
                 if (listener!=null)listener.onClick(1);
                dismiss();
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_past_item);
        mUnbinder = ButterKnife.bind(this);

        tv_title.setText(title);
         // When the string is empty, the layout's own text stays.
         if (!this.content.isEmpty())  tvContent.setText(content);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the binding once; clearing mUnbinder stops a later stop from calling unbind a
        // second time.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
    }

    public interface OnCloseListener {
         void onClick(int number);
    }

}
