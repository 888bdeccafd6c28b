/*
 * Tests whether an Activity can still be used: it counts as live only if it is non-null, not
 * finishing and not destroyed. The second method applies the same test and calls exactly one of
 * the two callback methods.
 */
package com.rensalor.xhr.utils;

import android.app.Activity;

public class ActivityUtil {
    /**
     * 判断activity 是否存活
     *
     * @param activity
     * @return true活着,false没活着
     */
    public static boolean activityIsLiving(Activity activity) {
        boolean flag = false;
        if (activity == null || activity.isFinishing()) {
            flag = false;
        } else if (activity.isDestroyed()) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * activity 是否存活,存活则走run方法
     *
     * @param activity
     * @param midActivityIsLivingCanByRunCallBack 中立回调
     */
    public static void activityIsLivingCanByRun(Activity activity, IActivityIsLivingCanByRunCallBack midActivityIsLivingCanByRunCallBack) {
        // The callback itself is not null-checked, so callers must supply one. A live activity is
        // handed to doIt.
        if (activity == null || activity.isFinishing()) {
            midActivityIsLivingCanByRunCallBack.onActivityIsNotLiving();
        } else if (activity.isDestroyed()) {
            midActivityIsLivingCanByRunCallBack.onActivityIsNotLiving();
        } else {
            midActivityIsLivingCanByRunCallBack.doIt(activity);
        }
    }


    public interface IActivityIsLivingCanByRunCallBack {
        public void doIt(Activity activity);

        public void onActivityIsNotLiving();
    }

}
