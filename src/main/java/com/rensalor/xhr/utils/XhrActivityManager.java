package com.rensalor.xhr.utils;

import com.rensalor.xhr.app.MyApplication;

/**
 * Closes all of the app's open activities at once (exit, logout). The application keeps the list
 * of open activities; this manager asks it to finish them.
 */
public class XhrActivityManager {

    private static XhrActivityManager instance;

    protected XhrActivityManager() {
    }

    public static synchronized XhrActivityManager getInstance() {
        if (instance == null) {
            instance = new XhrActivityManager();
        }
        return instance;
    }

    /**
     * Finishes every open activity.
     */
    public void finishAllActivity() {
        MyApplication.getInstance().removeAllActivity();
    }
}
