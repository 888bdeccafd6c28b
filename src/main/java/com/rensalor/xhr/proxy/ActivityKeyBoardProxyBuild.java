package com.rensalor.xhr.proxy;

import android.app.Activity;

/**
 * Builder of ActivityKeyBoardProxy.
 */
public class ActivityKeyBoardProxyBuild {

    private Activity activity;
    private int[] editViewIds;
    private ActivityKeyBoardProxy.OnHideInputForceListener onHideInputForceListener;

    public ActivityKeyBoardProxyBuild withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Ids of the input fields whose keyboard is hidden by an outside touch.
     */
    public ActivityKeyBoardProxyBuild withHideSoftByEditViewIds(int[] editViewIds) {
        this.editViewIds = editViewIds;
        return this;
    }

    public ActivityKeyBoardProxyBuild withOnHideInputForceListener(ActivityKeyBoardProxy.OnHideInputForceListener listener) {
        this.onHideInputForceListener = listener;
        return this;
    }

    /**
     * Throws IllegalStateException when no activity was given.
     */
    public ActivityKeyBoardProxy build() {
        if (activity == null) {
            throw new IllegalStateException("withActivity must be called before build");
        }
        return new ActivityKeyBoardProxy(activity, editViewIds, onHideInputForceListener);
    }
}
