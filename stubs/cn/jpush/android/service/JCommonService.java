// Stand-in for the JPush Android SDK's JCommonService (not served by any registry): the app declares an
// empty subclass of it; it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
