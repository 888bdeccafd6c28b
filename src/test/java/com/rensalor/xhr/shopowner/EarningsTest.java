/*
 * Checks user 2's shop-owner screens against the orders of fan user 3 on the fake server: the
 * dashboard's monthly totals and grade targets, the promotion orders of a chosen month, earnings
 * with the monthly cash and sweet bills, paging of those bills, and the earnings ranking. Tests
 * that need extra data append orders to the server's list before logging in, so the screens read
 * them on their first load. fragments finds a screen's fragments of a given class, pickMonth(2024,
 * 5) follows the click on each screen's date field, and row lays out a list to fetch one row. One
 * test fixes native graphics and a phone-sized configuration, so a label's line count reflects
 * real text measurement.
 */
package com.rensalor.xhr.shopowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MyBillActivity;
import com.rensalor.xhr.mvp.ui.activity.MyEarningsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyRankingListActivity;
import com.rensalor.xhr.mvp.ui.activity.PromoteTheOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.ProtocolActivity;
import com.rensalor.xhr.mvp.ui.activity.WechatBusinessActivity;
import com.rensalor.xhr.mvp.ui.fragment.BillCashListFragment;
import com.rensalor.xhr.mvp.ui.fragment.BillTangyuanListFragment;
import com.rensalor.xhr.mvp.ui.fragment.wechatBusinessGradeKPIFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The dashboard, promotion orders, earnings and bills, and the ranking of
 * user 2, whose fan user 3 has a shipped (May 2024), a received (April 2024) and a cancelled order.
 */
public class EarningsTest extends ShopOwnerTestSupport {

