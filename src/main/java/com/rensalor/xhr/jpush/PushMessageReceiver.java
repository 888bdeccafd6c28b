/*
 * Routes JPush callbacks for this app. Most lifecycle events (arrival, dismissal, registration,
 * connection, command results and settings checks) are only logged. A tapped notification becomes
 * an activity launch: onNotifyMessageOpened parses the notification extras as JSON, picks a screen
 * from jumpType, and passes jumpId along where the screen needs it. Tag, alias and mobile-number
 * results go to the TagAliasOperatorHelper singleton before the base receiver runs. Custom
 * messages go through processCustomMessage, and notification button clicks are matched by their
 * action extra but only logged.
 */
package com.rensalor.xhr.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.ui.activity.AppointmentDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.LogisticsInformationActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.activity.PersonalCenterMessageActivity;
import com.rensalor.xhr.utils.XhrLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        XhrLogUtil.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        XhrLogUtil.e(TAG, "[onNotifyMessageOpened] " + message);

        try {
            // The extras must be a JSON object string; a malformed one throws JSONException, which
            // is caught below, so no screen opens.
            JSONObject jsonObject = new JSONObject(message.notificationExtras);
            // optString gives an empty string when the key is absent, which matches no case below,
            // so nothing is started; the same holds for any value not listed.
            String jumpType = jsonObject.optString("jumpType");//跳转类型
            XhrLogUtil.e(TAG,"jumpType==>" + jumpType);

            // Cases "1" to "4" all open AppointmentDetailActivity with goodType one less than
            // jumpType, e.g. "3" gives goodType 2; only "2" sets pinType to 1, the others set 0.
            switch (jumpType) {
                case "1":
                    // pinType is static state on the activity class, so it is set before
                    // startActivity and stays set for later launches until another branch
                    // overwrites it.
                    AppointmentDetailActivity.pinType = 0;
                    Intent dd0 = new Intent(context, AppointmentDetailActivity.class);
                    dd0.putExtra("goodType",0);
                    // Starting an activity from a receiver context, which is not an activity,
                    // needs FLAG_ACTIVITY_NEW_TASK; every branch sets it.
                    dd0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd0);
                    break;
                case "2":
                    AppointmentDetailActivity.pinType = 1;
                    Intent dd1 = new Intent(context, AppointmentDetailActivity.class);
                    dd1.putExtra("goodType",1);
                    dd1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd1);
                    break;
                case "3":
                    AppointmentDetailActivity.pinType = 0;
                    Intent dd2 = new Intent(context, AppointmentDetailActivity.class);
                    dd2.putExtra("goodType",2);
                    dd2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd2);
                    break;
                case "4":
                    AppointmentDetailActivity.pinType = 0;
                    Intent dd3 = new Intent(context, AppointmentDetailActivity.class);
                    dd3.putExtra("goodType",3);
                    dd3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd3);
                    break;
                // Cases "5", "10" and "11" open their screens with no extras at all.
                case "5"://消息通知
                    Intent dd4 = new Intent(context, MessageNotificationActivity.class);
                    dd4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd4);
                    break;
                case "6"://动态详情
                    // jumpId is read only in the branches that use it; when the key is absent the
                    // target activity receives an empty string.
                    String jumpId1 = jsonObject.optString("jumpId");//跳转对应Id
                    Intent dd5 = new Intent(context, DynamicDetailsActivity.class);
                    dd5.putExtra(Constant.ID, jumpId1);
                    dd5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd5);
                    break;
                case "7"://物流详情
                    // For logistics the jumpId is passed under the key orderId rather than
                    // Constant.ID.
                    String jumpId2 = jsonObject.optString("jumpId");//跳转对应Id
                    Intent dd6 = new Intent(context, LogisticsInformationActivity.class);
                    dd6.putExtra("orderId", jumpId2);
                    dd6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd6);
                    break;
                // Opens PersonalCenterMessageActivity with jumpType "1", type 0 and the pushed
                // jumpId, while name, headicon, cover and cardNo are passed as empty strings.
                case "9":
                    String jumpId4 = jsonObject.optString("jumpId");//跳转对应Id
                    Intent cmd1 = new Intent(context, PersonalCenterMessageActivity.class);
                    cmd1.putExtra("jumpType","1");
                    cmd1.putExtra("type", 0);
                    cmd1.putExtra(Constant.ID, jumpId4);
                    cmd1.putExtra("name", "");
                    cmd1.putExtra("headicon", "");
                    cmd1.putExtra("cover", "");
                    cmd1.putExtra("cardNo", "");
                    cmd1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(cmd1);
                    break;
                case "10":
                    Intent dd7 = new Intent(context, GlobalMemberExerciseActivity.class);
                    dd7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd7);
                    break;
                case "11":
                    Intent dd8 = new Intent(context, MemberExerciseActivity.class);
                    dd8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dd8);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent data) {
        XhrLogUtil.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the action extra attached to the tapped button; its value decides which log line
        // below is written.
        String nActionExtra = data.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            XhrLogUtil.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The null check above must come first, since equals is called on this value; every branch
        // only logs, so no button triggers any further action.
        if (nActionExtra.equals("my_extra1")) {
            XhrLogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            XhrLogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            XhrLogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            XhrLogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    // Custom messages are currently not handled.
    private void processCustomMessage(Context context, CustomMessage message) {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival, dismissal, registration, connection and command callbacks only log their
        // argument.
        XhrLogUtil.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        XhrLogUtil.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        XhrLogUtil.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        XhrLogUtil.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        XhrLogUtil.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operation-result callback hands the result to the shared helper singleton first,
        // then calls the base implementation.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the base implementation runs before the log, the reverse of the operator-result
        // callbacks above.
        super.onNotificationSettingsCheck(context, isOn, source);
        XhrLogUtil.e(TAG, "[onNotificationSettingsCheck] " + "isOn:" + isOn + ",source:" + source);
    }

}
