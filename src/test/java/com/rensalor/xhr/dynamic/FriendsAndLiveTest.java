/*
 * Covers the friends screen, watching lives and replays, and applying to host lives from the 我的
 * tab. Tests log in as different fixture users and reach screens either through the main screen's
 * tabs or directly with open(). They check labels, the url extra of started web views, toasts, and
 * the records the test server stores. The live test also fetches the room page from the server to
 * confirm the nickname in the url reaches the html. The application tests depend on the server
 * user's certified flag, which the last test clears before logging in.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.ApplyForLiveActivity;
import com.rensalor.xhr.mvp.ui.activity.LiveIntroduceActivity;
import com.rensalor.xhr.mvp.ui.activity.LiveListActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyFriendActivity;
import com.rensalor.xhr.mvp.ui.common.ByWebViewActivity;
import com.rensalor.xhr.mvp.ui.common.CommonLiveWebViewActivity;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.mvp.ui.fragment.LiveHomeListFragment;
import com.rensalor.xhr.mvp.ui.fragment.LivePlaybackFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyFragment;
import com.rensalor.xhr.mvp.ui.fragment.OnlineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** My friends; watching lives and replays; applying to host lives. */
public class FriendsAndLiveTest extends DynamicTestSupport {

    /** The main screen on its 我的 tab. */
    private MainActivity openMineTab() {
        // Child 1 of the navigation bar holds the tab views, and child 4 among them is the 我的 tab.
        // tap() is used so the fragment switch settles before the caller reads views.
        MainActivity main = open(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        tap(tabs.getChildAt(4));
        return main;
    }

    @Test
    public void myInviterAndTheFriendsIInvited() {
        loginAs("13800000002", "654321");
        MainActivity main = openMineTab();
        tap(fragment(main, MyFragment.class).getView().findViewById(R.id.my_friends_click));
        MyFriendActivity friends = follow(MyFriendActivity.class);
        // Two lists: the user who invited this one, and the users this one invited.
        RecyclerView inviter = friends.findViewById(R.id.rv_my_references);
        RecyclerView invited = friends.findViewById(R.id.rv_my_recommend_others);
        assertEquals("小鑫", text(row(inviter, 0), R.id.tv_name));
        assertEquals("关注", text(row(inviter, 0), R.id.tv_state));
        assertEquals("新朋友", text(row(invited, 0), R.id.tv_name));
        assertEquals("关注", text(row(invited, 0), R.id.tv_state));
        // Following the invited user shows 互相关注, so that user already followed back. One follow by
        // userId 2 is stored.
        tap(row(invited, 0).findViewById(R.id.tv_state));
        assertEquals("互相关注", text(row(invited, 0), R.id.tv_state));
        assertEquals(1, stored("follows", "userId", 2).size());
    }

    @Test
    public void livesAndReplays() throws Exception {
        loginAs("13800000003", "111111");
        MainActivity main = openDynamicTab();
        RecyclerView online = fragment(main, OnlineFragment.class).getView().findViewById(R.id.recyclerView);
        // The online list on the dynamics tab holds two entries.
        assertEquals(2, online.getAdapter().getItemCount());
        // the room's page, to which the viewer's nickname is appended
        row(online, 0).performClick();
        // A row click starts the web view screen with the room url in its "url" extra. The
        // viewer's nickname is appended unencoded.
        String room = follow(CommonLiveWebViewActivity.class).getIntent().getStringExtra("url");
        assertEquals(server.baseUrl() + "live/1?nickname=新朋友", room);
        // The nickname is percent-encoded before fetching. The \A delimiter reads the whole body
        // as one token, which must show the room title and the viewer's name.
        try (Scanner html = new Scanner(new URL(room.replace("新朋友", URLEncoder.encode("新朋友", "UTF-8"))).openStream(), "UTF-8")) {
            assertTrue(html.useDelimiter("\\A").next().contains("口红试色直播</h3><p>新朋友 正在观看"));
        }

        // The intro screen is opened directly; its confirm button starts the live list with a
        // current-lives tab and a replays tab.
        LiveIntroduceActivity intro = open(LiveIntroduceActivity.class);
        tap(intro.findViewById(R.id.tv_sure_click));
        LiveListActivity lives = follow(LiveListActivity.class);
        RecyclerView now = fragment(lives, LiveHomeListFragment.class).getView().findViewById(R.id.recyclerView);
        RecyclerView replays = fragment(lives, LivePlaybackFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(1, now.getAdapter().getItemCount());
        assertEquals("口红试色直播", text(row(now, 0), R.id.tv_title));
        assertEquals(1, replays.getAdapter().getItemCount());
        assertEquals("护肤心得回放", text(row(replays, 0), R.id.tv_title));
        row(now, 0).performClick();
        // From the live list the same room opens in another web view with an empty nickname.
        assertEquals(server.baseUrl() + "live/1?nickname=", follow(ByWebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void applyToHostLives() {
        loginAs("13800000004", "444444");
        MainActivity main = openMineTab();
        tap(fragment(main, MyFragment.class).getView().findViewById(R.id.my_telecastapply_click));
        ApplyForLiveActivity apply = follow(ApplyForLiveActivity.class);
        // A certified user sees 已认证, and the phone field is prefilled with the login number.
        assertEquals("已认证", text(apply.getWindow().getDecorView(), R.id.tv_authentication));
        assertEquals("13800000004", ((EditText) apply.findViewById(R.id.et_phone)).getText().toString());
        // The right button shows the promotion notes dialog.
        tap(apply.findViewById(R.id.ll_right_click));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromotionNotesDialog);

        // Next is refused until the agreement box is ticked. The first accepted application stores
        // one record, and a second tap is refused as already submitted.
        tap(apply.findViewById(R.id.tv_next_click));
        assertEquals("请先同意用户直播协议", lastToast());
        tap(apply.findViewById(R.id.iv_agreement));
        tap(apply.findViewById(R.id.tv_next_click));
        assertEquals("申请已提交，请等待审核", lastToast());
        assertEquals(1, stored("liveApplications", "userId", 4).size());
        tap(apply.findViewById(R.id.tv_next_click));
        assertEquals("您已提交申请，请等待审核", lastToast());
    }

    @Test
    public void anUnverifiedHostCannotApply() {
        // Clearing the certified flag on the stored user before login makes the screen show 未提交.
        // It then refuses the application even with the agreement ticked.
        server.users.byId(4).addProperty("certified", false);
        loginAs("13800000004", "444444");
        ApplyForLiveActivity apply = open(ApplyForLiveActivity.class);
        assertEquals("未提交", text(apply.getWindow().getDecorView(), R.id.tv_authentication));
        tap(apply.findViewById(R.id.iv_agreement));
        tap(apply.findViewById(R.id.tv_next_click));
        assertEquals("请先完成实名认证", lastToast());
    }
}
