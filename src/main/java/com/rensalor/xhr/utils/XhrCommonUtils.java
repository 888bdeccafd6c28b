package com.rensalor.xhr.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.http.Instance;
import com.rensalor.xhr.mvp.entity.CartBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Common helpers used across the screens: units, number and time formatting, list/string
 * conversion, keyboard, clipboard, status bar, login state.
 */
public class XhrCommonUtils {

    /**
     * Minimum time between two clicks accepted by ClickOnce.
     */
    private static final long CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * Report reasons in the order of their numbers (1 = first); see changeReason.
     */
    private static final String[] REPORT_REASONS = {"垃圾广告", "色情低俗", "违法违规", "政治敏感", "人身攻击", "侵犯隐私", "抄袭侵权", "其他"};

    // ---------------------------------------------------------------- clicks

    /**
     * True when at least CLICK_INTERVAL ms passed since the last accepted click.
     */
    public static boolean ClickOnce() {
        return ClickOnce(System.currentTimeMillis());
    }

    /**
     * Same as ClickOnce() with the given click time in ms.
     */
    public static synchronized boolean ClickOnce(long time) {
        if (time - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- units and screen

    /**
     * dp to px with the system display density.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // ---------------------------------------------------------------- numbers

    /**
     * Money text with two decimals, rounded half up: "12.5" gives "12.50". Empty or non-numeric
     * text gives "0.00".
     */
    public static String format2Decimal(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * A double as money text with two decimals: 12.5 gives "12.50".
     */
    public static String formatDouble(double number) {
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Rounded to the nearest int, so 28.999999 (0.29 * 100) gives 29.
     */
    public static int formatDoubletoInt(double number) {
        return (int) Math.round(number);
    }

    // ---------------------------------------------------------------- time

    /**
     * "yyyy-MM-dd HH:mm:ss" of a millisecond timestamp.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millisecond));
    }

    /**
     * Milliseconds of a server time "yyyy-MM-dd HH:mm:ss"; 0 when it cannot be read.
     */
    public static long getHttpTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- strings and lists

    /**
     * Lower-case hex MD5 of the UTF-8 text (32 characters).
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each character as \\uXXXX, e.g. "小红" gives "\\u5c0f\\u7ea2".
     */
    public static String stringToUnicode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(String.format("\\u%04x", (int) text.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Order items for the server, by CartBean field name: [{"skuId":"12","quantity":"2"}, ...].
     * Fields left unset (brandId here) are left out.
     */
    public static String List2Json(List<CartBean> cartBeans) {
        return Instance.gson.toJson(cartBeans);
    }

    /**
     * The same for items with their brand set: [{"skuId":"12","quantity":"2","brandId":"3"}, ...].
     */
    public static String List2Json2(List<CartBean> cartBeans) {
        return Instance.gson.toJson(cartBeans);
    }

    /**
     * A list of image urls from the server text: a JSON array ["a.jpg","b.jpg"], or the bare
     * form [a.jpg,b.jpg] / a.jpg,b.jpg. Empty text gives an empty list.
     */
    public static List<String> toListBean(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        try {
            List<String> parsed = Instance.gson.fromJson(text, new TypeToken<List<String>>() {
            }.getType());
            if (parsed != null) {
                return parsed;
            }
        } catch (Exception e) {
            // not a JSON array: split below
        }
        for (String s : text.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * The texts joined with ",", e.g. ids or uploaded urls: "a,b,c". Null gives "".
     */
    public static String toUrlStr(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * Local paths of the picked media: the compressed file when there is one, else the original.
     */
    public static List<String> toStrList(List<LocalMedia> medias) {
        List<String> list = new ArrayList<>();
        if (medias == null) {
            return list;
        }
        for (LocalMedia media : medias) {
            list.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return list;
    }

    /**
     * Number of a report reason text (its place in REPORT_REASONS, from 1); 0 if unknown.
     */
    public static int changeReason(String reason) {
        for (int i = 0; i < REPORT_REASONS.length; i++) {
            if (TextUtils.equals(REPORT_REASONS[i], reason)) {
                return i + 1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- app and device

    /**
     * True when a login token is stored.
     */
    public static boolean isLogined() {
        return !TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken());
    }

    /**
     * The installed versionName, "" if it cannot be read.
     */
    public static String getVersion() {
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when any network is connected.
     */
    public static boolean isNetworkAvailableAll(Activity activity) {
        if (activity == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------- keyboard, clipboard

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void closeKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the text on the clipboard; with showToast true also says so in a toast.
     */
    public static void copyText(Activity activity, String text, boolean showToast) {
        if (activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
        if (showToast) {
            Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- windows

    /**
     * With fullScreen true the popup may extend over the status bar (not clipped to the screen
     * area below it).
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean fullScreen) {
        popupWindow.setClippingEnabled(!fullScreen);
    }

    /**
     * Status bar look of a screen:
     * 1 white bar with dark icons above the content (the usual page);
     * 4 black bar with light icons above the content (under dimmed content: drawer, dialogs,
     * image headers);
     * 5 transparent bar over the content with light icons (coloured or image headers);
     * 6 transparent bar over the content with dark icons (white headers);
     * 8 no status bar (full screen: splash).
     * Other modes change nothing.
     */
    public static void setStatusBarMode(Activity activity, int mode) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int lightIcons = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int darkIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int overContent = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        switch (mode) {
            case 1:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Color.WHITE : Color.BLACK);
                decorView.setSystemUiVisibility(darkIcons);
                break;
            case 4:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.BLACK);
                decorView.setSystemUiVisibility(lightIcons);
                break;
            case 5:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                decorView.setSystemUiVisibility(lightIcons | overContent);
                break;
            case 6:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                decorView.setSystemUiVisibility(darkIcons | overContent);
                break;
            case 8:
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- saving pictures

    /**
     * Downloads the images and saves them to the gallery (DCIM/Camera) on a worker thread, then
     * reports once on the main thread: success when all were saved, else failure.
     */
    public static void savePics(final Activity activity, final List<String> urls, final OnSaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = urls != null;
                if (success) {
                    for (int i = 0; i < urls.size(); i++) {
                        try {
                            savePic(activity, urls.get(i), i);
                        } catch (Exception e) {
                            XhrLogUtil.e("savePics", "" + e.getMessage());
                            success = false;
                        }
                    }
                }
                final boolean result = success;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (result) {
                            listener.onSaveSuccessEvent();
                        } else {
                            listener.onSaveFailEvent();
                        }
                    }
                });
            }
        }).start();
    }

    private static void savePic(Context context, String url, int index) throws Exception {
        InputStream inputStream = new URL(url).openStream();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } finally {
            inputStream.close();
        }
        if (bitmap == null) {
            throw new IllegalStateException("not an image: " + url);
        }
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "xhr" + System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        // Lets the media scanner add the file to the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public interface OnSaveListener {
        void onSaveSuccessEvent();

        void onSaveFailEvent();
    }
}
