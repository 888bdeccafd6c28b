/*
 * Tests group buys. From a goods detail, a user checks out to start a group, or lists open groups
 * and joins one, paying once at the group price. A member who opens the shared group link is
 * offered to invite instead of joining. My group buys counts groups per state and opens a group's
 * order detail. Checkout data is read through checkout(), while orders, groups and members are
 * read straight from server.shop. Cancelling goes through OrderService built by the app's
 * repository manager.
 */
package com.rensalor.xhr.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.DetailsOfMyGroupActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GroupBookingInforActivity;
import com.rensalor.xhr.mvp.ui.activity.GroupBuyingActivity;
import com.rensalor.xhr.mvp.ui.activity.IngPinActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;

import org.junit.Test;

import me.jessyan.art.utils.ArtUtils;

/** Starting or joining a group buy, and my group buys. */
public class GroupBuyTest extends PromotionTestSupport {

    @Test
    public void startOrJoinAGroupFromTheGoodsDetail() {
        loginAs("13800000001", "123456");
        // the 拼团 good 补水保湿面膜 (promotion goods 21, groups of 3)
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent(app(), GoodsDetailActivity.class)
                .putExtra("activeId", "21").putExtra("detailType", 1));
        click(detail, R.id.ll_group);
        SettleAccountBean start = checkout();
        assertEquals(1, start.getPageType());
        assertEquals("2", start.getPromotionId());
        // Starting a group carries no groupon id, since no group exists yet.
        assertNull(start.getGrouponId());
        assertEquals("2", start.getGroupBuyNumber());

        click(detail, R.id.tv_more_pin);
        IngPinActivity groups = follow(IngPinActivity.class);
        RecyclerView open = list(groups, R.id.rl_comment);
        assertEquals(1, open.getAdapter().getItemCount());
        assertEquals("鑫红人", text(row(open, 0, 0), R.id.tv_pin_nick));
        tap(open, 0, R.id.tv_go_pin);
        GroupBookingInforActivity group = follow(GroupBookingInforActivity.class);
        // Groups are of three and the open group has one member, so 3 − 1 = 2 are still missing.
        assertEquals("还差2人成团", text(group, R.id.tv_infor));
        assertEquals("我要参团", text(group, R.id.tv_confirm));
        click(group, R.id.tv_confirm);
        // peek keeps the checkout intent queued for checkout() and reuses it to open the payment
        // screen.
        Intent toCheckout = shadowOf(app()).peekNextStartedActivity();
        SettleAccountBean join = checkout();
        assertEquals(1, join.getPageType());
        assertEquals("1", join.getGrouponId());
        // The joining price is 39.9 in the checkout data and shows as 39.90 on the payment screen.
        assertEquals("39.9", join.getPrice());

        // the order at the group price joins the group; joining it twice is refused
        SettlementAmountActivity pay = open(SettlementAmountActivity.class, toCheckout);
        assertEquals("应付金额:¥39.90", text(pay, R.id.tv_money));
        int orders = server.shop.list("orders").size();
        // Two submits check that only the first creates an order; the second ends in the
        // already-joined toast.
        for (int i = 0; i < 2; i++) {
            nextTap();
            nextTap();
            click(pay, R.id.tv_submit);
        }
        assertEquals("您已参与该拼团", lastToast());
        assertEquals(orders + 1, server.shop.list("orders").size());
        // members[1] is the new joiner after the starter at index 0, and its orderId names the new
        // order.
        int orderId = server.shop.find("groupBuys", 1).getAsJsonArray("members").get(1).getAsJsonObject().get("orderId").getAsInt();
        assertEquals("39.90", server.shop.find("orders", orderId).get("payAmount").getAsString());

        // cancelled, the order leaves the group
        ArtUtils.obtainAppComponentFromContext(app()).repositoryManager().createRetrofitService(OrderService.class)
                .cancelOrder(String.valueOf(orderId)).blockingFirst();
        // Cancelling blocks on the first result of the service call, then the group is back to its
        // single starter.
        assertEquals(1, server.shop.find("groupBuys", 1).getAsJsonArray("members").size());
    }

    @Test
    public void aMemberOpeningTheSharedGroupInvitesInsteadOfJoining() {
        loginAs("13800000002", "654321");
        // The type "1" deep link opens group 1. User 2 already belongs to it, so the confirm
        // button invites rather than joins.
        open(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra("type", "1").putExtra("busId", "1").putExtra("productType", "1"));
        GroupBookingInforActivity group = follow(GroupBookingInforActivity.class);
        assertEquals("邀请好友参团", text(group, R.id.tv_confirm));
    }

    @Test
    public void myGroupBuysByStateWithTheirOrder() {
        loginAs("13800000002", "654321");
        click(mineTab(), R.id.my_pin_click);
        GroupBuyingActivity mine = follow(GroupBuyingActivity.class);
        // tabs: all, open, formed, failed
        int[] counts = {1, 1, 0, 0};
        // This user's one group is open, so it is counted only under all and open.
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], groupList(mine.getSupportFragmentManager().getFragments().get(i)).getAdapter().getItemCount());
        }
        RecyclerView all = groupList(mine.getSupportFragmentManager().getFragments().get(0));
        assertEquals("进行中", text(row(all, 0, 0), R.id.tv_state));
        assertEquals("2人", text(row(all, 0, 0), R.id.tv_reset_people));
        tap(all, 0, R.id.tv_pin_detail);
        DetailsOfMyGroupActivity detail = follow(DetailsOfMyGroupActivity.class);
        // The detail shows the member's own order number, receiver and goods.
        assertEquals("20240501100500004", text(detail, R.id.tv_order));
        assertEquals("李红", text(detail, R.id.tv_name));
        assertEquals("补水保湿面膜10片", text(detail, R.id.tv_title));

        // a failed group without an order of the member's own shows the member's default address
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.my_pin_click);
        tap(groupList(follow(GroupBuyingActivity.class).getSupportFragmentManager().getFragments().get(0)), 0, R.id.tv_pin_detail);
        // User 1's group in the all tab has no order of their own, so the detail shows their
        // default address.
        assertEquals("北京-北京市-东城区 景山前街4号", text(follow(DetailsOfMyGroupActivity.class), R.id.tv_address));
    }

    /**
     * The fragment's view must already exist, because the list is looked up inside it by
     * R.id.recyclerView.
     */
    private static RecyclerView groupList(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }
}
