package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.HttpConstant;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.ScanActivity;
import com.rensalor.xhr.mvp.ui.fragment.NewHomepageFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Scanning a QR code from the home page. The device has no camera here, so the code is
 * read from a picture handed to the scanner as the album returns it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends GoodsTestSupport {

    @Test
    public void scansAGoodsCodeFromHome() throws Exception {
        // The permission is granted before the tap; the third test leaves it out and expects the
        // denial toast instead.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);
        fragment(main, NewHomepageFragment.class).getView().findViewById(R.id.tv_sao).performClick();
        settle();
        ScanActivity scan = follow(ScanActivity.class);

        scanPicture(scan, HttpConstant.SERVER + "order/page/gooddetails?busId=103");
        // A recognised code makes the scanner finish itself.
        assertTrue(scan.isFinishing());
        TextView name = follow(GoodsDetailActivity.class).findViewById(R.id.tv_good_detail_name);
        // The name arrives after the detail screen's request, so it is awaited rather than read at
        // once.
        await("the good scanned", () -> "不锈钢保温杯500ml".equals(name.getText().toString()));
    }

    @Test
    public void scansAUserCodeAndBindsThatInviter() throws Exception {
        // The end of this test reads user 1's record, the account this phone number is expected to
        // belong to.
        loginAs("13800000001", "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class);
        fragment(main, NewHomepageFragment.class).getView().findViewById(R.id.tv_sao).performClick();
        settle();
        ScanActivity scan = follow(ScanActivity.class);

        // The code names user 3; the dialog shows that user's name, and confirming stores the
        // inviter code F10003 on the logged-in user.
        scanPicture(scan, "xhr://homePage?id=3");
        assertTrue(scan.isFinishing());
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("新朋友的邀请码", ((TextView) invite.findViewById(R.id.invite_name)).getText().toString());
        invite.findViewById(R.id.btn_invite).performClick();
        settle();
        assertEquals("F10003", server.users.byId(1).get("inviterCode").getAsString());
    }

    @Test
    public void refusedCameraOrUnknownCodeOpensNothing() throws Exception {
        MainActivity main = open(MainActivity.class);
        fragment(main, NewHomepageFragment.class).getView().findViewById(R.id.tv_sao).performClick();
        settle();
        // No camera permission was granted in this test, so the tap ends in the denial toast and
        // no screen starts.
        assertEquals("相机权限被拒绝", lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // ScanActivity is opened directly, because the tap above started nothing.
        ScanActivity scan = open(ScanActivity.class);
        scanPicture(scan, "https://example.com/not-ours");
        assertEquals("该二维码不识别！", lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Hands the scanner a picture of a QR code of text, as the album returns a picked picture. */
    private void scanPicture(ScanActivity scan, String text) throws Exception {
        // QRCodeWriter returns a 300 by 300 matrix in which true marks a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Each matrix cell becomes one pixel, true as black and false as white, with x as the
        // column for both the matrix and the bitmap.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The picture is saved as a PNG in the cache dir so that its path can be handed over as an
        // album file; PNG is lossless, so the quality of 100 has no effect.
        File file = new File(app().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getPath(), 0, 1, "image/png"));
        Intent data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // Delivers the result as if the album had returned with CHOOSE_REQUEST and RESULT_OK,
        // carrying the picked list under EXTRA_RESULT_SELECTION.
        shadowOf(scan).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, data);
        settle();
    }
}
