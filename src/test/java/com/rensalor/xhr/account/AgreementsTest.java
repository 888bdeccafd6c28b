/*
 * Tests that the agreement and policy pages open from the login screen's links and from the
 * settings screen. Each page is read as the HTML last passed to its web view's
 * loadDataWithBaseURL. page() must be called after the screen has been followed, and it waits up
 * to 10 s for that load.
 */
package com.rensalor.xhr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.AgreementListActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.PrivacyPolicyActivity;
import com.rensalor.xhr.mvp.ui.activity.ProtocolActivity;
import com.rensalor.xhr.mvp.ui.activity.ServiceAgreementActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;

import org.junit.Test;

/** Reading the agreements and policies. */
public class AgreementsTest extends AccountTestSupport {

    /** The page a screen's web view shows. */
    private String page(Activity screen) {
        WebView web = findWebView(screen.getWindow().getDecorView());
        // follow() settles the looper for a fixed number of rounds only, so the page may not be
        // loaded yet; await keeps idling until some data has been given to the web view.
        await("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Depth-first and pre-order: the view itself if it is a WebView, otherwise the first match
     * among its children in index order, or null when the tree has none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loginLinksOpenTheAgreementAndThePolicy() {
        LoginActivity login = open(LoginActivity.class);
        TextView text = login.findViewById(R.id.tv_agreement);
        // The test indexes the spans 0 and 1, so the agreement text must carry at least two
        // clickable spans; the first opens the service agreement, the second the privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertTrue(page(follow(ServiceAgreementActivity.class)).contains("欢迎使用本商城"));
        links[1].onClick(text);
        assertTrue(page(follow(PrivacyPolicyActivity.class)).contains("我们重视您的隐私"));
    }

    @Test
    public void settingListsTheTermsAndShowsTheStatement() {
        // The settings screen is opened for a logged-in user, so a seeded user's login reply is
        // stored first.
        loginAs("13800000001", "123456");
        SettingActivity setting = open(SettingActivity.class);
        tap(setting, R.id.ll_agreement_click);
        AgreementListActivity list = follow(AgreementListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The rows arrive with a reply, so the test waits for exactly three; the second row, index
        // 1, is the privacy policy, whose title the next screen shows.
        await("the terms", () -> rows.getChildCount() == 3);
        rows.getChildAt(1).performClick();
        settle();
        ProtocolActivity privacy = follow(ProtocolActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page(privacy).contains("我们重视您的隐私"));
        // The settings screen is still open under the protocol screen, so its statement row is
        // tapped directly; follow() then checks the newly started intent.
        tap(setting, R.id.ll_statement_click);
        assertTrue(page(follow(ProtocolActivity.class)).contains("商品信息以页面为准"));
    }
}
