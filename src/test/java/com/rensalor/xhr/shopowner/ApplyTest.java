/*
 * Covers applying to become a shop owner and for the super status. The first test runs the full
 * path: intro, form, submission stored on the fake server, a web page started for a result, its
 * JavaScript bridge called by reflection as the page's button would, and the page's result handed
 * back so the form closes and the result screen follows. The second test shows the form's checks
 * firing in order, card number, agreement, then the server's real-name check, with nothing stored.
 * The third shows a second super-status application being refused while only one is stored.
 */
package com.rensalor.xhr.shopowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.ApplyForWechatBusinessActivity;
import com.rensalor.xhr.mvp.ui.activity.ApplyForWechatBusinessResultActivity;
import com.rensalor.xhr.mvp.ui.activity.ApplySuperXinhongPersonActivity;
import com.rensalor.xhr.mvp.ui.activity.IntroductionToWechatActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.common.CommonLiveWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;

/** Applying to become a shop owner (鑫享家) and for the super status. */
public class ApplyTest extends ShopOwnerTestSupport {

    @Test
    public void applicationIsStoredForReviewAndItsWebPageOpens() throws Exception {
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.ll_my_mysmallshop_click);
        IntroductionToWechatActivity intro = follow(IntroductionToWechatActivity.class);
        click(intro, R.id.tv_sure_click);
        ApplyForWechatBusinessActivity form = follow(ApplyForWechatBusinessActivity.class);
        // User 1 has passed identity verification, so the server's real-name check lets the
        // application through.
        assertEquals("已认证", text(form, R.id.tv_identity_verification));
        type(form, R.id.et_ll_bankcard, "6222020200998877665");
        click(form, R.id.iv_agreement);
        click(form, R.id.tv_next_click);

        JsonObject application = server.shop.list("xhrApplications").get(0).getAsJsonObject();
        assertEquals("6222020200998877665", application.get("bankCard").getAsString());
        // State 0 is the stored application's initial state, the same value the result screen
        // later receives.
        assertEquals(0, application.get("state").getAsInt());
        // The form starts the web page for a result, so the shadow's for-result queue gives both
        // the intent and request code 1005.
        ShadowActivity.IntentForResult web = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1005, web.requestCode);
        // The page lives on the fake server, so the test can fetch the same HTML the web view
        // would load.
        assertEquals(server.baseUrl() + "h5/xhrApply/1", web.intent.getStringExtra("url"));
        CommonLiveWebViewActivity page = open(CommonLiveWebViewActivity.class, web.intent);
        assertEquals("鑫享家申请", text(page, R.id.tv_title));
        // the page's 完成 button calls xhr.finishPage(), as the web view hands it on
        try (Scanner html = new Scanner(new URL(web.intent.getStringExtra("url")).openStream(), "UTF-8")) {
            // With the \A delimiter next() returns the whole stream as one string.
            assertTrue(html.useDelimiter("\\A").next().contains("onclick=\"xhr.finishPage()\""));
        }
        // The object registered under the name xhr is the one the page's onclick calls.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.mWebView)).getJavascriptInterface("xhr");
        Method finishPage = bridge.getClass().getMethod("finishPage");
        // Without setAccessible, invoking a public method reflectively fails when the bridge's own
        // class is not public.
        finishPage.setAccessible(true);
        finishPage.invoke(bridge);
        // settle lets any work the bridge posted run before the page is checked.
        settle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // the form closes and the result screen shows the application under review
        shadowOf(form).receiveResult(web.intent, shadowOf(page).getResultCode(), null);
        assertTrue(form.isFinishing());
        ApplyForWechatBusinessResultActivity result = follow(ApplyForWechatBusinessResultActivity.class);
        assertEquals(0, result.getIntent().getIntExtra("state", -1));

        // asking again shows it too
        click(intro, R.id.tv_sure_click);
        assertEquals(0, follow(ApplyForWechatBusinessResultActivity.class).getIntent().getIntExtra("state", -1));
    }

    @Test
    public void formChecksCardAndAgreementAndServerWantsRealName() {
        MainActivity main = mineTab("13800000003", "111111");
        click(main, R.id.my_card_click);
        click(follow(IntroductionToWechatActivity.class), R.id.tv_sure_click);
        ApplyForWechatBusinessActivity form = follow(ApplyForWechatBusinessActivity.class);
        // The invitation code field is filled in advance for user 3.
        assertEquals("F10002", text(form, R.id.et_invitation_code));

        // Eight digits are too short, so the first check refuses it before the agreement is looked
        // at.
        type(form, R.id.et_ll_bankcard, "62220202");
        click(form, R.id.tv_next_click);
        assertEquals("银行卡号输入有误", lastToast());
        type(form, R.id.et_ll_bankcard, "6222020200998877665");
        click(form, R.id.tv_next_click);
        assertEquals("请阅读【用户购买协议】", lastToast());
        click(form, R.id.iv_agreement);
        click(form, R.id.tv_next_click);
        // Both form checks pass now, so this refusal comes from the server, and the store stays
        // empty.
        assertEquals("请先完成实名认证", lastToast());
        assertEquals(0, server.shop.list("xhrApplications").size());
    }

    @Test
    public void advancedOwnerAppliesForSuperStatusOnce() {
        MainActivity main = mineTab("13800000002", "654321");
        click(main, R.id.my_special_click);
        ApplySuperXinhongPersonActivity apply = follow(ApplySuperXinhongPersonActivity.class);
        click(apply, R.id.tv_submission);
        assertEquals("申请已提交，请等待审核", lastToast());
        // nextTap between the two clicks keeps the second one from counting as a repeated tap of
        // the first.
        nextTap();
        click(apply, R.id.tv_submission);
        assertEquals("您已提交申请，请等待审核", lastToast());
        // Two submissions, yet only one stored application.
        assertEquals(1, server.shop.list("specialApplications").size());
    }
}
