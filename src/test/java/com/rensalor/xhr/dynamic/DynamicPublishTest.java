/*
 * Drives publishing a dynamic. The centre tab opens the publishing screen. The first grid cell
 * opens a dialog whose entry starts the picture picker, and pick() answers the picker with files
 * written to the cache. The first test then fills in the title and reason, picks a topic from
 * AddTagsActivity and a good from the goods screen, publishes, and checks the fields of the fifth
 * dynamic the server stores. The second test walks the checks in order (pictures, then title) and
 * saves a draft that reopens filled in, without publishing anything.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.AddTagsActivity;
import com.rensalor.xhr.mvp.ui.activity.DynamicAdditionOfGoodsActivity;
import com.rensalor.xhr.mvp.ui.activity.DynamicPublishingActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a dynamic with pictures, a topic and a linked good. */
public class DynamicPublishTest extends DynamicTestSupport {

    @Before
    public void allowCameraAndPictures() {
        // Granted before each test so the screen can start the camera or gallery without a
        // permission prompt interrupting the flow.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * When logged in, tapping the centre tab starts the publishing screen, which follow() then
     * opens.
     */
    private DynamicPublishingActivity startPublishing(MainActivity main) {
        tap(centreTab(main));
        return follow(DynamicPublishingActivity.class);
    }

    /**
     * dialog_man is the dialog entry that starts the picker. pick() answers the most recent
     * activity started for result, so nothing else may be started for result between these two
     * steps.
     */
    private void addPictures(DynamicPublishingActivity publishing, String... names) {
        row(publishing.findViewById(R.id.recycler), 0).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_man));
        pick(publishing, names);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // text measured as on a phone
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public void publishPicturesWithATopicAndAGood() {
        loginAs("13800000001", "123456");
        DynamicPublishingActivity publishing = startPublishing(openDynamicTab());
        addPictures(publishing, "a.png", "b.png");
        ((EditText) publishing.findViewById(R.id.et_title)).setText("新面膜");
        ((EditText) publishing.findViewById(R.id.et_advice_reason)).setText("很补水");

        tap(publishing.findViewById(R.id.ll_topic_click));
        AddTagsActivity tags = follow(AddTagsActivity.class);
        // Tag row 1 is 护肤, the topic checked on the stored dynamic; ll_right_click confirms the
        // choice and returns to the publishing screen.
        row(tags.findViewById(R.id.rv_add_tag_list), 1).performClick();
        tap(tags.findViewById(R.id.ll_right_click));

        tap(publishing.findViewById(R.id.ll_goods_click));
        // The goods screen gets its intent through a parcel, so its extras are copies, as on a
        // device. Its list loads asynchronously, which is why the test waits for children.
        DynamicAdditionOfGoodsActivity goods = followCopied(DynamicAdditionOfGoodsActivity.class);
        RecyclerView found = goods.findViewById(R.id.rv_goods_add);
        await("the goods", () -> found.getChildCount() > 0);
        assertEquals(1, ((TextView) found.getChildAt(0).findViewById(R.id.tv_sum)).getLineCount());   // the sales fit the grid's column
        tap(row(found, 0).findViewById(R.id.iv_add_good));
        tap(goods.findViewById(R.id.ll_right_click));
        // The label includes the two trailing spaces the screen appends after the count.
        assertEquals("已选1件商品  ", text(publishing.getWindow().getDecorView(), R.id.tv_choose));

        tap(publishing.findViewById(R.id.tv_public_click));
        // The fixture holds four dynamics, so a fifth marks the end of the asynchronous upload and
        // publish, and it takes id 5.
        await("the dynamic is published", () -> server.shop.list("dynamics").size() == 5);
        JsonObject d = server.shop.find("dynamics", 5);
        assertEquals("新面膜", d.get("name").getAsString());
        assertEquals("2", d.get("type").getAsString());
        assertEquals("护肤", d.get("topic").getAsString());
        assertEquals("101", d.getAsJsonArray("goods").get(0).getAsString());
        // pics is a comma-joined string. Both picked files come back as URLs under the server's
        // oss/ path, and the first of them is also the cover.
        String[] pics = d.get("pics").getAsString().split(",");
        assertEquals(2, pics.length);
        assertTrue(pics[0], pics[0].startsWith(server.baseUrl() + "oss/"));
        assertEquals(pics[0], d.get("cover").getAsString());
    }

    @Test
    public void picturesAndATitleAreNeededAndADraftIsKept() {
        loginAs("13800000001", "123456");
        MainActivity main = openDynamicTab();
        DynamicPublishingActivity publishing = startPublishing(main);
        // Publishing with no pictures is refused before any title check.
        tap(publishing.findViewById(R.id.tv_public_click));
        assertEquals("请选择发布的图片或视频", lastToast());
        addPictures(publishing, "a.png");
        // After the picker is answered, the loop drains every remaining intent started for result.
        // Any further PictureSelectorActivity among them means the gallery opened more than once.
        int morePickers = 0;    // galleries opened besides the one the user answered
        for (ShadowActivity.IntentForResult s; (s = shadowOf(publishing).getNextStartedActivityForResult()) != null; ) {
            morePickers += PictureSelectorActivity.class.getName().equals(s.intent.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals("the gallery opened once", 0, morePickers);
        // With a picture but an empty title, the next check fails on the title.
        tap(publishing.findViewById(R.id.tv_public_click));
        assertEquals("标题不能为空", lastToast());

        ((EditText) publishing.findViewById(R.id.et_title)).setText("留着明天发");
        // Back opens a dialog whose rl_temporary_click entry keeps a draft and finishes the
        // screen. Reopening restores the title, and the store still has only the four fixture
        // dynamics.
        tap(publishing.findViewById(R.id.ll_back_click));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_temporary_click).performClick();
        settle();
        assertTrue(publishing.isFinishing());
        publishing = startPublishing(main);
        assertEquals("留着明天发", ((EditText) publishing.findViewById(R.id.et_title)).getText().toString());
        assertEquals(4, server.shop.list("dynamics").size());
    }
}
