/*
 * Tests password and SMS login: the agreement check and the input checks that stop a login, and
 * the inviter binding that follows a first login. Phone numbers and accounts refer to users seeded
 * on the test server. SMS codes come from the server's record of what it sent.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.InvitationCodeActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import org.junit.Test;

/** Logging in with a password or an SMS code; the binding right after a first login. */
public class LoginTest extends AccountTestSupport {

    /**
     * Opens the main screen as a guest and taps tab position 3, the cart, which is expected to
     * lead to the login screen.
     */
    private LoginActivity fromCartTab() {
        tab(open(MainActivity.class), 3);
        return follow(LoginActivity.class);
    }

    @Test
    public void guestLogsInWithPasswordFromTheCartTab() throws Exception {
        LoginActivity login = fromCartTab();
        // Both password tests tap tv_register before filling et_password, while the SMS tests fill
        // et_code without it.
        tap(login, R.id.tv_register);
        // The field takes an account name as well as a phone number; the assertion below expects
        // this account to log in as user id 2.
        type(login, R.id.et_phone, "XHR0000002");
        type(login, R.id.et_password, "654321");
        tap(login, R.id.ll_agreement);
        tap(login, R.id.tv_login);
        // the main screen runs once (singleTask): the login's intent goes back to the one under it
        MainActivity main = follow(MainActivity.class);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);
        assertEquals(2, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
    }

    @Test
    public void passwordLoginIsRefusedUntilAgreedAndRight() {
        LoginActivity login = fromCartTab();
        tap(login, R.id.tv_register);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "12345");
        // The checks are met in turn: first the agreement, then the length (12345 has five
        // characters, below six), then the server's password check.
        tap(login, R.id.tv_login);
        toast("请先阅读并同意【会员注册协议】和【隐私政策】");
        tap(login, R.id.ll_agreement);
        tap(login, R.id.tv_login);
        toast("密码不得少于6位!");
        type(login, R.id.et_password, "654321");
        tap(login, R.id.tv_login);
        toast("密码错误");
        // None of the refused attempts stores a token.
        assertEquals(null, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken());
    }

    @Test
    public void newPhoneLogsInWithSmsCodeAndBindsItsInviter() {
        // This phone number is not a seeded user, so its login is a first login.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13900000009");
        tap(login, R.id.tv_getcode);
        type(login, R.id.et_code, sms("13900000009"));
        tap(login, R.id.ll_agreement);
        tap(login, R.id.tv_login);
        // a first login asks for the inviter ("星源绑定") on top of the main screen
        InvitationCodeActivity invite = follow(InvitationCodeActivity.class);
        // The login reply is stored before the invite screen shows, so the new user's phone can
        // already be read.
        assertEquals("13900000009", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getPhone());
        type(invite, R.id.edit_underline, "F10002");
        tap(invite, R.id.tv_sure);
        await("the binding", invite::isFinishing);
        assertEquals("F10002", server.users.byAccount("13900000009").get("inviterCode").getAsString());
    }

    @Test
    public void smsLoginNeedsAValidPhoneAndTheCodeSent() {
        LoginActivity login = open(LoginActivity.class);
        // 1380000 has seven digits and is refused with a message before any code is sent.
        type(login, R.id.et_phone, "1380000");
        tap(login, R.id.tv_getcode);
        toast("请输入正确的手机号!");
        type(login, R.id.et_phone, "13800000003");
        tap(login, R.id.tv_getcode);
        // The code is sent to a seeded user's phone, and then a code other than that one is typed.
        type(login, R.id.et_code, wrongCode("13800000003"));
        tap(login, R.id.ll_agreement);
        tap(login, R.id.tv_login);
        toast("验证码错误");
    }
}
