// Stand-in for the FloatWindow library's ViewStateListener (com.yhao.floatwindow, JitPack only): the
// callbacks this app implements.
package com.yhao.floatwindow;

public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
