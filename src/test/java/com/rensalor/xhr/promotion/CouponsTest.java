/*
 * Tests coupons against the test server's shop and global stores. Claiming in the coupon centre
 * turns a row's claim button into a use button, and using the coupon opens its goods list with a
 * search field. My coupons sorts held coupons into unused, used and expired tabs and pages the
 * unused list. The global shop keeps its own claims, and the home strip refuses a held coupon.
 * claims() counts a user's records for one coupon in a store's discountClaims, so every claim is
 * checked on the server and not only in the UI.
 */
package com.rensalor.xhr.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.CouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.FullReductionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalCouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalFullReductionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMyCouponsActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCouponsActivity;
import com.rensalor.xhr.mvp.ui.fragment.CouponsUnusedFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalCouponsUnusedFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import server.Shop;

/** Claiming coupons in the coupon centre, shopping with them, and my coupons. */
public class CouponsTest extends PromotionTestSupport {

    @Test
    public void claimACouponAndShopWithIt() {
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.my_qoupon_click);
        CouponCollectionActivity centre = follow(CouponCollectionActivity.class);
        RecyclerView coupons = list(centre, R.id.recyclerView);
        // 满99减10 and 免邮券 are held already; 美妆85折 (for two goods) is not
        assertEquals(3, coupons.getAdapter().getItemCount());
        // Row 1 is the coupon not yet held, so its button offers to claim it.
        assertEquals("立即领取", text(row(coupons, 1, 0), R.id.tv_get_coupon));

        tap(coupons, 1, R.id.tv_get_coupon);
        assertEquals("立即使用", text(row(coupons, 1, 0), R.id.tv_get_coupon));
        // Exactly one claim record for user 1 and coupon 2 shows the tap created one and only one.
        assertEquals(1, claims(server.shop, 1, 2));

        // The same button now uses the coupon and opens the goods it applies to.
        tap(coupons, 1, R.id.tv_get_coupon);
        FullReductionActivity goods = follow(FullReductionActivity.class);
        RecyclerView found = list(goods, R.id.rv_recycler);
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("滋润唇膏", text(row(found, 1, 0), R.id.tv_title));
        tap(found, 1, 0);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The good opens with activeId "104" as a string extra.
        assertEquals("104", detail.getStringExtra("activeId"));

