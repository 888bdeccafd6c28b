/*
 * Exercises points and 汤圆 from the mine tab: daily sign-in and its history, the points pager's
 * height, redeeming a points good through the cart and checkout, the 汤圆 account with its ledger,
 * shop and cart, and the points-only order list. Each test may change the test server's users and
 * shop lists, drives the screens, and then checks both what is shown and what the server stored.
 * texts gathers the shown text of a view tree so a whole screen can be searched for a value.
 * submit waits out the checkout's double-tap guard before tapping pay.
 */
package com.rensalor.xhr.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonParser;
import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.IntegralShopActivity;
import com.rensalor.xhr.mvp.ui.activity.IntegralSubsidiaryActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyIntegralActivity;
import com.rensalor.xhr.mvp.ui.activity.MyShoppingIntegralActivity;
import com.rensalor.xhr.mvp.ui.activity.MySweetActivity;
import com.rensalor.xhr.mvp.ui.activity.NewShoppingCartActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.SweetSoupActivity;
import com.rensalor.xhr.mvp.ui.fragment.IntegralOrderFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Points and 汤圆 from the mine tab: sign-in, history, the shops, the accounts and their orders. */
public class PointsTest extends AppTestSupport {

    /**
     * Logs in, opens the main screen and selects tab index 4, where the points and 汤圆 entries are.
     */
    private MainActivity mineTab(String phone, String password) {
        loginAs(phone, password);
        MainActivity main = open(MainActivity.class);
        main.getNavigationBar().selectTab(4, false);
        settle();
        return main;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first, adding the text of each TextView that is shown, EditText
     * and Button included since they are TextViews. Children of hidden groups are still visited,
     * but their TextViews fail isShown, which checks every ancestor.
     */
    static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void signInOncePerDayAddsTheDaysPointsToBalanceAndHistory() {
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.ll_my_integral);
        MyIntegralActivity points = follow(MyIntegralActivity.class);
        // The first account starts at 120 points.
        assertEquals("120", text(points, R.id.point));

        click(points, R.id.tv_mark);
        // Signing in adds 5 for the day: 120 becomes 125, both on screen and in the server record.
        assertEquals("125", text(points, R.id.point));
        assertEquals("已签到", text(points, R.id.tv_mark));
        assertEquals("125", server.users.byId(1).get("point").getAsString());

        click(points, R.id.detailed);
        IntegralSubsidiaryActivity history = follow(IntegralSubsidiaryActivity.class);
        // The history totals 135 gained and 10 used; 135 - 10 = 125, the balance after signing in.
        assertEquals("135", text(history, R.id.tv_gain));
        assertEquals("10", text(history, R.id.tv_use));

        // the day is signed: the page opens signed, and the button stays off
        MyIntegralActivity again = open(MyIntegralActivity.class);
        assertEquals("已签到", text(again, R.id.tv_mark));
        assertFalse(again.findViewById(R.id.tv_mark).isEnabled());
        // Reopening the page left exactly one sign-in record, so a signed day is not recorded
        // twice.
        assertEquals(1, server.shop.list("signIns").size());
    }

