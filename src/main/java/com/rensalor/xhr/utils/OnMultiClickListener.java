/*
 * Drops clicks that come less than 800 ms after the last accepted one and passes the rest to
 * onMultiClick. For example, after a click accepted at 1000 ms, a click at 1500 ms is ignored and
 * one at 1800 ms goes through.
 */
package com.rensalor.xhr.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于800毫秒
    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so all instances share it: a click on one button also blocks clicks on any other
     * button for 800 ms.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);

}
