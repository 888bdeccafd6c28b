/*
 * Changes the bound phone on the settings screen with a code sent to the current phone. Each check
 * reads the server's user records. A correct change moves user 1 to the new phone and sends them
 * to the login screen, where the new phone then logs in as the same user. Wrong codes, a phone
 * already taken and a malformed number are refused, and the stored phone stays unchanged. A code
 * request that fails leaves the button usable again.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.SetPhoneNumberActivity;

import org.junit.Test;

/** The bound phone, changed with a code sent to the current one; then a new login. */
public class BoundPhoneTest extends ProfileTestSupport {

    /**
     * Logs user 1 in, opens the bound-phone screen from settings and requests a code for the
     * current phone. The code is then held by server.users.
     */
    private SetPhoneNumberActivity openAndSendCode() {
        click(openSettings("13800000001", "123456"), R.id.ll_binding_phone_click);
        SetPhoneNumberActivity screen = follow(SetPhoneNumberActivity.class);
        click(screen, R.id.tv_get_code_click);
        return screen;
    }

    /**
     * Fills both fields and submits. The screen stays open after a refusal, so one screen can be
     * submitted several times.
     */
    private void submit(SetPhoneNumberActivity screen, String newPhone, String code) {
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText(newPhone);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(code);
        click(screen, R.id.tv_sure_click);
    }

    @Test
    public void theNewPhoneReplacesTheOldOneAndTheUserLogsInAgain() {
        SetPhoneNumberActivity screen = openAndSendCode();
        // captchaSentTo returns the code the server issued to the old phone, so this submit is the
        // valid case.
        submit(screen, "13900000009", server.users.captchaSentTo("13800000001"));

        assertEquals("13900000009", server.users.byId(1).get("phone").getAsString());
        follow(LoginActivity.class);
        // The old phone no longer finds any account, and the same user id 1 logs in with the new
        // phone and the old password.
        assertNull(server.users.byAccount("13800000001"));
        assertEquals(1, loginAs("13900000009", "123456").getUser().getId());
    }

    @Test
    public void aWrongCodeATakenPhoneOrAMalformedOneIsRefused() {
        SetPhoneNumberActivity screen = openAndSendCode();
        String code = server.users.captchaSentTo("13800000001");

        // The wrong code is chosen to differ from the real one, whatever the real one is: "111111"
        // if the code happens to be "000000", else "000000".
        submit(screen, "13900000009", "000000".equals(code) ? "111111" : "000000");
        assertEquals("验证码错误", lastToast());
        // 13800000002 already belongs to another user, so the valid code is still refused.
        submit(screen, "13800000002", code);
        assertEquals("该手机号已注册", lastToast());
        // A seven-digit number fails the format check before anything is changed.
        submit(screen, "1390000", code);
        assertEquals("请正确填写手机号码!", lastToast());
        assertEquals("13800000001", server.users.byId(1).get("phone").getAsString());
    }

    @Test
    public void aCodeThatCouldNotBeSentCanBeAskedForAgain() {
        click(openSettings("13800000001", "123456"), R.id.ll_binding_phone_click);
        SetPhoneNumberActivity screen = follow(SetPhoneNumberActivity.class);
        // the phone was changed on another device
        server.users.byId(1).addProperty("phone", "13900000008");
        click(screen, R.id.tv_get_code_click);
        assertEquals("该手机号未注册", lastToast());
        // After the refusal the code button is clickable again, so the user can retry.
        assertTrue(screen.findViewById(R.id.tv_get_code_click).isClickable());
    }
}
