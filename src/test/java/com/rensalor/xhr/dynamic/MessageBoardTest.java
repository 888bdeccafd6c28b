/*
 * Drives a homepage's message board through the UI and checks both the rows shown and the
 * boardMessages records stored. Each test opens a user's center by id, taps 留言 to reach the board,
 * and posts with the keyboard's send action. One test posts a message and then replies to it. The
 * other has the board's owner close the board through its menu, then shows that another user's
 * post is refused and not stored.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.PersonalCenterMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The message board (留言) of a homepage. */
public class MessageBoardTest extends DynamicTestSupport {

    /**
     * The user id goes into the center screen's intent under Constant.ID, so the board opened
     * belongs to that user, not necessarily to whoever is logged in.
     */
    private PersonalCenterMessageActivity openBoardOf(String userId) {
        MyMainCenterActivity center = open(MyMainCenterActivity.class,
                new Intent(app(), MyMainCenterActivity.class).putExtra(Constant.ID, userId));
        tap(center.findViewById(R.id.tv_leave_word));
        return follow(PersonalCenterMessageActivity.class);
    }

    private void post(PersonalCenterMessageActivity board, String text) {
        EditText input = board.findViewById(R.id.et_sent_message);
        input.setText(text);
        // Sending is triggered by the editor's send action, not by a button, so the text must be
        // set before the action fires.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    @Test
    public void leaveAMessageAndAReplyOnSomeonesBoard() {
        loginAs("13800000003", "111111");
        PersonalCenterMessageActivity board = openBoardOf("2");
        post(board, "小店什么时候上新？");
        RecyclerView list = board.findViewById(R.id.recyclerView);
        assertEquals("小店什么时候上新？", text(row(list, 0), R.id.tv_content));
        assertEquals(1, stored("boardMessages", "boardUserId", 2).size());

        // Tapping a message's text makes the next post a reply to it; the stored reply's parentId
        // of 1 shows the first message was stored under id 1.
        tap(row(list, 0).findViewById(R.id.tv_content));
        post(board, "顺便问下有优惠吗");
        assertEquals(1, stored("boardMessages", "parentId", 1).size());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aClosedBoardRefusesMessages() {
        loginAs("13800000002", "654321");
        PersonalCenterMessageActivity own = openBoardOf("2");
        tap(own.findViewById(R.id.ll_chat_click));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        tap(menu.findViewById(R.id.tv_cancel));
        assertFalse("取消 leaves the menu open", menu.isShowing());

        tap(own.findViewById(R.id.ll_chat_click));
        // tv_shop is the menu entry that closes the board, as the 留言已关闭 toast confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shop).performClick();
        settle();
        assertEquals("留言已关闭", lastToast());

        // The closed state holds across logins: user 3 posting afterwards gets 对方已关闭留言, and board
        // 2 still has zero stored messages.
        loginAs("13800000003", "111111");
        post(openBoardOf("2"), "在吗");
        assertEquals("对方已关闭留言", lastToast());
        assertEquals(0, stored("boardMessages", "boardUserId", 2).size());
    }
}