        // the search field takes Enter as its submit, not as a new line
        EditText search = goods.findViewById(R.id.et_search);
        search.setText("唇膏");
        // A full down and up pair of Enter events is sent, as from a keyboard.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        // The text holds no added newline, and the list narrows to the single match.
        assertEquals("唇膏", search.getText().toString());
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("滋润唇膏", text(row(found, 0, 0), R.id.tv_title));
    }

    @Test
    public void myCouponsAreSortedIntoUnusedUsedAndExpired() {
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.my_juan_click);
        MyCouponsActivity mine = follow(MyCouponsActivity.class);
        String[] states = {"去使用", "已使用", "已过期"};
        for (int i = 0; i < 3; i++) {
            // All three tabs are CouponsUnusedFragment instances, told apart only by fragment
            // index; each holds one seeded coupon whose button names its state.
            CouponsUnusedFragment tab = (CouponsUnusedFragment) mine.getSupportFragmentManager().getFragments().get(i);
            RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(states[i], text(row(list, 0, 0), R.id.tv_togo));
        }
        CouponsUnusedFragment unused = (CouponsUnusedFragment) mine.getSupportFragmentManager().getFragments().get(0);
        tap(unused.getView().findViewById(R.id.recyclerView), 0, R.id.tv_togo);
        Intent use = shadowOf(app()).getNextStartedActivity();
        assertEquals(FullReductionActivity.class.getName(), use.getComponent().getClassName());
        // Using an unused coupon opens its goods list with the coupon id as a string extra.
        assertEquals("1", use.getStringExtra("couponId"));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfUnusedCoupons() {
        // 24 more unused coupons (满100减11 .. 满100减34) besides 满99减10: 25 in all, a page is 20
        for (int i = 0; i < 24; i++) {
            // Ids 100 to 123 stay clear of the seeded coupons. The discount 11 + i runs from 11 to
            // 34, so each row's money text is distinct, and i = 23 gives ¥34.
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", 100 + i);
            coupon.addProperty("name", "满100减" + (11 + i));
            coupon.addProperty("disValue", String.valueOf(11 + i));
            coupon.addProperty("amount", "100");
            coupon.addProperty("type", 1);
            coupon.addProperty("useType", 0);
            coupon.addProperty("goodFilter", 1);
            coupon.addProperty("useStartTime", "2024-01-01 00:00:00");
            // The use window is wide enough that none of these coupons counts as expired.
            coupon.addProperty("useEndTime", "2099-12-31 23:59:59");
            server.shop.list("coupons").add(coupon);
            // Each coupon gets an unused claim for user 1, which puts it in the unused tab.
            JsonObject claim = new JsonObject();
            claim.addProperty("id", 100 + i);
            claim.addProperty("userId", 1);
            claim.addProperty("discountId", 100 + i);
            claim.addProperty("used", false);
            claim.addProperty("claimTime", "2024-06-01 10:00:00");
            server.shop.list("discountClaims").add(claim);
        }
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.my_juan_click);
        MyCouponsActivity mine = follow(MyCouponsActivity.class);
        View unused = mine.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = unused.findViewById(R.id.recyclerView);
        // The first page stops at 20 of the 25.
        assertEquals(20, list.getAdapter().getItemCount());

        ((SmartRefreshLayout) unused.findViewById(R.id.small_layout)).autoLoadMore();
        settle();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Set.add returns false on a repeat, so a coupon listed on both pages fails here with
            // its position.
            assertTrue("listed twice at " + i, shown.add(text(row(list, i, 0), R.id.tv_coupon_money)));
        }
        // The 25 are 20 from the first page plus 5 from the second, with none dropped or doubled.
        assertEquals(25, shown.size());
        // Row 24 is the last one, the coupon with i = 23.
        assertEquals("¥34", text(row(list, 24, 0), R.id.tv_coupon_money));
    }

    @Test
    public void globalCouponIsClaimedUsedAndListedInGlobalShop() {
        loginAs("13800000001", "123456");
        GlobalMainActivity main = open(GlobalMainActivity.class);
        // Tab 3 of the global navigation bar holds the coupon buttons clicked below.
        main.getNavigationBar().selectTab(3, false);
        settle();
        click(main, R.id.my_qoupon_click);
        GlobalCouponCollectionActivity centre = follow(GlobalCouponCollectionActivity.class);
        RecyclerView coupons = list(centre, R.id.recyclerView);
        assertEquals("跨境满300减30", text(row(coupons, 0, 0), R.id.tv_title));
        tap(coupons, 0, R.id.tv_get_coupon);
        // The global claim lands in server.global, while the shop store holds no claim of coupon 2
        // for user 1.
        assertEquals(1, claims(server.global, 1, 1));
        assertEquals(0, claims(server.shop, 1, 2));

        // After the claim, the same button opens the coupon's global goods list.
        tap(coupons, 0, R.id.tv_get_coupon);
        GlobalFullReductionActivity goods = follow(GlobalFullReductionActivity.class);
        RecyclerView found = list(goods, R.id.rv_recycler);
        assertEquals(2, found.getAdapter().getItemCount());
        tap(found, 0, 0);
        assertEquals(GlobalGoodsDetailActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.my_juan_click);
        GlobalMyCouponsActivity mine = follow(GlobalMyCouponsActivity.class);
        GlobalCouponsUnusedFragment unused = (GlobalCouponsUnusedFragment) mine.getSupportFragmentManager().getFragments().get(0);
        // The claimed global coupon is the one listed as unused in the global shop.
        assertEquals(1, ((RecyclerView) unused.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void heldCouponIsRefusedAndExpiredOnesAreNotOffered() {
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class);
        // the home page's coupon strip claims directly: 满99减10 is held already; 春节满50减5, expired, is not offered
        RecyclerView strip = (RecyclerView) row(main.findViewById(R.id.fill), 0, R.id.rl_shopping_juan);
        tap(strip, 0, R.id.tv_get);
        assertEquals("您已领取过该优惠券", lastToast());
        // Four coupons are offered, and the expired one is not among them.
        assertEquals(4, strip.getAdapter().getItemCount());
        // The refused claim adds no second record, so the count stays at 1.
        assertEquals(1, claims(server.shop, 1, 1));
    }

    /** How many times the user holds the coupon. */
    static int claims(Shop shop, int userId, int couponId) {
        // Counts rather than tests for presence, so a duplicate claim gives 2 and no match gives
        // 0.
        int n = 0;
        for (JsonElement e : shop.list("discountClaims")) {
            JsonObject claim = e.getAsJsonObject();
            n += Shop.num(claim, "userId") == userId && Shop.num(claim, "discountId") == couponId ? 1 : 0;
        }
        return n;
    }
}
