/*
 * Tests binding an inviter for a user that has none, once through the settings screen and once
 * through a scanned QR link. Before each test a new user is created on the test server and logged
 * in, and the user's own invite code is kept for the self-binding check. Each result is read back
 * from the inviterCode field of the server's record for that user.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.InvitationCodeActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.ScanActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.mvp.ui.dialog.InviteDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Binding an inviter ("星源绑定") from the settings and from a scanned invite code. */
public class InviterBindingTest extends AccountTestSupport {

    private String ownCode;

    /** A user with no inviter yet. */
    @Before
    public void newUserLoggedIn() {
        // The record that create returns holds the new user's own invite code, the one the
        // settings test tries to bind to itself.
        ownCode = server.users.create("13900000005", "abc123", "").get("invcode").getAsString();
        loginAs("13900000005", "abc123");
    }

    private static String inviterCode() {
        return server.users.byAccount("13900000005").get("inviterCode").getAsString();
    }

    @Test
    public void settingBindsAnInviterAfterRefusingBadCodes() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        TextView state = setting.findViewById(R.id.tv_xhr);
        assertEquals("未绑定", state.getText().toString());
        tap(setting, R.id.ll_xhr_binding_click);
        InvitationCodeActivity invite = follow(InvitationCodeActivity.class);
        type(invite, R.id.edit_underline, ownCode);
        tap(invite, R.id.tv_sure);
        toast("不能绑定自己的邀请码");
        type(invite, R.id.edit_underline, "F99999");
        // tapAgain sleeps past the 0.8 s window within which a repeated tap on tv_sure would be
        // dropped.
        tapAgain(invite, R.id.tv_sure);
        toast("邀请码不存在");
        type(invite, R.id.edit_underline, "F10002");
        tapAgain(invite, R.id.tv_sure);
        await("the binding", invite::isFinishing);
        // The invite screen's result is handed to the settings screen by hand, with request code
        // 1004, so that its binding label can change.
        shadowOf(setting).callOnActivityResult(1004, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
        assertEquals("已绑定", state.getText().toString());
        assertEquals("F10002", inviterCode());
    }

    @Test
    public void scannedInviteCodeIsBoundFromTheHomePage() {
        // The camera permission is granted up front, so the scan screen opens without a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.tv_sao);
        ScanActivity scan = follow(ScanActivity.class);
        // the camera reads another user's invite code
        scan.onScanQRCodeSuccess("xhr://homePage?id=2");
        // The test waits until the latest dialog is an InviteDialog in particular, not merely
        // until some dialog is shown.
        await("the invite dialog", () -> ShadowDialog.getLatestDialog() instanceof InviteDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("鑫红人的邀请码", ((TextView) dialog.findViewById(R.id.invite_name)).getText().toString());
        dialog.findViewById(R.id.btn_invite).performClick();
        settle();
        toast("绑定成功！");
        // The scanned link with id=2 binds the same inviter code, F10002, that the settings test
        // types.
        assertEquals("F10002", inviterCode());
    }
}
