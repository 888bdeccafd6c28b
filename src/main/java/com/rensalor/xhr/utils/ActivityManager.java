package com.rensalor.xhr.utils;

/**
 * The same manager as XhrActivityManager under its older name: ActivityManager.getInstance()
 * returns the one XhrActivityManager instance.
 */
public class ActivityManager extends XhrActivityManager {

    private ActivityManager() {
    }
}
