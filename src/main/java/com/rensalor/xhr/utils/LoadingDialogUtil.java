/*
 * Keeps at most one loading dialog in a static field. make cancels any dialog it already holds
 * before creating a new one, show makes and displays one, and cancel does nothing when none is
 * held.
 */
package com.rensalor.xhr.utils;

import android.content.Context;

public class LoadingDialogUtil {
    private static MyLoadingDialog myLoadingDialog;

    public static void show(Context context) {
        make(context).show();
    }

    public static MyLoadingDialog make(Context context) {
        cancel();
        myLoadingDialog = new MyLoadingDialog(context);
        return myLoadingDialog;
    }


    public static void cancel() {
        if (myLoadingDialog != null) {
            myLoadingDialog.cancel();
            myLoadingDialog = null;
        }
    }

}
