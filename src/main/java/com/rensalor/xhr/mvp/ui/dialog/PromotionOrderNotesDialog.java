/*
 * A dialog that shows a title and a block of HTML, given in Base64 form, in a WebView. It has
 * close controls and a toggle row that writes a promotion-notes preference through
 * SharedPreferenceUtil. The constructor only stores its arguments. Views exist only after onCreate
 * sets the layout and ButterKnife fills the package-visible fields through the matching binding
 * class, which also sends clicks to onViewClicked. onStop releases that binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.SharedPreferenceUtil;

public class PromotionOrderNotesDialog extends Dialog {
    private Context context;
    private Unbinder mUnbinder;
    ImageView ivClose;
    LinearLayout llClose;
    WebView webView;
    TextView tvTitle;
    ImageView icon;
    RelativeLayout no_toast;
    private String text;
    private String title;
    /**
     * Starts true, so the first tap on no_toast always takes the first branch.
     */
    private boolean isShow=true;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
            // Both close controls share the same action and simply dismiss the dialog.
            case R.id.iv_close:
                dismiss();
                break;
            // Each tap flips the state. The first tap shows the normal icon, saves an empty
            // string, and sets isShow to false. The second tap shows the selected icon, saves "1",
            // and sets it back to true.
            case R.id.no_toast:
                if (isShow){
                    icon.setImageResource(R.drawable.ic_car_goods_normal);
                    SharedPreferenceUtil.savePromotionNotes("");
                }else {
                    icon.setImageResource(R.drawable.ic_car_goods_select);
                    SharedPreferenceUtil.savePromotionNotes("1");
                }
                isShow=!isShow;
                break;
        }
    }

    public PromotionOrderNotesDialog(Activity context, String text, String title) {
        super(context, R.style.FdbDialog);
        // Applies ImmersionBar styling to this dialog's window, with navigation bar handling
        // turned off, before any content is created.
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.context = context;
        this.text = text;
        this.title = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_promotion_order_notes);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // ids.
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText(title);
        // text is expected in Base64 and is decoded to HTML. With a null base URL, relative
        // references in the HTML have no origin to resolve against.
        webView.loadDataWithBaseURL(null, Base64Util.decode(text), "text/html", "UTF-8", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Skips unbind when bind returned Unbinder.EMPTY. Nulling the field afterwards ensures a
        // later onStop does not unbind twice, which would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (webView != null) {
            //释放内存
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }


}
