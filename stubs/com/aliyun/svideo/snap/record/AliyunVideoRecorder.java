// Stand-in for the Aliyun short-video recorder com.aliyun.svideo (not served by any registry): only the members this app calls.
package com.aliyun.svideo.snap.record;

import android.app.Activity;

import com.aliyun.common.utils.ToastUtil;

/** The recorder is a device feature this build does not have: opening it only says so. */
public class AliyunVideoRecorder {
    private AliyunVideoRecorder() {
    }

    public static void goNormalRecordActivity(Activity activity) {
        ToastUtil.showToast(activity, "视频录制不可用");
    }
}
