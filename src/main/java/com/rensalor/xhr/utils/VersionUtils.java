package com.rensalor.xhr.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version, for the update check.
 */
public class VersionUtils {

    /**
     * The installed versionCode, 0 if it cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
