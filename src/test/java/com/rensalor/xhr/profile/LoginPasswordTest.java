/*
 * Drives the change-login-password screen reached from settings. open() logs the seeded user in
 * and taps the settings row, and submit() fills the old, new and confirm fields and taps confirm.
 * Each test then checks the dialog or toast that appears and the password stored on the test
 * server.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.UpLoginPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The login password, changed from settings with the old one. */
public class LoginPasswordTest extends ProfileTestSupport {

    /**
     * Returns the screen it was given, so a test can submit again on the same instance.
     */
    private UpLoginPasswordActivity submit(UpLoginPasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_new_password_again)).setText(again);
        click(screen, R.id.tv_sure);
        return screen;
    }

    private UpLoginPasswordActivity open() {
        click(openSettings("13800000001", "123456"), R.id.ll_up_login_password_click);
        return follow(UpLoginPasswordActivity.class);
    }

    @Test
    public void theNewPasswordLogsIn() {
        submit(open(), "123456", "abc12345", "abc12345");

        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips);
        assertEquals("修改成功", tips.getText().toString());
        // Both the stored password and a fresh login with it must reflect the change.
        assertEquals("abc12345", server.users.byId(1).get("password").getAsString());
        assertEquals(1, loginAs("13800000001", "abc12345").getUser().getId());
    }

    @Test
    public void aMismatchedConfirmationOrAWrongOldPasswordIsRefused() {
        UpLoginPasswordActivity screen = submit(open(), "123456", "abc12345", "abc123456");
        assertEquals("新密码与确认新密码输入必须一致!", lastToast());
        // This second attempt has a matching pair but a wrong old password, so the toast comes
        // from the old-password check. The stored password stays 123456 after both attempts.
        submit(screen, "654321", "abc12345", "abc12345");
        assertEquals("原密码错误", lastToast());
        assertEquals("123456", server.users.byId(1).get("password").getAsString());
    }
}
