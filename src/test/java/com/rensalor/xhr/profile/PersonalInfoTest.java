/*
 * Exercises personal-info editing from settings. openPersonalCenter() goes from settings to the
 * personal centre, and edit() taps one of its rows, types into the field editor that opens and
 * saves. Tests compare the centre's label, the toast and the user record on the test server. For
 * the avatar, the test grants camera and storage permissions and feeds a picked image back as the
 * gallery's activity result. It then waits until the cached login user's headicon carries
 * HttpConstant.prefix before checking what the server stored.
 */
package com.rensalor.xhr.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.HttpConstant;
import com.rensalor.xhr.mvp.ui.activity.PersonalCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.PersonalCenterDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

/** Personal info from the mine tab's settings: a field editor and the avatar upload to OSS. */
public class PersonalInfoTest extends ProfileTestSupport {

    private PersonalCenterActivity openPersonalCenter() {
        SettingActivity settings = openSettings("13800000001", "123456");
        click(settings, R.id.ll_up_date_click);
        return follow(PersonalCenterActivity.class);
    }

    /**
     * row is the view id of a centre row; the caller reads the saved value back from the same
     * center instance.
     */
    private void edit(PersonalCenterActivity center, int row, String text) {
        click(center, row);
        PersonalCenterDetailActivity editor = follow(PersonalCenterDetailActivity.class);
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
        click(editor, R.id.tv_save);
    }

    @Test
    public void nicknameAndAvatarAreSavedOnTheServer() throws Exception {
        PersonalCenterActivity center = openPersonalCenter();

        edit(center, R.id.ll_nickname, "鑫鑫");
        // The new nickname must show in the centre without reopening it.
        assertEquals("鑫鑫", ((TextView) center.findViewById(R.id.tv_nickname)).getText().toString());
        JsonObject user = server.users.byId(1);
        assertEquals("鑫鑫", user.get("nickname").getAsString());

        // the avatar: picked in the gallery, uploaded to OSS, its address saved
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(center, R.id.rl_head);
        // The picker's intent is kept so receiveResult below answers exactly that request.
        Intent picker = shadowOf(center).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        LocalMedia media = new LocalMedia(photo.getPath(), 0, PictureConfig.TYPE_IMAGE, "image/png");
        // Marking the media compressed, with the compress path set to the same temp file, means
        // both the original and the compressed path lead to the written bytes.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(center).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The save is awaited rather than asserted at once. The condition is that the cached login
        // user's headicon starts with the upload prefix.
        await("the avatar saved", () -> XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon()
                .startsWith(HttpConstant.prefix));

        String headicon = user.get("headicon").getAsString();
        assertEquals(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon(), headicon);
        // The object key is the headicon minus the prefix: a headicon of prefix + "k" gives key
        // "k". That key's Base64 value in ossObjects must decode back to the bytes written above.
        String key = headicon.substring(HttpConstant.prefix.length());
        assertArrayEquals(bytes, Base64.getDecoder().decode(server.shop.object("ossObjects").get(key).getAsString()));
        // The earlier nickname edit must survive the avatar save.
        assertEquals("鑫鑫", user.get("nickname").getAsString());
    }

    @Test
    public void aMalformedEmailIsRefused() {
        PersonalCenterActivity center = openPersonalCenter();

        edit(center, R.id.ll_email, "xiaoxin-at-example");
        assertEquals("邮箱格式不正确", lastToast());
        // The refused edit leaves the seeded email on the server untouched.
        assertEquals("xiaoxin@example.com", server.users.byId(1).get("email").getAsString());
    }
}
