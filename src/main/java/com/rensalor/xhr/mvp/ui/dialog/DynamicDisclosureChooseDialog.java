/*
 * Bottom-sheet picker for who can see a new dynamic. onCreate reads the stored open type once to
 * place the single check mark, then routes the three row taps and cancel to onClick. A row tap
 * goes through choose, which writes the value to SPUtils before closing and only then calls the
 * listener, so the listener and any later read of DYNAMIC_OPEN_TYPE see the new choice. Cancel, or
 * a touch outside, closes without writing anything.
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
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.utils.SPUtils;

/**
 * Who may see a new dynamic. The stored choice (SpConstant.DYNAMIC_OPEN_TYPE: 1 公开, 2 仅粉丝可见,
 * 3 仅自己可见, default 1) is marked; picking a row saves it, which is what publishing sends, and
 * reports it with its label, then closes.
 */
public class DynamicDisclosureChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * Null is allowed; choose then still saves and closes but reports nothing.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(int type, String text);
    }

    public DynamicDisclosureChooseDialog(Activity activity, OnCloseListener listener) {
        super(activity, R.style.transparentFrameWindowStyle);
        ImmersionBar.with(activity, this).navigationBarEnable(false).init();
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_disclosure_choose);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        // The stored value must be an Integer for the cast to unbox; with nothing stored the
        // default 1 applies. A value outside 1 to 3 leaves all three check marks hidden, while for
        // example a stored 2 shows only tv_fans_check.
        int openType = (int) SPUtils.getParam(SpConstant.DYNAMIC_OPEN_TYPE, 1);
        findViewById(R.id.tv_open_check).setVisibility(openType == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_fans_check).setVisibility(openType == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_myself_check).setVisibility(openType == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_open_click).setOnClickListener(this);
        findViewById(R.id.ll_fans_click).setOnClickListener(this);
        findViewById(R.id.ll_myself_click).setOnClickListener(this);
        // tv_cancel has no case in onClick, so its taps reach the default branch.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The labels match the ones DynamicPublishingActivity shows for the stored value.
            case R.id.ll_open_click:
                choose(1, "公开发表");
                break;
            case R.id.ll_fans_click:
                choose(2, "仅粉丝可见");
                break;
            case R.id.ll_myself_click:
                choose(3, "仅自己可见");
                break;
            // Catches tv_cancel; nothing is saved and the listener is not called.
            default:
                dismiss();
                break;
        }
    }

    private void choose(int type, String text) {
        // Saved before dismiss and before the listener, so the stored value is already current
        // when the caller reacts.
        SPUtils.setParam(SpConstant.DYNAMIC_OPEN_TYPE, type);
        dismiss();
        if (listener != null) {
            listener.onClick(type, text);
        }
    }
}
