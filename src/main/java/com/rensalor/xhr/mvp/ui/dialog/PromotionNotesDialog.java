/*
 * Dialog that shows a titled HTML note. onCreate binds the fields through ButterKnife, sets the
 * title and loads the decoded note into the WebView. onStop releases the WebView and then unbinds,
 * in that order. onViewClicked dismisses for either close view.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.Base64Util;

/**
 * Shows a title and a Base64-encoded HTML note in a WebView. Both close views dismiss it.
 */
public class PromotionNotesDialog extends Dialog {
    private Context context;
    private Unbinder mUnbinder;
    /**
     * Left package-private so the ButterKnife binding can assign them.
     */
    ImageView ivClose;
    LinearLayout llClose;
    WebView webView;
    TextView tvTitle;
    private String text;
    private String title;

    /**
     * Closes for ll_close and iv_close; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public PromotionNotesDialog(Activity context, String text, String title) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.text = text;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promotion_notes);
        mUnbinder = ButterKnife.bind(this);
        // A null title shows as empty text.
        tvTitle.setText(title);
        // text must be Base64. The decoded HTML is loaded as UTF-8.
        webView.loadDataWithBaseURL(null, Base64Util.decode(text), "text/html", "UTF-8", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The WebView is released before unbinding, because unbind nulls the webView field.
        if (webView != null) {
            //释放内存
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        // Unbinder.EMPTY is what ButterKnife returns when there is nothing to unbind, so it is
        // skipped.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        // Cleared so that a second onStop skips the unbind, which would otherwise throw.
        mUnbinder = null;
    }
}
