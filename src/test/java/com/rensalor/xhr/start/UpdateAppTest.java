/*
 * Publishes a newer version on the test server, opens MainActivity so that it offers the update in
 * an UpdateAppDialog, then runs the DownloadService the dialog's button asked for. publish() must
 * come before offered(), since the version is read when the main screen opens, and runDownload()
 * builds the service by hand because Robolectric only records the start request. One test expects
 * the saved file to match the published bytes; the other publishes no package and expects the
 * forced dialog to stay open on its failure panel.
 */
package com.rensalor.xhr.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.dialog.UpdateAppDialog;
import com.rensalor.xhr.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** A newer version on the server is offered on the main screen and downloaded. */
public class UpdateAppTest extends AppTestSupport {
    /**
     * Bytes the server serves as the package; the saved file is compared with them byte for byte.
     */
    private static final byte[] PACKAGE = "xhr 3.5.4 package".getBytes(StandardCharsets.UTF_8);
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Download/fdb3.5.4.apk");

    /** The server's newest version becomes 3.5.4 (code 31, above the installed 30). */
    private void publish(String updateState, boolean withPackage) {
        JsonObject version = server.shop.object("appVersion");
        version.addProperty("code", "31");
        version.addProperty("version", "3.5.4");
        version.addProperty("updateState", updateState);
        version.addProperty("downloadUrl", server.baseUrl() + "download/xhr-3.5.4.apk");
        // Without this entry the server has no package at the download URL, the case the
        // forced-update test uses.
        if (withPackage) {
            server.shop.object("downloads").addProperty("xhr-3.5.4.apk", Base64.getEncoder().encodeToString(PACKAGE));
        }
    }

    /**
     * getShownDialogs also returns dismissed dialogs, hence the isShowing check.
     */
    private UpdateAppDialog offered() {
        open(MainActivity.class);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateAppDialog && dialog.isShowing()) {
                return (UpdateAppDialog) dialog;
            }
        }
        throw new AssertionError("no update offered");
    }

    /** Starts the service MainActivity asked for, as the system would. */
    private void runDownload() {
        Intent intent = shadowOf(app()).getNextStartedService();
        assertNotNull(intent);
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        // No flags and start id 1, as for a first start.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        publish("1", true);
        UpdateAppDialog dialog = offered();
        assertEquals("3.5.4", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        // The normal offer closes on confirm while the download goes on in the service.
        assertFalse(dialog.isShowing());
        runDownload();
        // The saved file may fill only after startCommand returns, so await keeps checking its
        // length.
        await("the package to be saved", () -> saved.length() == PACKAGE.length);
        assertArrayEquals(PACKAGE, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void forcedUpdateWithoutPackageShowsFailure() {
        publish("2", false);
        UpdateAppDialog dialog = offered();
        // The forced update (state 2) has its own button and keeps the dialog open.
        dialog.findViewById(R.id.ll_strong_updata).performClick();
        settle();
        runDownload();
        View failure = dialog.findViewById(R.id.ll_strong_mis);
        await("the failure panel", () -> failure.getVisibility() == View.VISIBLE);
        assertTrue(dialog.isShowing());
        // The failed download leaves no file behind.
        assertFalse(saved.exists());
    }
}
