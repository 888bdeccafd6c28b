/*
 * Shows a full-width action sheet for a post, with items that depend on type: type 0 reveals start
 * and shop, and any other value reveals report. onCreate builds the window through initData, binds
 * the views, wires cancel and applies initShowData. Taps report a code string to the listener and
 * dismiss the sheet. The first constructor takes a listener; the second takes a string and no
 * listener, so with it item taps only dismiss.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

public class MyCenterDialog extends Dialog {
    private int type;
    private LayoutInflater inflater;
    private Context context;
    private OnViewClickListener listener;


    public interface OnViewClickListener {
        // "0" start, "1" shop, "2" report
        void getClickEvent(String click);
    }

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_line)
    View tvStartLine;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_shop_line)
    View tvShopLine;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share_line)
    View tvShareLine;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_delete_line)
    View tvDeleteLine;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_report_line)
    View tvReportLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Unbinder mUnbinder;
    private String stop_jubao = "";

    public MyCenterDialog(Activity context, int type, OnViewClickListener listener) {
        super(context, R.style.transparentFrameWindowStyle);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        // The inflater is taken from the activity here and used later in initData.
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public MyCenterDialog(Activity context, int type, String stop_jubao) {
        super(context, R.style.transparentFrameWindowStyle);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        this.stop_jubao = stop_jubao;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before bind, because bind looks up views in the content set there.
        // bind must in turn come before the tvCancel line and initShowData, which both use bound
        // fields.
        initData();
        mUnbinder = ButterKnife.bind(this);
        // MyCenterDialog_ViewBinding binds no click for tv_cancel, so it is wired here.
        tvCancel.setOnClickListener(this::onViewClicked);
        initShowData();

    }

    public void initData() {
        // Inflating with a null parent drops the root's own layout params, so the width and height
        // are passed to setContentView instead.
        View view = inflater.inflate(R.layout.dialog_my_center, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // The attributes are edited in place and then applied through onWindowAttributesChanged
        // below.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // This is the display height in pixels, used as the y offset: on a 1920-pixel-tall
        // display, y becomes 1920.
        int height = windowManager.getDefaultDisplay().getHeight();

        p.x = 0;
        p.y = height;
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
        // Touching outside the window dismisses it, which runs onStop just as a button tap does.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_start, R.id.tv_shop, R.id.tv_report, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Each item tap notifies only when a listener is set; every handled tap dismisses.
        switch (view.getId()) {
            case R.id.tv_start:
                if (listener != null) {
                    listener.getClickEvent("0");
                }
                dismiss();

                break;
            case R.id.tv_report:
                if (listener != null) {
                    listener.getClickEvent("2");
                }
                dismiss();

                break;
            case R.id.tv_shop:
                if (listener != null) {
                    listener.getClickEvent("1");
                }
                dismiss();

                break;
            // Cancel is the only item that dismisses without reaching the listener.
            case R.id.tv_cancel:
                dismiss();

                break;
        }
    }

    private void initShowData() {
        // Views are only ever made visible here, never hidden, so anything the layout hides stays
        // hidden unless listed. Share and delete are never touched.
        if (type == 0) {//自己动态
            tvStart.setVisibility(View.VISIBLE);
            tvStartLine.setVisibility(View.VISIBLE);
            tvShop.setVisibility(View.VISIBLE);
            tvShopLine.setVisibility(View.VISIBLE);
        } else {//别人动态
            tvReport.setVisibility(View.VISIBLE);
            tvReportLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the field keeps a second onStop from unbinding again.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }
}
