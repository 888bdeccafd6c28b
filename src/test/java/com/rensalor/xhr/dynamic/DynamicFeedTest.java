/*
 * Exercises the dynamics tab of the main screen: the 推荐 and 关注 lists, toggling likes from a row,
 * opening a row into its details, and the more menu on one's own post. Each test logs in or stays
 * a guest, then opens the tab. It finds each list inside nested fragments with fragment() and
 * reads the laid-out rows with row(). Each assertion pairs what a row shows with what the test
 * server stored, so likes and deletes are checked on both sides.
 */
package com.rensalor.xhr.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.AttentionFragment;
import com.rensalor.xhr.mvp.ui.fragment.RecommendFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The dynamics feed (推荐 and 关注) and liking its posts; managing one's own posts there. */
public class DynamicFeedTest extends DynamicTestSupport {

    @Test
    public void browseTheFeedLikeAPostAndOpenIt() {
        loginAs("13800000001", "123456");
        MainActivity main = openDynamicTab();
        RecyclerView recommend = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rl_list);
        // newest first: 保温杯开箱 (no likes yet), 面膜打卡, 今日试色 (liked by this user)
        assertEquals(3, recommend.getAdapter().getItemCount());
        // Row 0 is the newest post, which has no likes; row 2 shows the two likes stored for the
        // oldest post.
        View first = row(recommend, 0);
        assertEquals("保温杯开箱", text(first, R.id.tv_title));
        assertEquals("0人喜欢", text(first, R.id.tv_like_num));
        assertEquals("2人喜欢", text(row(recommend, 2), R.id.tv_like_num));

        // Two taps toggle the like. The first stores one like for dynamic 3 and shows 1; the
        // second removes it and shows 0 again. tap() waits past the double-tap guard, so the
        // second tap is not swallowed.
        tap(first.findViewById(R.id.ll_like));
        assertEquals("1人喜欢", text(row(recommend, 0), R.id.tv_like_num));
        assertEquals(1, stored("likes", "activeId", 3).size());
        tap(row(recommend, 0).findViewById(R.id.ll_like));
        assertEquals("0人喜欢", text(row(recommend, 0), R.id.tv_like_num));
        assertTrue(stored("likes", "activeId", 3).isEmpty());

        // 关注 lists only the posts of the users followed (鑫红人)
        RecyclerView attention = fragment(main, AttentionFragment.class).getView().findViewById(R.id.recyclerView);
        // The 关注 list holds two posts, and the older one, 今日试色, is row 1.
        assertEquals(2, attention.getAdapter().getItemCount());
        assertEquals("今日试色", text(row(attention, 1), R.id.tv_title));

        // Clicking row 1 opens its details screen, whose header row shows the same title.
        row(recommend, 1).performClick();
        DynamicDetailsActivity details = follow(DynamicDetailsActivity.class);
        assertEquals("面膜打卡", text(row(details.findViewById(R.id.recycler), 0), R.id.tv_title));
    }

    @Test
    public void aGuestIsSentToLoginToLike() {
        // No loginAs here, so the like tap starts LoginActivity instead and stores no like.
        MainActivity main = openDynamicTab();
        RecyclerView recommend = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rl_list);
        tap(row(recommend, 0).findViewById(R.id.ll_like));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stored("likes", "activeId", 3).isEmpty());
    }

    @Test
    public void makeOwnPostPrivateThenDeleteIt() {
        loginAs("13800000001", "123456");
        MainActivity main = openDynamicTab();
        RecyclerView recommend = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rl_list);
        assertEquals("面膜打卡", text(row(recommend, 1), R.id.tv_title));

        // On one's own post, the more button opens a dialog. Its rl_myself_click entry sets the
        // stored state of dynamic 2 to 3 while leaving the post in the list.
        tap(row(recommend, 1).findViewById(R.id.rl_more));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_myself_click).performClick();
        settle();
        assertEquals(3, server.shop.find("dynamics", 2).get("state").getAsInt());

        // The delete entry removes dynamic 2 from the store, and the list shrinks from 3 rows to
        // 2.
        tap(row(recommend, 1).findViewById(R.id.rl_more));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_click).performClick();
        settle();
        assertNull(server.shop.find("dynamics", 2));
        assertEquals(2, recommend.getAdapter().getItemCount());
    }
}
