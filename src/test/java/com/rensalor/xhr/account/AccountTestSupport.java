package com.rensalor.xhr.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;


/**
 * Steps the account screens share: typing into a field, tapping a view the user can see, and
 * waiting for what a reply brings (a screen, a message, an SMS), which may take longer than
 * settle() on a cold start.
 */
abstract class AccountTestSupport extends AppTestSupport {

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view that is shown. */
    void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
        click(activity, id);
    }

    /** Taps again after 0.8 s, within which OnMultiClickListener (on the wall clock) drops repeats. */
    void tapAgain(Activity activity, int id) throws InterruptedException {
        Thread.sleep(850);
        tap(activity, id);
    }

    /** Taps the main screen's bottom tab at position (3 cart, 4 mine). */
    void tab(MainActivity main, int position) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(position).performClick();
        settle();
    }

    @Override
    protected <T extends Activity> T follow(Class<T> type) {
        await(type.getSimpleName() + " to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return super.follow(type);
    }

    /** Waits for the message the user is shown. */
    void toast(String message) {
        await("the message " + message + " (last: " + lastToast() + ")", () -> message.equals(lastToast()));
    }

    /** The SMS code the phone got last, as the user reads it. */
    String sms(String phone) {
        await("an SMS to " + phone, () -> server.users.captchaSentTo(phone) != null);
        return server.users.captchaSentTo(phone);
    }

    /** A code other than the one the phone got. */
    String wrongCode(String phone) {
        return "000000".equals(sms(phone)) ? "111111" : "000000";
    }
}
