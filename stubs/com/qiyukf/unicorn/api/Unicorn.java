// Stand-in for the Qiyu customer-service SDK's Unicorn (not served by any registry): only the members this
// app calls, plus isInitialized(Context) so a test can see whether init ran. No chat server is rebuilt:
// openServiceActivity shows a toast instead of a chat, and newServiceFragment gives no fragment.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    /** The application that init ran in (each started application is a new one). */
    private static Context initializedIn;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        initializedIn = context.getApplicationContext();
        return true;
    }

    public static boolean isInitialized(Context context) {
        return initializedIn == context.getApplicationContext();
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "暂时无法联系客服", Toast.LENGTH_SHORT).show();
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, View view) {
        return null;
    }
}
