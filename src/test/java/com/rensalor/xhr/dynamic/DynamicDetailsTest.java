/*
 * Drives the dynamic-details screen under Robolectric. Each test logs in, opens the screen with a
 * dynamic's id as an extra, taps views through the shared helpers, and checks both the rendered
 * rows and the records the test server stored. The first test must run its steps in this order
 * because each builds on the last: the reply targets the comment just posted, and the counters
 * read 1 or 2 only after the earlier taps. The second test checks that an empty comment and a
 * hidden dynamic are both refused with a toast.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A dynamic's page: follow its author, like, comment, reply and share. */
public class DynamicDetailsTest extends DynamicTestSupport {

    /**
     * The id is passed as a String extra under Constant.ID, so the screen opens directly rather
     * than from a feed row.
     */
    private DynamicDetailsActivity openDetails(String id) {
        return open(DynamicDetailsActivity.class,
                new Intent(app(), DynamicDetailsActivity.class).putExtra(Constant.ID, id));
    }

    /**
     * Fires IME_ACTION_SEND on the input, as the keyboard's send key does, then settles so the
     * request and the list refresh finish before the caller asserts. An empty string still fires
     * the action, which is how the refusal test reaches the empty-content check.
     */
    private void send(DynamicDetailsActivity details, String text) {
        EditText input = details.findViewById(R.id.editView);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    @Test
    public void followLikeCommentReplyAndShare() {
        loginAs("13800000003", "111111");
        DynamicDetailsActivity details = openDetails("2");
        RecyclerView list = details.findViewById(R.id.recycler);
        View head = row(list, 0);
        assertEquals("面膜打卡", text(head, R.id.tv_title));
        assertEquals("关注", text(head, R.id.tv_state));

        // Row 0 is the dynamic's header. Following its author flips the label to 已关注 and stores
        // one follow with followUserId 1.
        tap(head.findViewById(R.id.tv_state));
        assertEquals("已关注", text(row(list, 0), R.id.tv_state));
        assertEquals(1, stored("follows", "followUserId", 1).size());

        // The count rises to 2 and two likes for dynamic 2 end up stored, so the fixture already
        // held one like from another user.
        tap(details.findViewById(R.id.ll_like));
        assertEquals("2", text(details.getWindow().getDecorView(), R.id.tv_like));
        assertEquals(2, stored("likes", "activeId", 2).size());

        // The posted comment becomes row 1, and the comment counter reads 1. Its stored record is
        // kept so that its id can be matched as the reply's parentId.
        tap(details.findViewById(R.id.tv_comment));
        send(details, "敷多久合适？");
        assertEquals("敷多久合适？", text(row(list, 1), R.id.tv_content));
        assertEquals("1", text(details.getWindow().getDecorView(), R.id.tv_comment));
        JsonObject comment = stored("activeComments", "activeId", 2).get(0);

        // Tapping the comment's text turns the next send into a reply. The reply appears as row 2,
        // prefixed with the commenter's name.
        tap(row(list, 1).findViewById(R.id.tv_content));
        send(details, "十五分钟");
        assertEquals("回复新朋友：十五分钟", text(row(list, 2), R.id.tv_again_content));
        assertEquals(1, stored("activeComments", "parentId", comment.get("id").getAsInt()).size());

        // The share dialog's WeChat entry records one share with shareId 2, and the share counter
        // then shows 1.
        tap(details.findViewById(R.id.tv_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        settle();
        assertEquals(1, stored("shares", "shareId", 2).size());
        assertEquals("1", text(details.getWindow().getDecorView(), R.id.tv_share));
    }

    @Test
    public void anEmptyCommentAndAHiddenDynamicAreRefused() {
        loginAs("13800000001", "123456");
        DynamicDetailsActivity details = openDetails("1");
        send(details, "");
        assertEquals("评论内容不能为空", lastToast());
        // Dynamic 1 still has its single stored comment, so the empty send added nothing.
        assertEquals(1, stored("activeComments", "activeId", 1).size());

        // 草稿 is seen only by its author's fans
        openDetails("4");
        assertEquals("动态不存在或已删除", lastToast());
    }
}
