/*
 * Turns each push SDK operation result into one log line. Each of the four public callbacks
 * formats the field its operation concerns and hands it to log, which picks the debug or error
 * level from the error code. The single instance keeps no state of its own, so the callbacks may
 * arrive in any order and any number of times.
 */
package com.rensalor.xhr.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.rensalor.xhr.utils.XhrLogUtil;

/**
 * Receives the push SDK's tag, alias and mobile-number results from PushMessageReceiver and logs
 * them. An error code of 0 means success.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    /**
     * Created on the first getInstance call and reused after that; every later call returns this
     * same object.
     */
    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {

    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * Tags are appended through string concatenation, so the line shows the tag collection's own
     * toString text, or "null" when the message carries no tags.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log(jPushMessage, "tags:" + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Unlike the other callbacks, this one appends two values: the tags and the result of
        // checking whether they are bound.
        log(jPushMessage, "tags:" + jPushMessage.getTags() + ",bind:" + jPushMessage.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log(jPushMessage, "alias:" + jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log(jPushMessage, "mobileNumber:" + jPushMessage.getMobileNumber());
    }

    /**
     * Builds "sequence:N," and then the callback's text, and prefixes the error code only on
     * failure. For example, alias x with sequence 5 and code 6002 logs "failed
     * errorCode:6002,sequence:5,alias:x" at error level, while code 0 gives "success
     * sequence:5,alias:x" at debug level.
     */
    private void log(JPushMessage jPushMessage, String result) {
        String msg = "sequence:" + jPushMessage.getSequence() + "," + result;
        if (jPushMessage.getErrorCode() == 0) {
            XhrLogUtil.d(TAG, "success " + msg);
        } else {
            XhrLogUtil.e(TAG, "failed errorCode:" + jPushMessage.getErrorCode() + "," + msg);
        }
    }
}
