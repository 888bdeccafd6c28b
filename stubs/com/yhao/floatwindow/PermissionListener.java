// Stand-in for the FloatWindow library's PermissionListener (com.yhao.floatwindow, JitPack only): the
// callbacks this app implements.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
