// Stand-in for the vendor payment SDK (not served by any registry): only the members this app calls.
package core;

import android.app.Activity;
import android.os.Bundle;

/** Answers every payment as not paid (RESULT_CANCELED) and closes. */
public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
