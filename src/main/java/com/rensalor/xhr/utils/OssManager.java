/*
 * Uploads local image and video files to an OSS bucket under random object names, and reports
 * progress, the resulting URL or failure through listener callbacks. One lazily built OSS client
 * is shared by the manager's uploads. upload builds each request on an RxJava io thread and hands
 * it to the SDK's asynchronous put, whose callbacks drive the listener. Multi-image uploads chain
 * single uploads one after another, start each file only after the previous one succeeded, and
 * collect the URLs in order.
 */
package com.rensalor.xhr.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rensalor.xhr.constants.HttpConstant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OssManager {
    private static OssManager mInstance;
    /**
     * Built on first use by getOSS and then reused for every upload, so its credentials, endpoint
     * and limits stay fixed after that first call.
     */
    private OSS mOSS;

    /**
     * Creates the shared manager on the first call and returns the same object afterwards.
     */
    public static OssManager getInstance() {
        if (mInstance == null) {
            synchronized (OssManager.class) {
                mInstance = new OssManager();
            }
        }
        return mInstance;
    }


    /**
     * 获取OSS实例
     *
     * @param context
     * @return
     */
    private OSS getOSS(Context context) {
        // Only the first call builds the client, so only that call's context is handed to
        // OSSClient; contexts passed later are ignored.
        if (mOSS == null) {
            OSSCredentialProvider credentialProvider = OSSConfig.newCustomSignerCredentialProvider();

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            mOSS = new OSSClient(context, HttpConstant.endpoint, credentialProvider, conf);
            // SDK logging is switched on once, when the client is built.
            OSSLog.enableLog();
        }
        return mOSS;
    }


    /**
     * 非阻塞上传
     *
     * @param uploadType
     * @param uploadFilePath 文件的本地绝对路径
     */
    private void upload(final Context context, @UploadType final int uploadType, final String uploadFilePath, final OnUploadListener onUploadListener) {
        // subscribeOn(Schedulers.io()) below makes this map and the next one run off the calling
        // thread, so building the client and the request does not block it.
        Observable.just(context).map(new Function<Context, OSS>() {
            @Override
            public OSS apply(Context context) throws Exception {
                return getOSS(context);
            }
        }).map(new Function<OSS, String>() {
            // The object key is HttpConstant.dir followed by 32 random characters and .png or .mp4
            // for the type. The same key, with HttpConstant.prefix in front, becomes the URL
            // passed to onSuccess.
            @Override
            public String apply(OSS oss) throws Exception {
                // 确定上传到Bucket中的地址
                PutObjectRequest request = new PutObjectRequest(HttpConstant.bucketName, HttpConstant.dir + getUUIDByRules32File(uploadType), uploadFilePath);

                // 设置上传进度回调 异步调用  线程在子线程中
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                    // With no listener, progress is dropped; otherwise the sizes are forwarded
                    // unchanged.
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        if (onUploadListener == null) {
                            return;
                        }
                        onUploadListener.onProgress(currentSize, totalSize);

                    }
                });


                // 异步上传
                oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (onUploadListener == null) {
                            return;

                        }
                        // The URL is built from the request's object key, not from the result, so
                        // it equals prefix plus dir plus the random name chosen above.
                        String objectKey = request.getObjectKey();
                        onUploadListener.onSuccess(uploadFilePath, HttpConstant.prefix + objectKey);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Either exception may be null, so each is printed only when present; the
                        // listener learns only that the upload failed, not why.
                        if (serviceException != null) {
                            serviceException.printStackTrace();
                        }
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                        }

                        if (onUploadListener == null) {
                            return;

                        }
                        onUploadListener.onFailure();
                    }
                });

                // asyncPutObject returns without waiting, so this path is emitted once the upload
                // has started. observeOn only moves this value, which subscribe() discards, so
                // listener calls run on the SDK's callback threads, not through observeOn.
                return uploadFilePath;

            }
        }).subscribeOn(Schedulers.io())
                //指定观察者回调运行在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }


    /**
     * Source-only marker for the int upload type: 1 gives a .png name and 2 an .mp4 name in
     * getUUIDByRules32File.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
        //图片
        int Image = 1;
        //视频
        int Video = 2;
    }

    /**
     * 上传单文件（图片）
     *
     * @param uploadFilePath 文件全路径
     * @param onUploadListener
     */
    public void uploadSingleImage(final Context context, final String uploadFilePath, final OnUploadListener onUploadListener) {
        upload(context, UploadType.Image, uploadFilePath, onUploadListener);
    }


    /**
     * 上传单文件（视频）
     *
     * @param uploadFilePath 文件全路径
     * @param onUploadListener
     */
    public void uploadSingleVideo(final Context context, final String uploadFilePath, final OnUploadListener onUploadListener) {
        upload(context, UploadType.Video, uploadFilePath, onUploadListener);
    }


    /**
     * 上传多图（递归实现）
     *
     * @param context
     * @param onMultiUploadListener
     */
    public void uploadMultiImages(final Context context, final List<String> compressPath, final OnMultiUploadListener onMultiUploadListener) {
        XhrLogUtil.d(getClass().getName() + "--uploadMultiImages--start");
        // A null or empty list fails at once, on the calling thread, with index 0, and no upload
        // starts.
        if (compressPath == null || compressPath.size() < 1) {
            XhrLogUtil.d(getClass().getName() + "--list is empty");
            onMultiUploadListener.onFailure(0);
            return;
        }
        // Each batch gathers its URLs in a list of its own (see uploadForFile); onSuccess is given a
        // copy of it, so the next uploadMultiImages call does not empty a list a caller already holds.
        uploadForFile(context, UploadType.Image, 0, compressPath, onMultiUploadListener);
    }


    /**
     * 递归上传
     */
    private void uploadForFile(final Context context, @UploadType final int uploadType, final int position, final List<String> compressPath, final OnMultiUploadListener onMultiUploadListener) {
        // Starts a batch with a fresh URL list, which the overload below carries through every
        // step of that batch.
        uploadForFile(context, uploadType, position, compressPath, onMultiUploadListener, new ArrayList<String>());
    }

    private void uploadForFile(final Context context, @UploadType final int uploadType, final int position, final List<String> compressPath, final OnMultiUploadListener onMultiUploadListener, final List<String> urlList) {
        XhrLogUtil.d(getClass().getName() + "--uploadForFile--start");
        // A one-element array lets the anonymous listener advance the index, since the captured
        // position must stay final.
        final int[] tempPos = {position};
        upload(context, uploadType, compressPath.get(position), new OssManager.OnUploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Reports which file is in flight and how many there are, e.g. (1, current, total,
                // 3) during the second of three uploads.
                onMultiUploadListener.onProgress(position, currentSize, totalSize, compressPath.size());
            }

            @Override
            public void onSuccess(String filePath, String imageUrl) {
                XhrLogUtil.d(getClass().getName() + "--uploadForFile--onSuccess--imageUrl");
                // Trace for three paths: success at 0 moves to 1 and uploads it, success at 1
                // moves to 2, success at 2 makes the index 3, which is not below 3, so the batch
                // ends with onSuccess(2, "", [url0, url1, url2]).
                tempPos[0] += 1;
                urlList.add(imageUrl);
                if (tempPos[0] < compressPath.size()) {
                    uploadForFile(context, uploadType, tempPos[0], compressPath, onMultiUploadListener, urlList);
                } else {
                    // position here is the last index, and the file name argument is always empty.
                    onMultiUploadListener.onSuccess(position, "", new ArrayList<>(urlList));
                }
            }

            @Override
            public void onFailure() {
                XhrLogUtil.d(getClass().getName() + "--uploadForFile--onFailure");
                // A failure stops the chain: later files are not uploaded, the URLs gathered so
                // far are not handed over, and the index names the file that failed.
                onMultiUploadListener.onFailure(position);
            }
        });
    }

    /**
     * 获取32为随机文件名
     * @return
     */
    public static String getUUIDByRules32File(@UploadType int uploadType) {
        // Builds the name by drawing 32 characters, each picked on its own from the 62-character
        // alphabet, with a new Random per call.
        StringBuffer shortBuffer = null;
        try {
            String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            shortBuffer = new StringBuffer();
            Random r = new Random();
            for (int i = 0; i < 32; i++) {
                // nextInt(62) yields 0 to 61, so substring(end, end + 1) always takes one in-range
                // character.
                int end = r.nextInt(62);
                String s = str.substring(end, end + 1);
                shortBuffer.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (uploadType) {
            case UploadType.Image:
                if (shortBuffer == null) {
                    return "getUUIDByRules32Image" + ".png";
                }
                return shortBuffer + ".png";
            case UploadType.Video:
                if (shortBuffer == null) {
                    return "getUUIDByRules32Image" + ".mp4";
                }
                return shortBuffer + ".mp4";
        }
        // A type other than Image or Video gets this fixed .png name with no random part.
        return "getUUIDByRules32Image" + ".png";

    }

    /**
     * 多图上传监听器
     */
    public interface OnMultiUploadListener {
        /**
         * position is the index of the file being uploaded and allSize the number of files in the
         * batch.
         */
        void onProgress(int position, long currentSize, long totalSize, int allSize); //进度

        void onSuccess(int position, String fileName, List<String> imageUrls); //全部上传成功，返回上传成功的url列表

        void onFailure(int position); //上传失败，返回上传到第几个图片上传失败


    }


    /**
     * upload checks the listener for null before each call, so callers of the single-file methods
     * may pass null.
     */
    public interface OnUploadListener {
        void onProgress(long currentSize, long totalSize);

        void onSuccess(String filePath, String imageUrl);

        void onFailure();
    }

}
