// Stand-in for the Umeng common SDK's UMConfigure (not served by any registry): only the members this app
// calls, plus isInitialized(Context) so a test can see whether init ran. No analytics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** The application that init ran in (each started application is a new one). */
    private static Context initializedIn;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initializedIn = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return initializedIn == context.getApplicationContext();
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