    @Test
    public void thePointsPagerTakesTheHeightOfTheChosenTab() {
        // two more tabs: four in all
        String[] tabs = {"数码好物", "文具好物"};
        for (int i = 0; i < tabs.length; i++) {
            String tab = tabs[i];
            // Ids 591 and 592 get product type 5 and one new tab name each.
            server.shop.list("goods").add(JsonParser.parseString("{\"id\": " + (591 + i)
                    + ", \"productType\": 5, \"shopTab\": \"" + tab + "\", \"name\": \"积分兑换·" + tab + "\", \"price\": \"10\", \"sales\": \"1\"}"));
        }
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.ll_my_integral);
        MyIntegralActivity points = follow(MyIntegralActivity.class);
        // the last tab at once: its page is made before the one beside it
        ((SlidingTabLayout) points.findViewById(R.id.sl_message)).getTitleView(3).performClick();
        settle();
        ViewPager pager = points.findViewById(R.id.viewPager_message);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        // The page is measured at the pager's width with unbounded height to get its natural
        // height, which the pager must have taken.
        page.measure(MeasureSpec.makeMeasureSpec(pager.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue(page.getMeasuredHeight() > 0);
        assertEquals(page.getMeasuredHeight(), pager.getHeight());
    }

    @Test
    public void redeemingAPointsGoodIsPaidFromTheBalance() throws InterruptedException {
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.ll_my_integral);
        click(follow(MyIntegralActivity.class), R.id.ll_right_click);
        IntegralShopActivity shop = follow(IntegralShopActivity.class);
        assertEquals("60积分", text(shop, R.id.tv_hot1));     // the best seller first

        // the points cart: its row lies in the window with a size, and ticking it adds it up
        server.shop.list("carts").add(JsonParser.parseString(
                "{\"id\": 900, \"userId\": 1, \"goodId\": 503, \"specId\": 5031, \"count\": 2, \"type\": \"2\"}"));
        // Cart 900, two of spec 5031 with type "2", is on the server before the cart opens, so the
        // cart shows it.
        click(shop, R.id.iv_shop_car);
        NewShoppingCartActivity cart = follow(NewShoppingCartActivity.class);
        android.view.View line = ((android.support.v7.widget.RecyclerView) cart.findViewById(R.id.recyclerView)).getChildAt(0);
        android.graphics.Rect seen = new android.graphics.Rect();
        // getGlobalVisibleRect returns false for a row outside the window, and the height check
        // catches a row laid out with no size.
        assertTrue(line.getGlobalVisibleRect(seen) && seen.height() > 0);
        line.findViewById(R.id.cb_check).performClick();
        settle();
        // Two of the 60-point spec add up to 2 × 60 = 120.00 points.
        assertEquals("120.00积分", text(cart, R.id.tv_money));

        // The hot tile is tapped on the shop screen, which is still open beneath the cart.
        click(shop, R.id.ll_hot1);
        MyShoppingIntegralActivity good = follow(MyShoppingIntegralActivity.class);
        assertEquals("积分兑换·护手霜小样", text(good, R.id.tv_point_detail_title));
        assertEquals("60", text(good, R.id.tv_jifen));

        click(good, R.id.tv_change);
        Intent checkout = shadowOf(app()).getNextStartedActivity();
        assertEquals(SettlementAmountActivity.class.getName(), checkout.getComponent().getClassName());
        // The redeem button hands the chosen spec to checkout as a Parcelable list under "list":
        // spec 5031, page type 5, quantity 1.
        ArrayList<SettleAccountBean> items = checkout.getParcelableArrayListExtra("list");
        assertEquals("5031", items.get(0).getSkuid());
        assertEquals(5, items.get(0).getPageType());
        assertEquals("1", items.get(0).getGoodNum());

        // the order is paid from the balance, into the ledger; a short balance is refused
        SettlementAmountActivity pay = open(SettlementAmountActivity.class, checkout);
        // The amount due is 60 points and no cash.
        assertEquals("应付金额:60积分 + ¥0.00", text(pay, R.id.tv_money));
        submit(pay);
        // 120 - 60 = 60 points are left after paying.
        assertEquals("60", server.users.byId(1).get("point").getAsString());
        com.google.gson.JsonArray orders = server.shop.list("orders");
        assertEquals("60", orders.get(orders.size() - 1).getAsJsonObject().get("userCodeAmount").getAsString());
        assertEquals(2, orders.get(orders.size() - 1).getAsJsonObject().get("orderState").getAsInt());   // nothing left to pay
        assertNull(server.shop.find("carts", 900));     // the ordered spec leaves the points cart
        com.google.gson.JsonArray ledger = server.shop.list("pointRecords");
        assertEquals(-60, ledger.get(ledger.size() - 1).getAsJsonObject().get("pointNum").getAsInt());
        // The balance is set to 10 directly on the server, below the 60 needed, so the second
        // submit must be refused.
        server.users.byId(1).addProperty("point", "10");
        submit(pay);
        assertEquals("积分不足", lastToast());
        assertEquals(orders.size(), server.shop.list("orders").size());
    }

    /** Submits the checkout after the app's 1 s guard against double taps. */
    private void submit(SettlementAmountActivity checkout) throws InterruptedException {
        // Sleeping 1050 ms, a little over the guard's 1 s, also spaces the second submit from the
        // first.
        Thread.sleep(1050);
        click(checkout, R.id.tv_submit);
    }

    @Test
    public void sweetAccountShowsBalanceLedgerAndSweetShop() {
        MainActivity main = mineTab("13800000002", "654321");
        click(main, R.id.ll_my_tangyuan);
        MySweetActivity sweet = follow(MySweetActivity.class);
        // The second account holds 20 汤圆.
        assertEquals("20", text(sweet, R.id.sweet));

        click(sweet, R.id.detailed);
        SweetSoupActivity ledger = follow(SweetSoupActivity.class);
        assertEquals("20", text(ledger, R.id.tv_gain));
        android.support.v7.widget.RecyclerView lines = ledger.findViewById(R.id.recyclerView);
        // The ledger has two lines.
        assertEquals(2, lines.getAdapter().getItemCount());

        click(sweet, R.id.ll_right_click);
        IntegralShopActivity shop = follow(IntegralShopActivity.class);
        // Opened from the 汤圆 page, the shop prices in 汤圆, with 15 for the hot good.
        assertEquals("15汤圆", text(shop, R.id.tv_hot1));
        // one hot good: only its tile shows, there is no empty second tile to tap
        assertTrue(shop.findViewById(R.id.ll_hot1).isShown());
        assertFalse(shop.findViewById(R.id.ll_hot2).isShown());
    }

