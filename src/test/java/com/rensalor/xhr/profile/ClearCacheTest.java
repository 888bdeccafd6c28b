/*
 * Checks the settings screen's layout and cache handling. The cache size shows in its own row
 * beside its label, logout can be scrolled fully into view, and the version label comes from the
 * package info. A 2048-byte file put in the app's cache dir is shown as the cache size; clearing
 * it through the dialog empties the cache and updates the label.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Settings shows the cache size and the version; clearing empties the cache. */
public class ClearCacheTest extends ProfileTestSupport {

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 2048-byte file written before settings opens gives a known cache size to display.
        File cached = new File(app().getCacheDir(), "img.cache");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = openSettings("13800000001", "123456");
        TextView size = settings.findViewById(R.id.settingCacheTv);
        // the size stands in its own row, beside the row's label
        ViewGroup row = settings.findViewById(R.id.ll_clean_click);
        // size's parent must be the clickable row itself, and the row's first child is its label.
        assertSame(row, size.getParent());
        assertEquals("清除缓存", ((TextView) row.getChildAt(0)).getText().toString());
        // on a screen shorter than the list, 退出登录 can still be scrolled fully into the window
        View logout = settings.findViewById(R.id.tv_app_out);
        // immediate = true scrolls without animation; after settle the whole height of logout must
        // be inside the visible rect.
        logout.requestRectangleOnScreen(new Rect(0, 0, logout.getWidth(), logout.getHeight()), true);
        settle();
        Rect shown = new Rect();
        assertTrue(logout.getGlobalVisibleRect(shown) && shown.height() == logout.getHeight());
        // 2048 bytes / 1024 = 2.00 KB, shown with two decimals.
        assertEquals("2.00KB", size.getText().toString());
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertEquals("版本号" + version, ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());

        // Tapping the row asks for confirmation; tv_sure in that dialog starts the clearing.
        click(settings, R.id.ll_clean_click);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // After clearing, the label reads "0K" and a second dialog reports success.
        assertEquals("0K", size.getText().toString());
        assertEquals("清除成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
        assertFalse(cached.exists());
    }
}
