/*
 * Checks the personal homepage screen, opened with a user-id extra or from the head icon on the
 * dynamics tab. It reads the header counters and labels, and the fragments for own dynamics, liked
 * posts and the home section. It follows the header links to the lists of fans, follows, likes
 * received and comments received. Follow, unfollow and block toggles are checked against the test
 * server's stored lists. Signature and photo-wall edits are checked against its user and
 * photoWalls records.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.ui.activity.EditSiagnActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainAttentionActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCommentActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainFansActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainPraiseActivity;
import com.rensalor.xhr.mvp.ui.activity.UpdataPhotoWalActivity;
import com.rensalor.xhr.mvp.ui.fragment.DynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyMainDynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyMainHomeFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyMainPraiseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A personal homepage, one's own and another's; follows, fans, likes and
 * comments received; the signature and the photo wall.
 */
public class HomepageTest extends DynamicTestSupport {

    /**
     * The user id goes in as a String extra under Constant.ID. Whether the page is one's own
     * depends on it matching the logged-in user.
     */
    private MyMainCenterActivity openHomepage(String userId) {
        return open(MyMainCenterActivity.class,
                new Intent(app(), MyMainCenterActivity.class).putExtra(Constant.ID, userId));
    }

    /**
     * Reading from the decor view lets text() find header views anywhere in the window, not only
     * inside one fragment.
     */
    private View page(MyMainCenterActivity center) {
        return center.getWindow().getDecorView();
    }

    @Test
    public void ownHomepageFromTheDynamicsTab() {
        loginAs("13800000001", "123456");
        MainActivity main = openDynamicTab();
        // The head icon on the dynamics tab opens the logged-in user's own homepage.
        tap(fragment(main, DynamicFragment.class).getView().findViewById(R.id.iv_head));
        MyMainCenterActivity center = follow(MyMainCenterActivity.class);
        assertEquals("小鑫", text(page(center), R.id.tv_name));
        // On one's own page tv_ziliao offers profile editing, and the counters read one follow, no
        // fans and one like received.
        assertEquals("修改资料", text(page(center), R.id.tv_ziliao));
        assertEquals("1关注", text(page(center), R.id.tv_attention));
        assertEquals("0粉丝", text(page(center), R.id.tv_fans));
        assertEquals("1获赞", text(page(center), R.id.tv_praise));
        // Own dynamics lists only 面膜打卡 of the fixture's four, and the 赞过 tab holds one liked post.
        RecyclerView mine = fragment(center, MyMainDynamicFragment.class).getView().findViewById(R.id.rl_list);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("面膜打卡", text(row(mine, 0), R.id.tv_title));
        // 赞过: the posts this user liked
        RecyclerView liked = fragment(center, MyMainPraiseFragment.class).getView().findViewById(R.id.rl_list);
        assertEquals(1, liked.getAdapter().getItemCount());
    }

