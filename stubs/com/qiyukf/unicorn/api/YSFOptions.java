// Stand-in for the Qiyu customer-service SDK's YSFOptions (not served by any registry): only the fields
// this app sets.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnBotEventListener onBotEventListener;
    public OnMessageItemClickListener onMessageItemClickListener;
}
