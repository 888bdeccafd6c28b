package com.rensalor.xhr.proxy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the user touches outside the input field that has it. The
 * activity forwards its dispatchTouchEvent here; made with ActivityKeyBoardProxyBuild.
 */
public class ActivityKeyBoardProxy {

    private final Activity activity;
    private final int[] editViewIds;
    private final OnHideInputForceListener onHideInputForceListener;

    ActivityKeyBoardProxy(Activity activity, int[] editViewIds, OnHideInputForceListener onHideInputForceListener) {
        this.activity = activity;
        this.editViewIds = editViewIds;
        this.onHideInputForceListener = onHideInputForceListener;
    }

    /**
     * On a touch down outside the focused input field (one of editViewIds), hides the keyboard
     * and tells the listener. Never consumes the event.
     */
    public void onDispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null || !isWatched(focus.getId())) {
            return;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (onHideInputForceListener != null) {
            onHideInputForceListener.onHideInputForce(ev);
        }
    }

    private boolean isWatched(int id) {
        if (editViewIds == null) {
            return false;
        }
        for (int editViewId : editViewIds) {
            if (editViewId == id) {
                return true;
            }
        }
        return false;
    }

    public interface OnHideInputForceListener {
        /**
         * The keyboard was hidden because of the touch ev.
         */
        void onHideInputForce(MotionEvent ev);
    }
}
