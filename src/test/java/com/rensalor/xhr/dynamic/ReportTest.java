/*
 * Reports a post end to end and reads the stored report back from the server's shop data. The
 * first test goes from the recommend list's more menu to the report screen, picks a reason from a
 * dialog list, types a description, picks pictures and submits. The second test opens the report
 * screen directly with activeId and type extras. It shows the submit checks run in the order
 * reason, description, picture, each with its own toast, and that nothing is stored while any
 * check fails.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.ReportActivity;
import com.rensalor.xhr.mvp.ui.fragment.RecommendFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Reporting a post, with a reason, a description and a picture. */
public class ReportTest extends DynamicTestSupport {

    @Test
    public void reportSomeoneElsesPost() {
        loginAs("13800000001", "123456");
        MainActivity main = openDynamicTab();
        RecyclerView recommend = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rl_list);
        tap(row(recommend, 0).findViewById(R.id.rl_more));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_report_click).performClick();
        ReportActivity report = follow(ReportActivity.class);

        click(report, R.id.ll_report_click);
        // The reason list is zero-based while the stored reason is not: row 6 shows 抄袭侵权 and is
        // stored as reason 7.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 6).performClick();
        settle();
        assertEquals("抄袭侵权", text(report.getWindow().getDecorView(), R.id.tv_reason));
        ((EditText) report.findViewById(R.id.et_report)).setText("盗用了我的图");
        row(report.findViewById(R.id.recycler), 0).performClick();
        pick(report, "proof.png");
        // The test waits on the count of stored upload objects rather than on the UI, so it
        // continues only once the picture has reached the server.
        await("the picture is uploaded", () -> server.shop.object("ossObjects").size() == 1);
        settle();
        // adding a picture sends the whole selection again, as a batch of its own
        row(report.findViewById(R.id.recycler), 1).performClick();
        // The first batch stores one object and the second resends both pictures, so 1 + 2 = 3
        // objects in all, while the report's imgList keeps only the 2 of the latest selection.
        pick(report, "proof.png", "proof2.png");
        await("the pictures are uploaded", () -> server.shop.object("ossObjects").size() == 3);
        settle();

        click(report, R.id.tv_setup_click);
        assertEquals(1, server.shop.list("reports").size());
        JsonObject stored = server.shop.list("reports").get(0).getAsJsonObject();
        // targetId 3 and type "0" belong to the first recommended post; the second test passes the
        // same values as extras.
        assertEquals(3, stored.get("targetId").getAsInt());
        assertEquals("0", stored.get("type").getAsString());
        assertEquals(7, stored.get("reason").getAsInt());
        assertEquals("盗用了我的图", stored.get("content").getAsString());
        assertEquals(2, stored.getAsJsonArray("imgList").size());
        // After a successful submit a dialog is left showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReasonADescriptionAndAPictureAreNeeded() {
        loginAs("13800000003", "111111");
        ReportActivity report = open(ReportActivity.class,
                new Intent(app(), ReportActivity.class).putExtra("activeId", 3).putExtra("type", 0));
        click(report, R.id.tv_setup_click);
        assertEquals("举报理由为空", lastToast());
        click(report, R.id.ll_report_click);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick();
        click(report, R.id.tv_setup_click);
        assertEquals("请输入举报描述", lastToast());
        ((EditText) report.findViewById(R.id.et_report)).setText("广告");
        click(report, R.id.tv_setup_click);
        assertEquals("请上传图片", lastToast());
        // Every check failed before anything was sent, so the reports list stays empty.
        assertTrue(server.shop.list("reports").isEmpty());
    }
}
