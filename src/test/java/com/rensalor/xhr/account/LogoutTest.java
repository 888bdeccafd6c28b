/*
 * Drives a logged-in user from the main screen's tab 4 into settings, taps the log-out entry and
 * confirms its dialog. It then checks three results: the stored login token is empty, the settings
 * screen is finishing, and the login screen is the next one reached.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.TextUtils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings. */
public class LogoutTest extends AccountTestSupport {

    @Test
    public void loggingOutFromTheSettingsReturnsToLogin() {
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class);
        tab(main, 4);
        tap(main, R.id.my_setting_click);
        SettingActivity setting = follow(SettingActivity.class);
        tap(setting, R.id.tv_app_out);
        // The confirmation is taken as the most recent dialog shown, so the log-out tap must come
        // right before this lookup.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        settle();
        assertTrue(TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken()));
        assertTrue(setting.isFinishing());
        follow(LoginActivity.class);
    }
}
