/*
 * Tests the password-reset screen against the test server. The SMS code is read from the server's
 * record of the last code sent, and each outcome is checked on the user stored there, not on the
 * screen.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertEquals;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.ForgetPasswordActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;

import org.junit.Test;

/** Resetting a forgotten password with an SMS code. */
public class ForgetPasswordTest extends AccountTestSupport {

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_forgerpass);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13800000003");
        tap(forget, R.id.tv_get_code_click);
        type(forget, R.id.et_code, sms("13800000003"));
        type(forget, R.id.et_new_password, "newpw88");
        tap(forget, R.id.tv_next_click);
        // A successful reset finishes the screen, and only then is the stored password compared.
        await("the reset", forget::isFinishing);
        assertEquals("newpw88", server.users.byAccount("13800000003").get("password").getAsString());
    }

    @Test
    public void resetNeedsARegisteredPhoneAndTheCodeSent() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13900000001");
        tap(forget, R.id.tv_get_code_click);
        // An unregistered number is refused with this message before any code is sent to it.
        toast("该手机号未注册");
        type(forget, R.id.et_phone, "13800000003");
        tap(forget, R.id.tv_get_code_click);
        // wrongCode first waits for the code that was sent, then picks whichever of 000000 or
        // 111111 differs from it.
        type(forget, R.id.et_code, wrongCode("13800000003"));
        type(forget, R.id.et_new_password, "newpw88");
        tap(forget, R.id.tv_next_click);
        toast("验证码错误");
        // After the refused reset, the user's stored password is still 111111.
        assertEquals("111111", server.users.byAccount("13800000003").get("password").getAsString());
    }
}
