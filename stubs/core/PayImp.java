// Stand-in for the vendor payment SDK (not served by any registry): only the members this app calls.
package core;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Payment. The real SDK pays in an activity of its own and hands the outcome back to the caller's
 * onActivityResult under REQUEST_CODE. This stand-in never pays: its activity answers at once
 * with RESULT_CANCELED, so the order stays unpaid.
 */
public class PayImp {
    /** The request code the caller's onActivityResult receives the outcome under. */
    public static final int REQUEST_CODE = 65280;

    private PayImp() {
    }

    public static void pay(Activity activity, RequestEntity requestEntity) {
        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
        activity.startActivityForResult(new Intent(activity, PayActivity.class), REQUEST_CODE);
    }
}
