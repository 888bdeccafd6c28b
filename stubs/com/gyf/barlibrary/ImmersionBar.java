// Stand-in for ImmersionBar 2.x (not served by any registry): only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;

/**
 * Status and navigation bar styling. The stand-in leaves the bars as the theme sets them: the
 * chained setters and init / destroy change nothing.
 */
public class ImmersionBar {

    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar();
    }

    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
