package com.rensalor.xhr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import com.rensalor.xhr.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Not a unit test (no "Test" in the name, so plain `mvn test` skips it): starts the backend
 * stand-in and the manifest's launcher activity, and follows the app as a new user would: the
 * splash ad's countdown runs out, the first-run guide is swiped through (a swipe past its last
 * page leaves it), and the screen the app then opens is printed with its visible texts and saved
 * as a picture. Run: mvn -q test -Dtest=LaunchApp [-Dshot=path.png]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class LaunchApp extends AppTestSupport {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        for (int step = 0; step < 10; step++) {
            // the app's own timers run (the splash ad's countdown)
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) {
                Activity from = screen;
                screen = follow(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
                System.out.println(from.getClass().getSimpleName() + " -> " + screen.getClass().getSimpleName());
            } else if (screen instanceof SplashActivity) {
                swipeLeft(screen, screen.findViewById(R.id.splash_vp));
            } else {
                break;
            }
        }
        System.out.println("In front: " + screen.getClass().getName());
        System.out.println("Texts: " + TextUtils.join(" | ", visibleTexts(screen)));
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String out = System.getProperty("shot", "shot.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out);
    }

    /**
     * A finger drags across the view from right to left and lifts, then the screen draws its
     * frames until the pager comes to rest.
     */
    public static void swipeLeft(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() * 0.8f;
        float step = view.getWidth() * 0.06f;
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            touch(activity, down, MotionEvent.ACTION_MOVE, from - step * i, y);
        }
        touch(activity, down, MotionEvent.ACTION_UP, from - step * 10, y);
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60 && !activity.isFinishing(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    private static void touch(Activity activity, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The texts of the TextViews the user can see, in view-tree order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
