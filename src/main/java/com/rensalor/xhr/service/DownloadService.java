/*
 * onHandleIntent gathers the download settings from SPUtils, builds the target file, and passes
 * the URL and file to download. download streams the response body to disk and posts progress as
 * it goes. Any exception from either step ends in the one catch in onHandleIntent, whether it is a
 * missing URL, a non-success HTTP status or an I/O error. That catch deletes the partial file and
 * posts a single failure event, which may come after some progress events.
 */
package com.rensalor.xhr.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventProgressUpdata;
import com.rensalor.xhr.event.EventUpdata;
import com.rensalor.xhr.utils.SPUtils;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app update. MainActivity stores the URL, version and update state in SPUtils
 * before it starts this service. The file goes to <external storage>/Download/fdb<version>.apk,
 * the file MainActivity.removeOldApk deletes. Progress (0-100) is posted as EventProgressUpdata;
 * a failure is posted as EventUpdata with 2 for a forced update, 1 otherwise. The service stops
 * itself when the download ends.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // These values are read when the intent is handled, so they must already be saved by then;
        // an empty URL is turned into an exception below so it takes the same failure path.
        String url = (String) SPUtils.getParam(SpConstant.SP_DOWNLOAD_URL, "");
        String version = (String) SPUtils.getParam(SpConstant.SP_UPDATA_VERSION, "");
        String updateType = (String) SPUtils.getParam(SpConstant.SP_UPDATA_TYPE, "");
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/");
        File apk = new File(dir, "fdb" + version + ".apk");
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalStateException("no download url");
            }
            // The mkdirs result is not checked; if the folder cannot be made, opening the
            // FileOutputStream throws and the catch handles it.
            dir.mkdirs();
            download(url, apk);
        } catch (Exception e) {
            // Removes whatever was partly written so a truncated apk is not left at this path.
            apk.delete();
            // Only the exact text "2" gives 2; any other stored type gives 1.
            EventBus.getDefault().post(new EventUpdata(TextUtils.equals(updateType, "2") ? 2 : 1));
        }
    }

    private void download(String url, File apk) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response even when an exception is thrown, and the
        // exception then reaches the catch in onHandleIntent.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("download failed: " + response.code());
            }
            // OkHttp returns -1 here when the length is unknown, which turns off per-chunk
            // progress below.
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Without a Content-Length only the final 100 is posted.
                    if (total > 0) {
                        // Multiplying before dividing keeps integer division from truncating to 0,
                        // e.g. 4096 of 8192 bytes gives 409600 / 8192 = 50; the long arithmetic
                        // avoids overflow on large files.
                        int progress = (int) (done * 100 / total);
                        // Posts once per whole-percent change instead of once per 8 KB chunk.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            EventBus.getDefault().post(new EventProgressUpdata(progress));
                        }
                    }
                }
            }
            // Guarantees a final 100 when the length was unknown; when a known length was fully
            // read, 100 was already posted in the loop.
            if (lastProgress != 100) {
                EventBus.getDefault().post(new EventProgressUpdata(100));
            }
        }
    }
}
