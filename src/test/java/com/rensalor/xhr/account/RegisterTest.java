/*
 * Walks the sign-up path from login through phone, SMS code, agreement, inviter code and password
 * to the main screen, then checks the record the test server holds for the new number. The second
 * test feeds one bad input at a time and expects a toast for each, in the order the screens check
 * them. Each follow expects the screen that the previous tap leads to, so the steps only work in
 * this order.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.InvitationCodeActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.RegisterActivity;
import com.rensalor.xhr.mvp.ui.activity.SetLoginPasswordActivity;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import org.junit.Test;

/** Registering with an SMS code, an inviter code and a password. */
public class RegisterTest extends AccountTestSupport {

    @Test
    public void newUserRegistersAndIsLoggedIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.ll_register);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.et_phone, "13900000007");
        tap(register, R.id.tv_get_code_click);
        // The code comes from sms for the same number and is typed only after the get-code tap has
        // asked for one.
        type(register, R.id.et_code, sms("13900000007"));
        // The agreement must be ticked before next, or the flow stops with the agreement toast
        // that the second test provokes.
        tap(register, R.id.ll_agreement);
        tap(register, R.id.tv_next_click);
        InvitationCodeActivity invite = follow(InvitationCodeActivity.class);
        type(invite, R.id.edit_underline, "F10002");
        tap(invite, R.id.tv_sure);
        SetLoginPasswordActivity password = follow(SetLoginPasswordActivity.class);
        type(password, R.id.et_password, "abc123");
        type(password, R.id.et_password_again, "abc123");
        tap(password, R.id.tv_sure_click);
        follow(MainActivity.class);
        JsonObject user = server.users.byAccount("13900000007");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("F10002", user.get("inviterCode").getAsString());
        // The stored login's user id must equal the new server record's id, which shows the app
        // logged in as the account it just created.
        assertEquals(user.get("id").getAsInt(), XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
    }

    @Test
    public void registrationRefusesTakenPhoneWrongCodeUnknownInviterAndMismatchedPasswords() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, "13800000001");
        tap(register, R.id.tv_get_code_click);
        // 13800000001 is an existing account (the log-out test logs in with it), so asking for its
        // code is refused.
        toast("该手机号已注册");
        type(register, R.id.et_phone, "13900000006");
        tap(register, R.id.tv_get_code_click);
        // Next is tapped before the agreement is ticked, so the agreement toast comes before any
        // check of the code.
        tap(register, R.id.tv_next_click);
        toast("请先阅读并同意【会员注册协议】和【隐私政策】");
        tap(register, R.id.ll_agreement);
        type(register, R.id.et_code, wrongCode("13900000006"));
        tap(register, R.id.tv_next_click);
        toast("验证码错误");
        type(register, R.id.et_code, sms("13900000006"));
        tap(register, R.id.tv_next_click);
        InvitationCodeActivity invite = follow(InvitationCodeActivity.class);
        // F99999 passes this screen; the unknown inviter is refused only at the last step, once
        // the two passwords match.
        type(invite, R.id.edit_underline, "F99999");
        tap(invite, R.id.tv_sure);
        SetLoginPasswordActivity password = follow(SetLoginPasswordActivity.class);
        type(password, R.id.et_password, "abc123");
        type(password, R.id.et_password_again, "abc124");
        tap(password, R.id.tv_sure_click);
        toast("两次密码不一致!");
        type(password, R.id.et_password_again, "abc123");
        tap(password, R.id.tv_sure_click);
        toast("邀请码不存在");
        // No account exists for the number after all the refusals, so no partial registration was
        // stored.
        assertEquals(null, server.users.byAccount("13900000006"));
    }
}
