/*
 * Bottom "more" menu for a personal home page. The constructor stores the page type, the block
 * flag and the listener; onCreate uses the first two to decide whether the block and report rows
 * are shown and how the block row reads. onClick dismisses, then sends one code string per row.
 * Cancel and a touch outside only close.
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
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;

/**
 * "More" menu of a personal home page. Everyone gets share ("1") and copy link ("2"); on someone
 * else's page (type != 0) also block/unblock ("3") and report ("4"). The block row reads 屏蔽 while
 * isBlack is "0" and 取消屏蔽 otherwise. A tap reports its code, then closes.
 */
public class MyMainCenterShareDialog extends Dialog implements View.OnClickListener {

    /**
     * 0 means the user's own page; any other value shows the block and report rows.
     */
    private int type;
    /**
     * Compared as a string: only "0" counts as not blocked, so null or "1" both give 取消屏蔽.
     */
    private String isBlack;
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void getClickEvent(String click);
    }

    public MyMainCenterShareDialog(Activity activity, int type, String isBlack, OnViewClickListener listener) {
        super(activity, R.style.transparentFrameWindowStyle);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.type = type;
        this.isBlack = isBlack;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_main_center_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        TextView tvBlack = findViewById(R.id.tv_black);
        View tvReport = findViewById(R.id.tv_report);
        // With type 0 the two rows keep whatever visibility the layout gives them.
        if (type != 0) {
            tvBlack.setText(TextUtils.equals(isBlack, "0") ? "屏蔽" : "取消屏蔽");
            tvBlack.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        // The listeners are set whatever the type; with type 0 the codes "3" and "4" can only
        // arrive if the layout leaves those rows visible.
        tvBlack.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Closing comes first, so a null listener still closes the menu, and tv_cancel, which has
        // no case, only closes.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share:
                listener.getClickEvent("1");
                break;
            case R.id.tv_copy:
                listener.getClickEvent("2");
                break;
            case R.id.tv_black:
                listener.getClickEvent("3");
                break;
            case R.id.tv_report:
                listener.getClickEvent("4");
                break;
        }
    }
}
