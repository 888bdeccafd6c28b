// Stand-in for the Qiyu customer-service SDK's UnicornPickFileHelper (not served by any registry): only
// the member this app calls. Its only user, sevenFish.ServiceActivity, closes before it can be called,
// since Unicorn.newServiceFragment gives no fragment here; the file picker is not rebuilt.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;

public class UnicornPickFileHelper {
    public static void goPickFileActivity(Activity activity, int requestCode) {
    }
}
