/*
 * Downloads an image from a URL on a background thread, saves it under DCIM/Camera on external
 * storage and reports the outcome in a toast. donwloadImg shows a loading dialog and starts a
 * thread. Under the class lock, that thread copies its arguments into static fields and runs
 * saveFileRunnable. The runnable decodes the stream into mBitmap, calls saveFile, and posts a
 * result string to messageHandler. The handler closes the dialog and shows the toast with the
 * stored context. All state is static and shared by every call.
 */
package com.rensalor.xhr.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 下载保存图片
 */

public class DonwloadSaveImg {

    private static final String TAG = "PictureActivity";

    private static ProgressDialog mSaveDialog = null;
    /**
     * Holds the image decoded in the current run; the worker thread writes it and saveFile reads
     * it within the same locked run.
     */
    private static Bitmap mBitmap;
    /**
     * Starts as a failure text; each run overwrites it before posting it.
     */
    private static String mSaveMessage = "失败";
    /**
     * Set by each download, then read by saveFile for the scan broadcast and by messageHandler for
     * the toast.
     */
    private static Context context;
    private static String filePath;

    /**
     * Stores the context and URL in static fields that the worker thread reads; downloads are
     * handled one at a time, so a later call waits until the running one is done.
     */
    public static void donwloadImg(final Context context, final String filePath){
        // The dialog is closed only in messageHandler, so each run must end by posting a message,
        // which the runnable does on both success and failure.
        LoadingDialogUtil.show(context);
        Thread save = new Thread(new Runnable() {
            @Override
            public void run() {
                // The fields are assigned inside the lock so a queued call cannot replace context
                // or filePath while this run is still using them.
                synchronized (DonwloadSaveImg.class) {
                    DonwloadSaveImg.context = context;
                    DonwloadSaveImg.filePath = filePath;
                    saveFileRunnable.run();
                }
            }
        });
        save.start(); //线程启动
    }

    private static Runnable saveFileRunnable = new Runnable(){
        @Override
        public void run() {
            try {
                if(!TextUtils.isEmpty(filePath))
                {
                    URL url = new URL(filePath);
                    InputStream inputStream = url.openStream(); //打开网络输入流
                    // decodeStream gives null for bytes it cannot decode; saveFile then fails on
                    // compress, and the generic catch below reports failure.
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                // Write errors are logged inside saveFile and then passed on to the catches
                // below.
                saveFile(mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // obtainMessage(0, obj) carries the string in msg.obj, which handleMessage casts back
            // to String.
            messageHandler.sendMessage(messageHandler.obtainMessage(0, mSaveMessage));
        }
    };

    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String text = (String) msg.obj;
            Log.d(TAG, text);
            LoadingDialogUtil.cancel();
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * 保存文件
     */
    private static void saveFile(Bitmap bm) throws IOException {

        // The target is the Camera folder under the external storage root, where gallery apps
        // usually look.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
        File dirFile = new File(path);
        if(!dirFile.exists()){
            // mkdir creates only the last folder, so DCIM must already exist for this to succeed.
            dirFile.mkdir();
        }
        // The current time in milliseconds keeps names distinct between saves, giving names of the
        // form xhr plus digits.
        String fileName = "xhr" + System.currentTimeMillis() + ".jpg" ;
        File myCaptureFile = new File(dirFile, fileName);
        try {
            myCaptureFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // If compress or flush throws, written stays false and the finally block deletes the
            // partial file after closing the stream.
            boolean written = false;
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                written = true;
            } finally {
                fos.close();
                if (!written) {
                    myCaptureFile.delete();
                }
            }

            //把文件插入到系统图库
            Uri uri = Uri.fromFile(myCaptureFile);
            // The media-scan broadcast asks the system to index the new file so it shows up in the
            // gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            XhrLogUtil.e("保存成功！请在sd卡根目录中查看图片");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            XhrLogUtil.e(e.getMessage());
            // Rethrown after logging so saveFileRunnable reports failure instead of success.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            XhrLogUtil.e("请开启存储权限");
            throw e;
        }

    }
}
