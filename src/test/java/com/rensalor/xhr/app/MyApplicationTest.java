/*
 * Checks that the application's start brings up the push, share and customer-service SDKs only
 * when a login token is stored. None of the three is initialised after Robolectric's own start;
 * all three are once a token is saved and onCreate runs again.
 */
package com.rensalor.xhr.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.qiyukf.unicorn.api.Unicorn;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** MyApplication's start: the push, share and customer-service SDKs start only for a stored login. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void sdksStartOnlyWithAStoredLoginToken() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(JPushInterface.isInitialized(app));
        assertFalse(UMConfigure.isInitialized(app));
        assertFalse(Unicorn.isInitialized(app));

        // as a login reply stores it
        XhrLoginBean login = new Gson().fromJson("{\"token\":\"t-1\"}", XhrLoginBean.class);
        // The bean is built from JSON the way a login reply would give it, holding only a token.
        XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(login);
        // onCreate is called by hand a second time so the start-up runs again with the token now
        // stored.
        app.onCreate();

        assertTrue(JPushInterface.isInitialized(app));
        assertTrue(UMConfigure.isInitialized(app));
        assertTrue(Unicorn.isInitialized(app));
    }
}
