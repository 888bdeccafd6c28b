// Stand-in for the JPush Android SDK's NotificationMessage (not served by any registry): only the members
// this app reads.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    /** The notification's extras as a JSON object string. */
    public String notificationExtras;
}