    @Test
    public void unfollowAndBlockOnSomeoneElsesHomepage() {
        loginAs("13800000003", "111111");
        MyMainCenterActivity center = openHomepage("2");
        // On another's page tv_ziliao becomes the follow button. User 2 has two fans, including
        // this user, so tapping it unfollows them.
        assertEquals("已关注", text(page(center), R.id.tv_ziliao));
        assertEquals("2粉丝", text(page(center), R.id.tv_fans));
        tap(center.findViewById(R.id.tv_ziliao));
        assertEquals("关注", text(page(center), R.id.tv_ziliao));
        assertEquals("已取消关注", lastToast());
        assertTrue(stored("follows", "userId", 3).isEmpty());

        // The more menu's tv_black entry blocks user 2 and stores one blacklist entry for them.
        tap(center.findViewById(R.id.iv_more));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_black).performClick();
        settle();
        assertEquals("已屏蔽", lastToast());
        assertEquals(1, stored("blacklist", "blackUserId", 2).size());
    }

    @Test
    public void fansLikesCommentsAndFollowsReceived() {
        loginAs("13800000002", "654321");
        MyMainCenterActivity center = openHomepage("2");
        tap(center.findViewById(R.id.tv_fans));
        // Two fans are listed. Following the first back turns its label to 互相关注.
        MyMainFansActivity fans = follow(MyMainFansActivity.class);
        RecyclerView fanList = fans.findViewById(R.id.rl_attention);
        assertEquals(2, fanList.getAdapter().getItemCount());
        assertEquals("小鑫", text(row(fanList, 0), R.id.tv_name));
        tap(row(fanList, 0).findViewById(R.id.tv_type));
        assertEquals("互相关注", text(row(fanList, 0), R.id.tv_type));

        // The homepage's header links still respond after the fans screen was opened over it.
        tap(center.findViewById(R.id.tv_attention));
        MyMainAttentionActivity follows = follow(MyMainAttentionActivity.class);
        RecyclerView followList = follows.findViewById(R.id.rl_attention);
        assertEquals(1, followList.getAdapter().getItemCount());
        assertEquals("互相关注", text(row(followList, 0), R.id.tv_type));

        // Two likes were received, and each row reads 赞了你的动态.
        tap(center.findViewById(R.id.tv_praise));
        MyMainPraiseActivity likes = follow(MyMainPraiseActivity.class);
        RecyclerView likeList = likes.findViewById(R.id.rl_attention);
        assertEquals(2, likeList.getAdapter().getItemCount());
        assertEquals("赞了你的动态", text(row(likeList, 0), R.id.tv_praise));

        // The comments screen prefixes each received comment with 评论了你：.
        tap(center.findViewById(R.id.fl_comment));
        MyMainCommentActivity comments = follow(MyMainCommentActivity.class);
        RecyclerView commentList = comments.findViewById(R.id.recyclerView);
        assertEquals("评论了你：颜色好看", text(row(commentList, 0), R.id.tv_praise));
    }

    @Test
    public void editTheSignatureAndThePhotoWall() {
        // Camera and storage permissions are granted so the add button can open the picker without
        // a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13800000001", "123456");
        MyMainCenterActivity center = openHomepage("1");
        View home = fragment(center, MyMainHomeFragment.class).getView();
        // Saving an empty signature is refused. Once text is entered, it is stored on user 1 and
        // the screen finishes.
        tap(home.findViewById(R.id.tv_signature));
        EditSiagnActivity signature = follow(EditSiagnActivity.class);
        tap(signature.findViewById(R.id.tv_updata));
        assertEquals("请先编辑您的个性签名!", lastToast());
        ((EditText) signature.findViewById(R.id.et_text)).setText("爱生活爱美妆");
        tap(signature.findViewById(R.id.tv_updata));
        assertEquals("爱生活爱美妆", server.users.byId(1).get("signature").getAsString());
        assertTrue(signature.isFinishing());

        // A long press on the first photo and the dialog's confirm delete it, leaving no
        // photoWalls entry for user 1.
        tap(home.findViewById(R.id.rl_wall));
        UpdataPhotoWalActivity wall = follow(UpdataPhotoWalActivity.class);
        wall.findViewById(R.id.iv_pic1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertTrue(stored("photoWalls", "userId", 1).isEmpty());

        // The upload is asynchronous, so the test waits for the entry, which is stored with passId
        // 0.
        tap(wall.findViewById(R.id.ll_add));
        pick(wall, "wall.png");
        await("the photo is added", () -> stored("photoWalls", "userId", 1).size() == 1);
        assertEquals(0, stored("photoWalls", "userId", 1).get(0).get("passId").getAsInt());
        // a second photo added on the same screen is sent too
        tap(wall.findViewById(R.id.ll_add));
        pick(wall, "wall2.png");
        await("the second photo is added", () -> stored("photoWalls", "userId", 1).size() == 2);
    }
}
