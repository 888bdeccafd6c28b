/*
 * Bottom menu whose visible action depends on who wrote the comment. onCreate compares
 * commentUserId with the logged-in user's id once, shows only 删除 or only 举报, and routes both of
 * them and 取消 to onClick. onClick dismisses the menu every time, then reports the chosen action
 * through OnCloseListener as a numeric type with its label.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

/**
 * Bottom menu for a comment. The comment's author (the logged-in user) gets 删除, anyone else gets
 * 举报. Reports 0 for delete and 1 for report, then closes.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    private int commentUserId;
    private OnCloseListener listener;

    /**
     * type is 0 with 删除 or 1 with 举报, and text is that label.
     */
    public interface OnCloseListener {
        void onClick(int type, String text);
    }

    public CommentDialog(Activity activity, int commentUserId, OnCloseListener listener) {
        super(activity, R.style.transparentFrameWindowStyle);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.commentUserId = commentUserId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        // Decided when the dialog is created. For example, a comment by user 42 viewed by user 42
        // shows 删除 and hides 举报.
        boolean mine = commentUserId == XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId();
        View tvDelete = findViewById(R.id.tv_delete);
        View tvReport = findViewById(R.id.tv_report);
        tvDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
        tvReport.setVisibility(mine ? View.GONE : View.VISIBLE);
        tvDelete.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Without a listener every button just closes the menu.
        if (listener == null) {
            return;
        }
        // 取消 has no case here, so it closes the menu without calling the listener.
        switch (view.getId()) {
            case R.id.tv_delete:
                listener.onClick(0, "删除");
                break;
            case R.id.tv_report:
                listener.onClick(1, "举报");
                break;
        }
    }
}
