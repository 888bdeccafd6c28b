/*
 * Follows app start with Robolectric's main looper advanced by hand. The launch intent opens
 * TransitionActivity; four idle seconds move it on, and on a first run the SplashActivity guide
 * comes next, then TransitionActivity again and MainActivity. Another test starts from a link,
 * where skipping leads to MainActivity and then to the linked detail screen, and a third taps a
 * guest's tabs, where those that need login start LoginActivity.
 */
package com.rensalor.xhr.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.LaunchApp;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SplashActivity;
import com.rensalor.xhr.mvp.ui.activity.TransitionActivity;
import com.rensalor.xhr.mvp.ui.dialog.UpdateAppDialog;
import com.rensalor.xhr.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Opening the app — splash ad, first-run guide, main screen, a link's parameters. */
public class StartAppTest extends AppTestSupport {

    @Test
    public void firstRunShowsGuideThenMainScreenFilledFromServer() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        TransitionActivity splash = open(TransitionActivity.class, launch);
        // Idling four seconds runs the splash's delayed step without real waiting.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        SplashActivity guide = follow(SplashActivity.class);
        // Three left swipes pass the guide's pages; the guide then finishes and stores the
        // first-run flag as true.
        for (int page = 0; page < 3; page++) {
            LaunchApp.swipeLeft(guide, guide.findViewById(R.id.splash_vp));
        }
        assertTrue(guide.isFinishing());
        assertTrue((Boolean) SPUtils.getParam(SpConstant.ISFIRST_STR_KEY, false));

        // After the guide the app passes through TransitionActivity again, which needs another
        // four idle seconds.
        follow(TransitionActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity main = follow(MainActivity.class);
        List<String> texts = LaunchApp.visibleTexts(main);
        // the home page's functions (a guest's list lacks 汤圆兑换) and the goods labelled "new"
        assertTrue(texts.toString(), texts.containsAll(List.of("全球购", "分类", "领券中心", "直播", "秒杀")));
        assertFalse(texts.contains("汤圆兑换"));
        // texts() collects every TextView under the new-goods area, hidden ones included, since it
        // checks no visibility.
        List<String> newGoods = texts(main.findViewById(R.id.rl_new_goods), new ArrayList<>());
        assertTrue(newGoods.toString(), newGoods.containsAll(List.of("丝绒哑光口红", "滋润唇膏")));
        assertFalse(newGoods.contains("补水保湿面膜10片"));
        // the installed version is the server's newest: no update offered
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof UpdateAppDialog);
        }
    }

    @Test
    public void linkParametersReachMainScreen() {
        // With the first run marked done, the splash leads straight to MainActivity without the
        // guide.
        SPUtils.setParam(SpConstant.ISFIRST_STR_KEY, true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhr://open?type=6&busId=2"))
                .setClass(app(), TransitionActivity.class);
        TransitionActivity splash = open(TransitionActivity.class, link);
        click(splash, R.id.tv_skip);
        follow(MainActivity.class);
        // MainActivity passes on the link's busId=2 as the Constant.ID extra and, for type=6,
        // starts DynamicDetailsActivity.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(Constant.ID));
    }

    @Test
    public void guestCartAndPublishingOpenLogin() {
        MainActivity main = open(MainActivity.class);
        // Tab 3 needs login: LoginActivity is started and the pager stays on page 0.
        tab(main, 3);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, main.getNavigationBar().getViewPager().getCurrentItem());

        // Tab 2 opens for a guest and starts nothing; only tapping it again once it is selected
        // starts LoginActivity.
        tab(main, 2);
        assertEquals(2, main.getNavigationBar().getViewPager().getCurrentItem());
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
        tab(main, 2);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first: a view's own text comes before its children's, and because the instanceof check
     * sits in the loop condition, a view that is not a ViewGroup ends the loop at once.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Taps the tab at position (0 home, 1 categories, 2 dynamics, 3 cart, 4 mine). */
    private void tab(MainActivity main, int position) {
        ((ViewGroup) main.getNavigationBar().getChildAt(1)).getChildAt(position).performClick();
        settle();
    }
}
