/*
 * getTotalCacheSize and clearAllCache visit the same two places: the internal cache folder, and
 * the external cache folder only when external storage is mounted. getFolderSize adds up file
 * lengths recursively, and getFormatSize turns that byte count into text. deleteDir removes a tree
 * depth-first, including the root folder.
 */
package com.rensalor.xhr.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache, and external cache when storage
 * is mounted).
 */
public class DataCleanManager {

    /**
     * Total size as text, e.g. "0K", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir may return null; getFolderSize and deleteDir both accept null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's content and the folder itself.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        // Children go first because File.delete fails on a non-empty directory; the first failure
        // returns false and leaves the remaining entries in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, so that file's own length
        // is counted.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * The long size widens to double. For example, 1536 bytes is 1.5 KB, shown as "1.50KB";
     * anything under 1024 bytes shows "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
