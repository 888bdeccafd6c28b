// Stand-in for the JPush Android SDK's JPushInterface (not served by any registry): only the members this
// app calls, plus isInitialized(Context) (so a test can see whether init ran) and openNotification() (plays the
// part of the push service when the user taps a notification). No push server is reached.
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class JPushInterface {
    /** Action of the app's push receiver, as declared in its manifest. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extra carrying the tapped NotificationMessage. */
    public static final String EXTRA_NOTIFICATION_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";

    /** The application that init ran in (each started application is a new one). */
    private static Context initializedIn;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initializedIn = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return initializedIn == context.getApplicationContext();
    }

    /** The alias is kept by the push server, which is not rebuilt. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /**
     * Hands a tapped notification to the receivers the app declares for ACTION_RECEIVE_MESSAGE,
     * each by an explicit broadcast, as the push service does.
     */
    public static void openNotification(Context context, NotificationMessage message) {
        Intent query = new Intent(ACTION_RECEIVE_MESSAGE);
        query.addCategory(context.getPackageName());
        query.setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(query, 0)) {
            Intent intent = new Intent(query);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intent.putExtra(EXTRA_NOTIFICATION_MESSAGE, message);
            context.sendBroadcast(intent);
        }
    }
}
