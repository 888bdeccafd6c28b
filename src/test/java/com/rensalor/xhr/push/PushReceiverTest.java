/*
 * Hands notification taps to the app through JPushInterface.openNotification with hand-made extras
 * JSON and checks which activity the push handling starts. The tap helper builds the
 * NotificationMessage, idles the main looper and pops the next started intent from the application
 * shadow, or null when nothing started. The table-driven test then opens each screen with that
 * same intent, checks it does not close itself and, where a view id is given, that it shows the
 * expected text from the fake server. The second test checks that unparseable text, an empty
 * object and jumpTypes 8 and 12 start nothing.
 */
package com.rensalor.xhr.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.AppointmentDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.LogisticsInformationActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.activity.PersonalCenterMessageActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** The push receiver: a tapped notification opens the screen its jumpType names. */
public class PushReceiverTest extends AppTestSupport {

    @Test
    public void tappedNotificationOpensTheScreenOfItsJumpType() {
        loginAs("13800000001", "123456");
        // jumpType, jumpId, the screen it opens, and what that screen then shows (view id, text)
        Object[][] cases = {
                {"1", "", AppointmentDetailActivity.class, R.id.tv_active_title, "秒杀"},
                {"2", "", AppointmentDetailActivity.class, R.id.tv_active_title, "拼团"},
                {"3", "", AppointmentDetailActivity.class, R.id.tv_active_title, "砍价"},
                {"4", "", AppointmentDetailActivity.class, R.id.tv_active_title, "预售"},
                {"5", "", MessageNotificationActivity.class, null, null},
                // dynamic 1 and user 2 are 鑫红人's, order 2 went by SF
                {"6", "1", DynamicDetailsActivity.class, R.id.title_name, "鑫红人"},
                {"7", "2", LogisticsInformationActivity.class, R.id.tv_name, "物流公司：顺丰速运"},
                {"9", "2", PersonalCenterMessageActivity.class, R.id.tv_name, "鑫红人"},
                // the Global shop's running activity, on its second tab
                {"10", "", GlobalMemberExerciseActivity.class, R.id.tv_infor, "跨境会员周"},
                {"11", "", MemberExerciseActivity.class, null, null},
        };
        for (Object[] c : cases) {
            // The JSON is built by plain concatenation; none of the table's values contain quotes,
            // so no escaping is needed.
            Intent intent = tap("{\"jumpType\":\"" + c[0] + "\",\"jumpId\":\"" + c[1] + "\"}");
            assertNotNull("jumpType " + c[0], intent);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) c[2];
            assertEquals("jumpType " + c[0], type.getName(), intent.getComponent().getClassName());
            // Opening with the receiver's own intent passes its extras, such as jumpId, on to the
            // screen.
            Activity screen = open(type, intent);
            // A screen that rejects its extras and finishes itself during creation fails here.
            assertFalse("jumpType " + c[0], screen.isFinishing());
            // Rows with a null view id only check that the right screen opened and stayed open.
            if (c[3] != null) {
                assertEquals("jumpType " + c[0], c[4], ((TextView) screen.findViewById((Integer) c[3])).getText().toString());
            }
        }
    }

    @Test
    public void malformedOrUnknownExtrasOpenNothing() {
        // Each string, from invalid JSON to an unhandled jumpType, must leave no started activity
        // behind.
        for (String extras : new String[]{"not json", "{}", "{\"jumpType\":\"8\"}", "{\"jumpType\":\"12\"}"}) {
            assertNull(extras, tap(extras));
        }
    }

    /** Hands a tapped notification to the app as the push service does; the screen it started, or null. */
    private Intent tap(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        JPushInterface.openNotification(app(), message);
        // Idling the main looper runs whatever the handling posted there, so a start done later on
        // the looper is still seen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so the next call does not see this
        // one again.
        return shadowOf(app()).getNextStartedActivity();
    }
}
