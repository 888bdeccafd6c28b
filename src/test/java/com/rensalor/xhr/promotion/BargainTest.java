/*
 * Covers bargains through the UI and the test server. One user starts a bargain from a goods
 * detail and copies its share link from my bargains. Two friends then open it through
 * MainActivity's deep-link extras and each cut it, and the starter checks out at the reached
 * price. Other tests open an expired bargain and pay a reached one from the my-bargains tabs.
 * openSharedBargain() opens a bargain by id as a friend would, and bargains() picks one tab's list
 * by fragment index.
 */
package com.rensalor.xhr.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.BargainActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyBargainActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** A bargain started, shared from my bargains, cut by friends and bought, and my bargains. */
public class BargainTest extends PromotionTestSupport {

    /**
     * Native graphics and a fixed phone screen give views real measured sizes, which the dialog
     * button height check below relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // text measured as on a phone
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public void startABargainHaveTwoFriendsCutItThenBuy() {
        loginAs("13800000001", "123456");
        // the 砍价 good 保温杯 (promotion goods 31): 129.00 down to 29.00 in two friends' cuts
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent(app(), GoodsDetailActivity.class)
                .putExtra("activeId", "31").putExtra("detailType", 2));
        click(detail, R.id.ll_detail_kan_bottom);
        BargainActivity mine = follow(BargainActivity.class);
        assertEquals("邀请好友砍价", text(mine, R.id.tv_btn_click));
        // The bargain id from this intent is reused for the share link, the friends' deep link and
        // the server lookup.
        String id = mine.getIntent().getStringExtra("salesPromotionInitiateId");
        // in my bargains, 邀请好友 → 保存链接 copies the link to this bargain
        click(mineTab(), R.id.my_bargain_click);
        nextTap();
        // Tab 1 is the running tab, and its row 0 is the bargain just started.
        tap(bargains(follow(MyBargainActivity.class), 1), 0, R.id.tv_join);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        String link = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The trailing & is part of the match, so a longer id that merely begins with these digits
        // would fail.
        assertTrue(link, link.contains("busId=" + id + "&"));

        // Each friend logs in before opening the bargain, so every cut comes from a different
        // account.
        String[][] friends = {{"13800000002", "654321"}, {"13800000003", "111111"}};
        for (String[] friend : friends) {
            loginAs(friend[0], friend[1]);
            BargainActivity shared = openSharedBargain(id);
            assertEquals("帮好友砍价", text(shared, R.id.tv_btn_click));
            click(shared, R.id.tv_btn_click);
            // Each cut is 50.00, so two cuts take 129.00 to 29.00: 129.00 − 2 × 50.00.
            assertEquals("谢谢你帮我砍了50.00元",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
            // A positive height shows the dialog's button was laid out, which needs the native
            // graphics mode above.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_click).getHeight() > 0);
            assertEquals("我也去看看", text(shared, R.id.tv_btn_click));
        }
        JsonObject bargain = server.shop.find("bargains", Integer.parseInt(id));
        assertEquals(2, bargain.getAsJsonArray("cuts").size());

        loginAs("13800000001", "123456");
        // The starter's bargain button on the same detail leads back to the existing bargain, with
        // the same id rather than a new one.
        click(detail, R.id.ll_detail_kan_bottom);
        BargainActivity reached = follow(BargainActivity.class);
        assertEquals(id, reached.getIntent().getStringExtra("salesPromotionInitiateId"));
        assertEquals("立即支付", text(reached, R.id.tv_btn_click));
        click(reached, R.id.tv_btn_click);
        // Unlike get, peek leaves the intent queued, so checkout() can still read it below; the
        // peeked intent also opens the payment screen.
        Intent toCheckout = shadowOf(app()).peekNextStartedActivity();
        SettleAccountBean buy = checkout();
        // The bargain checkout carries page type 3 and puts the bargain id in the groupon id
        // field.
        assertEquals(3, buy.getPageType());
        assertEquals(id, buy.getGrouponId());
        assertEquals("29.00", buy.getPrice());

        // ordered at the reached price, once
        SettlementAmountActivity pay = open(SettlementAmountActivity.class, toCheckout);
        int orders = server.shop.list("orders").size();
        // Submitting twice checks that only the first submit creates an order; the second ends in
        // the refusal toast.
        for (int i = 0; i < 2; i++) {
            nextTap();
            nextTap();
            click(pay, R.id.tv_submit);
        }
        assertEquals("该砍价不能下单", lastToast());
        assertEquals(orders + 1, server.shop.list("orders").size());
        // The bargain's orderId points at that single order, whose payAmount must be the reached
        // price.
        JsonObject order = server.shop.find("orders", bargain.get("orderId").getAsInt());
        assertEquals("29.00", order.get("payAmount").getAsString());
    }

    @Test
    public void anExpiredBargainCannotBeCut() {
        loginAs("13800000003", "111111");
        // 小鑫's bargain 2 ran out of time
        BargainActivity shared = openSharedBargain("2");
        assertEquals("砍价已过期", text(shared, R.id.tv_succeed));
        click(shared, R.id.tv_btn_click);
        assertEquals("砍价已结束", lastToast());
        // The refused cut leaves bargain 2 with no cuts on the server.
        assertEquals(0, server.shop.find("bargains", 2).getAsJsonArray("cuts").size());
    }

    @Test
    public void myReachedBargainIsPaidFromMyBargains() {
        loginAs("13800000002", "654321");
        click(mineTab(), R.id.my_bargain_click);
        MyBargainActivity mine = follow(MyBargainActivity.class);
        // tabs: all, running, reached, failed
        int[] counts = {1, 0, 1, 0};
        // This user's one bargain is reached, so it is counted only under all and reached.
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], bargains(mine, i).getAdapter().getItemCount());
        }
        RecyclerView all = bargains(mine, 0);
        assertEquals("砍价成功", text(row(all, 0, 0), R.id.tv_state));
        assertEquals("立即支付", text(row(all, 0, 0), R.id.tv_join));
        nextTap();
        tap(all, 0, R.id.tv_join);
        SettleAccountBean buy = checkout();
        assertEquals(3, buy.getPageType());
        assertEquals("1", buy.getGrouponId());
        // The expected promotion id is read from promotion goods 31 on the server, so it follows
        // the seed data.
        assertEquals(String.valueOf(Shop.num(server.shop.find("promotionGoods", 31), "salesPromotionId")), buy.getPromotionId());
    }

    /** The bargain as a friend opens its shared link (the app's deep link type 2). */
    private BargainActivity openSharedBargain(String id) {
        // MainActivity receives the deep-link extras; type "2" routes to BargainActivity for the
        // bargain whose id is busId.
        open(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra("type", "2").putExtra("busId", id).putExtra("productType", "3"));
        return follow(BargainActivity.class);
    }

    /**
     * Fragment index equals tab index (0 all, 1 running, 2 reached, 3 failed), which the tests'
     * tab counts rely on.
     */
    private static RecyclerView bargains(MyBargainActivity mine, int tab) {
        return mine.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }
}