    @Test
    public void dashboardCountsThisMonthsOrdersOfFans() {
        // createTime is now, in the fixtures' date format, so order 90 falls into the current
        // month on whatever day the test runs.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        server.shop.list("orders").add(JsonParser.parseString("{\"id\": 90, \"userId\": 3, \"sn\": \"S90\", \"orderState\": 2,"
                + " \"payAmount\": \"59.90\", \"createTime\": \"" + now + "\", \"orderItems\": [{\"id\": 90, \"goodsId\": 102,"
                + " \"productQuantity\": 1}]}"));
        // Order 90 is the only order of this month, which gives the counts 1 order and 59.90
        // below.
        click(mineTab("13800000002", "654321"), R.id.my_mywechatbusiness_click);
        WechatBusinessActivity dashboard = follow(WechatBusinessActivity.class);
        assertEquals("高级鑫享家", text(dashboard, R.id.tv_period_of_validity));
        assertEquals("本月完成订单：1单", text(dashboard, R.id.tv_nowOrderNumber));
        assertEquals("本月完成金额：¥ 59.90", text(dashboard, R.id.tv_nowOrderMoney));
        View grade = fragments(dashboard.getSupportFragmentManager(), wechatBusinessGradeKPIFragment.class).get(0).getView();
        assertEquals("59.90", text(grade, R.id.myOrderMoney1));
        // The first level's target is 500; 59.90 lies below it, so the level shows 未完成.
        assertEquals("500", text(grade, R.id.orderMoney1));
        assertEquals("未完成", text(grade, R.id.state1));
        // the top level's row is filled from the server too
        assertEquals("59.90", text(grade, R.id.myOrderMoney4));
        // The top level's target is 10000, and it is still unmet at 59.90.
        assertEquals("10000", text(grade, R.id.orderMoney4));
        assertEquals("未完成", text(grade, R.id.state7));
    }

    @Test
    public void promotionOrdersOfAMonthBySettlementAndBuyer() {
        click(mineTab("13800000002", "654321"), R.id.my_promotorder_click);
        PromoteTheOrderActivity orders = follow(PromoteTheOrderActivity.class);
        // tv_time opens the month choice that pickMonth completes.
        click(orders, R.id.tv_time);
        pickMonth(2024, 5);
        ViewPager tabs = orders.findViewById(R.id.ViewPager);
        // The fragment's view is read, so the test relies on getItem returning the fragment
        // already attached to the pager.
        Fragment unsettled = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        RecyclerView list = unsettled.getView().findViewById(R.id.recyclerView);
        // The month's orders load asynchronously, so await polls until the list holds the one
        // order.
        await("orders", () -> list.getAdapter().getItemCount() == 1);
        View order = row(list, 0);
        assertEquals("未结算", text(order, R.id.tv_state));
        assertEquals("丝绒哑光口红", text(order, R.id.tv_title));
        assertEquals("8.90元", text(order, R.id.tv_join));
        // The page total equals the single order's 8.90.
        assertEquals("预计收益¥8.90", text(orders, R.id.tv_profits));

        EditText buyer = unsettled.getView().findViewById(R.id.et_search);
        buyer.setText("小鑫");
        // The keyboard's search action runs the search; the name matches no order of user 3, so
        // the list empties.
        buyer.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // text measured as on a phone
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public void earningsOfAMonthAndTheMonthlyBills() {
        click(mineTab("13800000002", "654321"), R.id.ll_my_earnings);
        MyEarningsActivity earnings = follow(MyEarningsActivity.class);
        assertEquals("8.9", text(earnings, R.id.yuji));
        assertEquals("18.9", text(earnings, R.id.ljsy));
        // Accumulated earnings 18.9 are the expected 8.9 plus the 10.0 already paid out.
        assertEquals("10.0", text(earnings, R.id.ljdz));
        click(earnings, R.id.dates);
        pickMonth(2024, 5);
        assertEquals("收入￥8.9", text(earnings, R.id.money));

        click(earnings, R.id.ll_sweet_soup);
        MyBillActivity bills = follow(MyBillActivity.class);
        View cashPage = fragments(bills.getSupportFragmentManager(), BillCashListFragment.class).get(0).getView();
        RecyclerView cashList = cashPage.findViewById(R.id.recyclerView);
        View cash = row(cashList, 0);
        // The April 2024 order is the settled one; its monthly bill is for 10.0 and already paid.
        assertEquals("2024-04", text(cash, R.id.date));
        assertEquals("收益 ￥10.0", text(cash, R.id.money));
        assertEquals("打款成功", text(cash, R.id.tv_billing_status));
        // the filter's radio buttons sit in the group the page listens on
        cashPage.findViewById(R.id.paymentFail).performClick();
        settle();
        // Filtering for failed payments leaves no bills, since the only bill was paid.
        assertEquals(0, cashList.getAdapter().getItemCount());
        cashPage.findViewById(R.id.paymentSuccess).performClick();
        settle();
        // A line count of 1 needs the native text measurement and the 360dp width set above: the
        // label must fit on one line.
        assertEquals(1, ((TextView) cashPage.findViewById(R.id.paymentSuccess)).getLineCount());
        assertEquals("打款成功", text(row(cashList, 0), R.id.tv_billing_status));
        View sweet = row(fragments(bills.getSupportFragmentManager(), BillTangyuanListFragment.class).get(0)
                .getView().findViewById(R.id.recyclerView), 0);
        assertEquals("+20", text(sweet, R.id.tv_total_number));
        assertEquals("12", text(sweet, R.id.tv_tutor_Award));
    }

    @Test
    public void monthlyBillsLoadTheirNextPageBelowTheFirst() {
        // 24 more settled months of fan 3's orders (2022-01 to 2023-12): 25 monthly bills, 20 a page
        for (int i = 0; i < 24; i++) {
            int id = 100 + i;
            // i / 12 gives the year and i % 12 + 1 the month: i 0 gives 2022-01, i 23 gives
            // 2023-12.
            String month = String.format(Locale.ROOT, "%d-%02d", 2022 + i / 12, i % 12 + 1);
            server.shop.list("orders").add(JsonParser.parseString("{\"id\": " + id + ", \"userId\": 3, \"sn\": \"S" + id
                    + "\", \"orderState\": 5, \"payAmount\": \"59.90\", \"createTime\": \"" + month + "-10 15:00:00\","
                    + " \"orderItems\": [{\"id\": " + id + ", \"goodsId\": 102, \"productQuantity\": 1}]}"));
        }
        click(mineTab("13800000002", "654321"), R.id.ll_my_earnings);
        click(follow(MyEarningsActivity.class), R.id.ll_sweet_soup);
        MyBillActivity bills = follow(MyBillActivity.class);
        View cashPage = fragments(bills.getSupportFragmentManager(), BillCashListFragment.class).get(0).getView();
        RecyclerView cashList = cashPage.findViewById(R.id.recyclerView);
        // The first page stops at 20 of the 25 bills.
        assertEquals(20, cashList.getAdapter().getItemCount());
        // autoLoadMore returns true when it starts loading; settle then lets the second page
        // arrive.
        assertTrue(((SmartRefreshLayout) cashPage.findViewById(R.id.small_layout)).autoLoadMore());
        settle();
        Set<String> months = new HashSet<>();
        for (int i = 0; i < cashList.getAdapter().getItemCount(); i++) {
            months.add(text(row(cashList, i), R.id.date));
        }
        assertEquals(25, cashList.getAdapter().getItemCount());
        // 25 distinct months show the second page added the five missing bills without repeating
        // any of the first 20.
        assertEquals(25, months.size());
        assertEquals("2024-04", text(row(cashList, 0), R.id.date));
        // Newest first: row k after row 0 is i = 24 - k, so row 20 is i 4, 2022-05, the first row
        // of the second page, and row 24 is i 0, 2022-01.
        assertEquals("2022-05", text(row(cashList, 20), R.id.date));
        assertEquals("2022-01", text(row(cashList, 24), R.id.date));
    }

    @Test
    public void rankingListsOwnersByEarnings() {
        click(mineTab("13800000002", "654321"), R.id.my_rankinglist_click);
        MyRankingListActivity ranking = follow(MyRankingListActivity.class);
        assertEquals("鑫红人", text(ranking, R.id.tv_name1));
        assertEquals("18.90元", text(ranking, R.id.tv_money1));
        assertEquals("0.00元", text(ranking, R.id.tv_money2));
        // User 2 holds first place.
        assertEquals("1", text(ranking, R.id.tv_ranking));
        // the two places shown lie in the window; the empty third place hides its name and amount
        for (int id : new int[] {R.id.tv_name1, R.id.tv_money1, R.id.tv_name2, R.id.tv_money2, R.id.tv_my_name}) {
            assertTrue(ranking.getResources().getResourceEntryName(id) + " is not in the window", inWindow(ranking.findViewById(id)));
        }
        assertFalse(ranking.findViewById(R.id.tv_name3).isShown());
        assertFalse(ranking.findViewById(R.id.tv_money3).isShown());
        click(ranking, R.id.ll_right_click);
        // follow fails unless the agreement screen was started.
        follow(ProtocolActivity.class);
    }

    private static boolean inWindow(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false for a view clipped away entirely, and a zero-height
        // rectangle also counts as not in the window.
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() > 0;
    }
}
