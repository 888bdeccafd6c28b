package com.rensalor.xhr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.LogInService;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.art.utils.ArtUtils;
import server.XhrServer;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/server), started once and
 * put back to its seed before each test. Screens are started as the app starts them, and network
 * replies are awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static XhrServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = XhrServer.startForApp();
        } else {
            server.reset();
            // another sandbox (another Robolectric configuration) may have pointed the app elsewhere
            System.setProperty("xhr.server", server.baseUrl());
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
    }

    protected MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Logs a seeded user in through the app's own login call, and stores the reply as LoginActivity does. */
    protected XhrLoginBean loginAs(String phone, String password) {
        BaseBean<XhrLoginBean> reply = ArtUtils.obtainAppComponentFromContext(app()).repositoryManager()
                .createRetrofitService(LogInService.class).login(phone, password).blockingFirst();
        assertNotNull(reply.getMsg(), reply.getData());
        XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(reply.getData());
        return reply.getData();
    }

    /** Starts a screen with the intent its caller builds, and lets its first requests finish. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The screen the app started last: checks its class and starts it as the system would. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Runs the main looper until the requests in flight have answered and nothing is left to do. */
    protected void settle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawScreens();
            pause(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the open screens as a display would, so that scrolls and drawers that move while drawn move on. */
    private void drawScreens() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (ActivityController<?> controller : controllers) {
            Activity activity = controller.get();
            if (!activity.isDestroyed() && activity.getWindow() != null) {
                activity.getWindow().getDecorView().draw(canvas);
            }
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // the app's clock moves on with the wait, so its delayed work (image loaders' batches) runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawScreens();
            pause(20);
        }
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