    @Test
    public void sweetCartSelectAllKeepsItsUnitThroughRefreshAndDelete() {
        server.shop.list("carts").add(JsonParser.parseString(
                "{\"id\": 901, \"userId\": 2, \"goodId\": 601, \"specId\": 6011, \"count\": 2, \"type\": \"3\"}"));
        MainActivity main = mineTab("13800000002", "654321");
        click(main, R.id.ll_my_tangyuan);
        click(follow(MySweetActivity.class), R.id.ll_right_click);
        click(follow(IntegralShopActivity.class), R.id.iv_shop_car);
        NewShoppingCartActivity cart = follow(NewShoppingCartActivity.class);
        click(cart, R.id.ll_all_click);
        // Selecting all ticks the single row of count 2, adding up to 30.00 汤圆.
        assertEquals("30.00汤圆", text(cart, R.id.tv_money));

        // a pull to refresh brings the rows back unticked, and 全选 is off with them
        ((SmartRefreshLayout) cart.findViewById(R.id.small_layout)).autoRefresh();
        settle();
        assertEquals("0.00汤圆", text(cart, R.id.tv_money));
        // The 全选 icon is checked through the drawable resource it was created from.
        assertEquals(R.drawable.ic_car_goods_normal,
                shadowOf(((ImageView) cart.findViewById(R.id.cb_all)).getDrawable()).getCreatedFromResId());
        click(cart, R.id.ll_all_click);
        assertEquals("30.00汤圆", text(cart, R.id.tv_money));

        // deleting everything leaves the amount in 汤圆
        click(cart, R.id.tv_manage_click);
        click(cart, R.id.btn_delete_click);
        // The delete confirmation is the latest dialog, and its sure button carries out the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Manage mode is left again before the checks.
        click(cart, R.id.tv_manage_click);
        assertTrue(server.shop.list("carts").isEmpty());
        assertEquals("0.00汤圆", text(cart, R.id.tv_money));
    }

    @Test
    public void pointsOrdersListOnlyPointsOrders() {
        // Order 90 is a points order of type 5 with a points amount of 100; order 91 is a cash
        // order of type 0, and only the first may be listed.
        server.shop.list("orders").add(JsonParser.parseString("{\"id\": 90, \"userId\": 2, \"sn\": \"P90\", \"type\": 5,"
                + " \"orderState\": 2, \"payAmount\": \"0.00\", \"userCodeAmount\": \"100\", \"createTime\": \"2024-05-06 10:00:00\","
                + " \"orderItems\": [{\"id\": 90, \"goodsId\": 502, \"specId\": 5021, \"productPrice\": \"100\","
                + " \"productRealPrice\": \"100\", \"productQuantity\": 1, \"isComment\": 0}]}"));
        server.shop.list("orders").add(JsonParser.parseString("{\"id\": 91, \"userId\": 2, \"sn\": \"M91\", \"type\": 0,"
                + " \"orderState\": 2, \"payAmount\": \"89.00\", \"orderItems\": []}"));
        MainActivity main = mineTab("13800000002", "654321");
        MyFragment mine = null;
        // MyFragment is a top-level fragment of the main screen; the last match is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                mine = (MyFragment) f;
            }
        }
        IntegralOrderFragment pointsOrders = null;
        // The first IntegralOrderFragment child found is used, and any later one is ignored.
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (f instanceof IntegralOrderFragment && pointsOrders == null) {
                pointsOrders = (IntegralOrderFragment) f;
            }
        }
        pointsOrders.getView().findViewById(R.id.all_orders_click).performClick();
        settle();
        ShoppingOrderActivity orders = follow(ShoppingOrderActivity.class);
        // The whole window's shown text is gathered, so the checks do not depend on which row
        // holds the order.
        java.util.List<String> shown = texts(orders.getWindow().getDecorView());
        assertTrue(shown.contains("订单编号：P90"));
        // The points amount of 100 is shown with two decimals and the points unit.
        assertTrue(shown.contains("100.00积分"));
        assertFalse(shown.contains("订单编号：M91"));
    }
}
