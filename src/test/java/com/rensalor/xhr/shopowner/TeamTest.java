/*
 * Checks the owner's promoter screen against the server's user records: the fan counts, a fan's
 * row and detail screen, and the mentor contact. The first test gives user 1 a WeChat id before
 * logging in, then goes from the promoter screen to a fan's details and to the mentor page, whose
 * bottom button copies that id to the clipboard; the second uses an owner with no inviter.
 */
package com.rensalor.xhr.shopowner;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.DetailsOfPromotersActivity;
import com.rensalor.xhr.mvp.ui.activity.PromoterActivity;
import com.rensalor.xhr.mvp.ui.activity.PromotionOfAMentorActivity;

import org.junit.Test;

/** The owner's promoters (fans) and the mentor. */
public class TeamTest extends ShopOwnerTestSupport {

    @Test
    public void ownerSeesTheFansAndCopiesTheMentorsWechat() {
        // Set on the server before any screen opens, so the mentor page loaded later reads it.
        server.users.byId(1).addProperty("weixinCode", "xin_wx");   // the mentor set a WeChat id
        click(mineTab("13800000002", "654321"), R.id.my_promoters_click);
        PromoterActivity team = follow(PromoterActivity.class);
        assertEquals("1", text(team, R.id.tv_number_of_fans));
        assertEquals("1", text(team, R.id.tv_today_new));
        assertEquals("0", text(team, R.id.tv_indirect_fans));
        View fan = row(team.findViewById(R.id.recyclerView), 0);
        assertEquals("（ 新朋友 ）", text(fan, R.id.tv_nickname));
        // The nickname is shown inside full-width brackets and the self-buying amount with two
        // decimals.
        assertEquals("208.80", text(fan, R.id.tv_self_buying));

        fan.findViewById(R.id.tv_invite_the_detail).performClick();
        settle();
        DetailsOfPromotersActivity theirs = follow(DetailsOfPromotersActivity.class);
        // The fan has no promoters of their own, so the detail list is empty.
        assertEquals(0, ((RecyclerView) theirs.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(team, R.id.tv_contact_the_instructor_click);
        PromotionOfAMentorActivity mentor = follow(PromotionOfAMentorActivity.class);
        assertEquals("小鑫", text(mentor, R.id.tv_name));
        click(mentor, R.id.bottom);
        assertEquals("xin_wx", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ownerWithoutInviterHasNoMentorToContact() {
        click(mineTab("13800000004", "444444"), R.id.my_promoters_click);
        PromoterActivity team = follow(PromoterActivity.class);
        assertEquals("0", text(team, R.id.tv_number_of_fans));
        // With no inviter the contact button is GONE, taking no space, not merely invisible.
        assertEquals(View.GONE, team.findViewById(R.id.tv_contact_the_instructor_click).getVisibility());
    }
}
