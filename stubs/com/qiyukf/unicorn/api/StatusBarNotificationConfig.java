// Stand-in for the Qiyu customer-service SDK's StatusBarNotificationConfig (not served by any registry):
// only the field this app sets.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
