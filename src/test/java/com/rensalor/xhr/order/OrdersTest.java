/*
 * Works my orders from the mine tab and from an order's detail screen. One test confirms receipt
 * of a shipped order, which leaves its tab, then reminds delivery twice, where the second reminder
 * gets a different toast. The other test stores an unpaid order, cancels it from its detail
 * screen, and deletes a finished order. Each action is checked against the server's stored orders
 * through storedOrder.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.TheOrderDetailsActivity;

import org.junit.Test;

/** My orders from the mine tab, and an order's detail: confirm receipt, remind, cancel, delete. */
public class OrdersTest extends OrderTestSupport {

    @Test
    public void confirmReceiptAndRemindDeliveryFromTheLists() {
        MainActivity main = openMine();
        click(main, R.id.wait_for_receiving_click);
        // The mine tab's to-receive button opens the orders screen on its shipped tab, which is
        // read as tab 3 below.
        ShoppingOrderActivity orders = follow(ShoppingOrderActivity.class);
        RecyclerView shipped = orderTab(orders, 3);
        assertEquals(1, size(shipped));
        View row = row(shipped, 0);
        assertEquals("订单编号：20240502110000002", text(row, R.id.tv_order_number));
        assertEquals("待收货", text(row, R.id.tv_state));
        // The right button on a shipped row confirms receipt after its dialog's tv_sure.
        tap(row, R.id.tv_control_right);
        tap(dialog().getWindow().getDecorView(), R.id.tv_sure);
        // Confirming moves stored order 2 to orderState 5, and the shipped list drops the row at
        // once.
        assertEquals(5, storedOrder(2).get("orderState").getAsInt());
        assertEquals(0, size(shipped));

        // Tab 2 is the to-ship list. Its first row is order 1, the one whose remindTime is checked
        // below.
        RecyclerView toShip = orderTab(orders, 2);
        assertEquals("提醒发货", text(row(toShip, 0), R.id.tv_control_right));
        tap(row(toShip, 0), R.id.tv_control_right);
        assertEquals("提醒发货成功", lastToast());
        assertTrue(storedOrder(1).has("remindTime"));
        // A second reminder is not sent again: once remindTime is set, the toast says the seller
        // was already reminded.
        tap(row(toShip, 0), R.id.tv_control_right);
        assertEquals("已提醒卖家发货，请耐心等待", lastToast());
    }

    @Test
    public void cancelAnUnpaidOrderAndDeleteAFinishedOneInTheirDetail() {
        loginAs(PHONE, PASSWORD);
        // The new unpaid order gets the next id and is newest, so it sits at row 0 of the
        // all-orders tab.
        JsonObject unpaid = unpaidOrder();
        ShoppingOrderActivity orders = openOrders(0);
        RecyclerView all = orderTab(orders, 0);
        // Four orders show: the three already stored for user 1 and the one just added.
        assertEquals(4, size(all));
        row(all, 0).performClick();
        TheOrderDetailsActivity detail = follow(TheOrderDetailsActivity.class);
        assertEquals("等待支付", text(detail, R.id.tv_tag));
        assertEquals("共1件，合计¥29.9", text(detail, R.id.tv_amount_to));
        // On an unpaid order the left button cancels it: orderState goes to 6 on the stored object
        // this test holds.
        click(detail, R.id.tv_control_left);
        assertEquals(6, unpaid.get("orderState").getAsInt());
        assertEquals("订单已取消", text(detail, R.id.tv_tag));

        // Row 1 is order 3, a finished one; its left button deletes it and marks the stored order
        // deleted.
        row(all, 1).performClick();
        detail = follow(TheOrderDetailsActivity.class);
        assertEquals("交易完成", text(detail, R.id.tv_tag));
        click(detail, R.id.tv_control_left);
        assertEquals("删除订单成功", lastToast());
        assertTrue(storedOrder(3).has("deleted"));
    }
}
