// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served by any registry): only the
// members this app calls.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/**
 * The app-wide handler for request errors (network, HTTP, parsing) that ErrorHandleSubscriber
 * hands on: it logs them.
 */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }
}
