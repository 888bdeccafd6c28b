/*
 * Runs real-name verification from settings. Photos of both card sides are picked on the upload
 * screen, handed back to the verification screen, and uploaded to the server's OSS objects. The
 * OCR result then fills the name and ID fields before submitting. Photos are temp files holding
 * plain text, which the server reads as the card's fields. The tests cover a successful read and
 * submit, photos that yield nothing and need the fields typed by hand with a wrong ID number
 * refused, and a second upload that fails and leaves submit asking for photos.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.HttpConstant;
import com.rensalor.xhr.mvp.ui.activity.IdentityVerificationActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.mvp.ui.activity.UploadIDCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Real-name verification from settings: ID card photos picked and uploaded to OSS, read
 * by the backend's OCR, then submitted. The stand-in OCR reads the text a photo carries.
 */
public class IdentityVerificationTest extends ProfileTestSupport {

    /**
     * The texts written into the portrait and emblem photos. The portrait text carries the name
     * and ID number that OCR fills in and that the backend accepts.
     */
    private static final String PORTRAIT_SIDE = "姓名 张三 性别 男 民族 汉 公民身份号码 110101199003071233";
    private static final String EMBLEM_SIDE = "中华人民共和国 居民身份证 签发机关 北京市公安局东城分局";

    /**
     * Returns the TextView itself rather than its text, so tests can read its length, set it, or
     * check that it is editable.
     */
    private TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Taps a side's row, writes photoText into a temp .jpg and delivers it as the picker's
     * RESULT_OK selection. The file is also set as the media's compressed copy.
     */
    private void pick(Activity screen, int row, String photoText) throws Exception {
        click(screen, row);
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), photoText.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia(photo.getPath(), 0, PictureConfig.TYPE_IMAGE, "image/jpeg");
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker is never run; a result is fed in for an intent naming
        // PictureSelectorActivity, which the shadow matches to the request that the row tap
        // started.
        shadowOf(screen).receiveResult(new Intent(screen, PictureSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** Settings → verification → upload screen: both sides picked, agreed, handed back and uploaded. */
    private IdentityVerificationActivity uploadPhotos(SettingActivity settings, String portrait, String emblem)
            throws Exception {
        // Steps run in this order: open verification, open the upload screen, grant permissions,
        // pick both sides, agree, submit. The upload screen's result is then handed back.
        click(settings, R.id.ll_identity_verification_click);
        IdentityVerificationActivity identity = follow(IdentityVerificationActivity.class);
        assertEquals("提交", text(identity, R.id.tv_next_click).getText().toString());
        click(identity, R.id.ll_identity_card_uploading_click);
        UploadIDCardActivity upload = follow(UploadIDCardActivity.class);
        // Camera and storage permissions are granted before picking, so the upload screen's
        // permission checks pass.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(upload, R.id.ll_id_back, emblem);
        pick(upload, R.id.ll_id_front, portrait);
        click(upload, R.id.iv_agreement);
        click(upload, R.id.tv_submission);
        // The upload screen's own result code and intent are handed back to the verification
        // screen, which then uploads both photos.
        shadowOf(identity).receiveResult(new Intent(identity, UploadIDCardActivity.class),
                shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        // Waits until the server holds two OSS objects, one per side, before running the looper.
        await("both photos uploaded", () -> server.shop.object("ossObjects").size() == 2);
        settle();
        return identity;
    }

    @Test
    public void theCardIsReadFromItsPhotosAndTheUserIsVerified() throws Exception {
        SettingActivity settings = openSettings("13800000003", "111111");
        // User 3 starts unverified, so the full submit path is available.
        assertEquals("未认证", text(settings, R.id.tv_identity_verification).getText().toString());
        IdentityVerificationActivity identity = uploadPhotos(settings, PORTRAIT_SIDE, EMBLEM_SIDE);
        // The OCR answer arrives asynchronously; a filled name field signals that it has been
        // applied.
        await("the OCR result", () -> text(identity, R.id.et_name).length() > 0);
        assertEquals("110101199003071233", text(identity, R.id.et_identity_card).getText().toString());

        text(identity, R.id.et_phone).setText("13800000003");
        click(identity, R.id.tv_next_click);
        assertEquals("认证成功", lastToast());
        assertTrue(identity.isFinishing());
        JsonObject user = server.users.byId(3);
        // Submitting marks the user certified and stores the name that was read.
        assertTrue(user.get("certified").getAsBoolean());
        assertEquals("张三", user.get("realName").getAsString());
        // the portrait photo was sent as the card's front, the emblem photo as its back
        JsonObject record = user.getAsJsonObject("certification");
        for (String[] side : new String[][]{{"cardIdFornt", PORTRAIT_SIDE}, {"cardIdBack", EMBLEM_SIDE}}) {
            // The stored value is HttpConstant.prefix followed by the object key, so cutting the
            // prefix gives the key into ossObjects.
            String key = record.get(side[0]).getAsString().substring(HttpConstant.prefix.length());
            // Objects are stored Base64-encoded, and each must decode to the text written into
            // that side's photo; side[0] names the failing side.
            assertEquals(side[0], side[1], new String(Base64.getDecoder().decode(
                    server.shop.object("ossObjects").get(key).getAsString()), StandardCharsets.UTF_8));
        }

        // Opening verification again shows the stored name and hides submit for the verified user.
        click(settings, R.id.ll_identity_verification_click);
        IdentityVerificationActivity again = follow(IdentityVerificationActivity.class);
        assertEquals("张三", text(again, R.id.et_name).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_next_click).getVisibility());
    }

    @Test
    public void unreadablePhotosAndAWrongIdNumberAreRefused() throws Exception {
        // These photo texts carry none of the card's fields, so OCR reads nothing from them.
        IdentityVerificationActivity identity = uploadPhotos(openSettings("13800000003", "111111"),
                "\u0089PNG portrait", "\u0089PNG emblem");
        // The refusal toast is the only sign that OCR has finished, so the test waits for it.
        await("the OCR refusal", () -> "未能识别身份证信息，请手动填写".equals(lastToast()));

        // nothing was read: the name and ID fields are empty and take what the user types
        assertEquals("", text(identity, R.id.et_name).getText().toString());
        assertEquals("", text(identity, R.id.et_identity_card).getText().toString());
        // The fields stay editable, so the user can type the details by hand.
        assertTrue(text(identity, R.id.et_name).onCheckIsTextEditor());
        assertTrue(text(identity, R.id.et_identity_card).onCheckIsTextEditor());
        text(identity, R.id.et_name).setText("张三");
        // This number differs from the accepted ...1233 only in its last digit, and it is refused.
        text(identity, R.id.et_identity_card).setText("110101199003071234");
        text(identity, R.id.et_phone).setText("13800000003");
        click(identity, R.id.tv_next_click);
        assertEquals("身份证号不正确", lastToast());
        // The failed submit leaves certified false on the server.
        assertEquals(false, server.users.byId(3).get("certified").getAsBoolean());

        // Correcting just the ID number is enough; the typed name and phone are kept.
        text(identity, R.id.et_identity_card).setText("110101199003071233");
        click(identity, R.id.tv_next_click);
        assertEquals("认证成功", lastToast());
        assertEquals("张三", server.users.byId(3).get("realName").getAsString());
    }

    @Test
    public void photosThatFailToUploadAreAskedForAgain() throws Exception {
        // A first pair of photos is uploaded and read successfully before the second pair is
        // tried.
        IdentityVerificationActivity identity = uploadPhotos(openSettings("13800000003", "111111"),
                PORTRAIT_SIDE, EMBLEM_SIDE);
        await("the OCR result", () -> text(identity, R.id.et_name).length() > 0);
        // new photos are picked, and their upload fails
        click(identity, R.id.ll_identity_card_uploading_click);
        // Both sides point at a file that does not exist, so both uploads fail.
        File gone = new File(System.getProperty("java.io.tmpdir"), "no-such-idcard.jpg");
        // The result is built by hand with the cardIdFornt and cardIdBack extras, as the upload
        // screen would return them.
        shadowOf(identity).receiveResult(new Intent(identity, UploadIDCardActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("cardIdFornt", gone.getPath()).putExtra("cardIdBack", gone.getPath()));
        // Waits for the log entry that the upload's failure callback writes under the "xhr" tag.
        await("the upload failure", () -> ShadowLog.getLogsForTag("xhr").stream()
                .anyMatch(log -> log.msg.endsWith("--uploadForFile--onFailure")));
        settle();

        text(identity, R.id.et_phone).setText("13800000003");
        click(identity, R.id.tv_next_click);
        // After the failed second upload, submit asks for both card sides again, even though the
        // first photos had been read, and the user stays uncertified.
        assertEquals("请上传身份证正反面!", lastToast());
        assertEquals(false, server.users.byId(3).get("certified").getAsBoolean());
    }
}
