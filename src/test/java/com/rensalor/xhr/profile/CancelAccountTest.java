/*
 * Cancels an account from settings. The notice page is shown, then the confirmation screen, which
 * shows the bound phone, sends it a code and asks for that code before a final dialog. A correct
 * code deletes the server's user and clears the local login token. A missing code or a wrong one
 * keeps the account.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.CancelAccountActivity;
import com.rensalor.xhr.mvp.ui.activity.CancelAccountSureActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Cancelling the account from settings, confirmed with a code sent to the bound phone. */
public class CancelAccountTest extends ProfileTestSupport {

    /**
     * Logs user 1 in and goes from settings to the notice, whose web view must carry the notice
     * text. It then goes to the confirmation screen, checks that the bound phone is shown and
     * requests a code.
     */
    private CancelAccountSureActivity openConfirmation() {
        click(openSettings("13800000001", "123456"), R.id.ll_cancel_account_click);
        CancelAccountActivity notice = follow(CancelAccountActivity.class);
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("注销须知"));
        click(notice, R.id.tv_next_click);
        CancelAccountSureActivity sure = follow(CancelAccountSureActivity.class);
        assertEquals("13800000001", ((TextView) sure.findViewById(R.id.tv_phone)).getText().toString());
        click(sure, R.id.tv_get_code_click);
        return sure;
    }

    /**
     * Enters the code, submits, and presses tv_sure in the confirmation dialog that submitting
     * opens. settle then lets the request finish.
     */
    private void confirm(CancelAccountSureActivity sure, String code) {
        ((EditText) sure.findViewById(R.id.et_verification_code)).setText(code);
        click(sure, R.id.tv_sure_click);
        // The dialog comes from the submit click, so this assumes the submit was accepted far
        // enough to ask for confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
    }

    @Test
    public void theAccountIsDeletedAndTheUserLoggedOut() {
        CancelAccountSureActivity sure = openConfirmation();
        confirm(sure, server.users.captchaSentTo("13800000001"));

        assertNull(server.users.byAccount("13800000001"));
        follow(LoginActivity.class);
        // The login screen follows and the stored login info has no token, so the user is logged
        // out locally as well as deleted on the server.
        assertNull(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken());
    }

    @Test
    public void aMissingOrWrongCodeKeepsTheAccount() {
        CancelAccountSureActivity sure = openConfirmation();
        // Submitting with no code is refused by a toast before the confirmation dialog appears.
        click(sure, R.id.tv_sure_click);
        assertEquals("请输入验证码", lastToast());
        String code = server.users.captchaSentTo("13800000001");
        // The wrong code is chosen to differ from the real one, even if that one is "000000".
        confirm(sure, "000000".equals(code) ? "111111" : "000000");
        assertEquals("验证码错误", lastToast());
        assertNotNull(server.users.byAccount("13800000001"));
    }
}
