/*
 * Tests after-sale requests on order 3. A refund is asked for from the order detail, then
 * cancelled and deleted in the after-sale list. A pending request is withdrawn from the order
 * detail. An approved request gets a return waybill. Stored requests live in server.shop's
 * "returns" list, and storedRequest seeds one for user 1. The applyStatus values these tests check
 * are 0 after submitting, 5 after cancelling and 2 after the waybill; 1 is what storedRequest is
 * given for a request approved by the shop.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.OrderRefundActivity;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderServeActivity;
import com.rensalor.xhr.mvp.ui.activity.TheOrderDetailsActivity;

import org.junit.Test;

/** Ask for a refund of a received order, then follow it in the after-sale list. */
public class AfterSaleTest extends OrderTestSupport {

    @Test
    public void applyForARefundThenCancelAndDeleteIt() {
        // The mine tab is opened first because its after-sale entry is clicked later in this test.
        MainActivity main = openMine();
        // applystatus -1 opens the detail of an order with no request yet, whose right button
        // reads 发起售后.
        TheOrderDetailsActivity detail = open(TheOrderDetailsActivity.class,
                new Intent(app(), TheOrderDetailsActivity.class).putExtra("orderId", "3").putExtra("applystatus", -1));
        assertEquals("发起售后", text(detail, R.id.tv_control_right));
        click(detail, R.id.tv_control_right);
        tap(dialog().getWindow().getDecorView(), R.id.tv_refund_click);
        OrderRefundActivity refund = follow(OrderRefundActivity.class);
        // The refund screen shows the amount ¥148.8 for the order's goods.
        assertEquals("¥148.8", text(refund, R.id.tv_money));

        // Submitting with no reason chosen is refused with a toast.
        click(refund, R.id.tv_pay);
        assertEquals("请选择申请退款原因", lastToast());
        click(refund, R.id.tv_reason);
        // Reason row 1 is 商品质量问题.
        row(dialog().findViewById(R.id.rv_recyclerView), 1).performClick();
        assertEquals("商品质量问题", text(refund, R.id.tv_reason));
        pauseTaps();
        click(refund, R.id.tv_pay);
        assertEquals("提交成功", text(dialog().getWindow().getDecorView(), R.id.tv_title));
        JsonObject stored = server.shop.list("returns").get(0).getAsJsonObject();
        assertEquals(0, stored.get("applyStatus").getAsInt());
        // The stored request is pending (0) and covers both of the order's items.
        assertEquals(2, stored.getAsJsonArray("orderItemIds").size());
        // the same goods can't be asked for twice while the request runs
        pauseTaps();
        // A second submit for the same goods is refused because the first request is still open.
        click(refund, R.id.tv_pay);
        assertEquals("该商品已申请售后", lastToast());

        click(main, R.id.order_aftersales_click);
        ShoppingOrderServeActivity serve = follow(ShoppingOrderServeActivity.class);
        RecyclerView list = serve.findViewById(R.id.rv_list);
        assertEquals("处理中", text(row(list, 0), R.id.tv_state));
        // The right button cancels the request (applyStatus 5); the left button then deletes it,
        // which marks it deleted and drops it from the list.
        tap(row(list, 0), R.id.tv_control_right);
        assertEquals(5, stored.get("applyStatus").getAsInt());
        assertEquals("已取消", text(row(list, 0), R.id.tv_state));
        tap(row(list, 0), R.id.tv_control_left);
        assertTrue(stored.has("deleted"));
        assertEquals(0, size(list));
    }

    @Test
    public void aRequestWithdrawnOnTheOrderShowsAsWithdrawn() {
        loginAs(PHONE, PASSWORD);
        // Seeds a pending request, applyStatus 0, for order 3.
        JsonObject request = storedRequest(0);

        TheOrderDetailsActivity detail = open(TheOrderDetailsActivity.class, new Intent(app(), TheOrderDetailsActivity.class)
                .putExtra("orderId", "3").putExtra("serveId", "1").putExtra("applystatus", 0));
        assertEquals("退款处理中...", text(detail, R.id.tv_tag));
        click(detail, R.id.tv_control_right);
        assertEquals(5, request.get("applyStatus").getAsInt());
        assertEquals("已取消", text(detail, R.id.tv_tag));
        // Once the request is withdrawn, the withdraw button is hidden.
        assertFalse(detail.findViewById(R.id.tv_control_right).isShown());
    }

    @Test
    public void sendTheReturnWaybillOfAnApprovedRequest() {
        MainActivity main = openMine();
        // approved by the shop: the goods are to be sent back
        JsonObject request = storedRequest(1);

        click(main, R.id.order_aftersales_click);
        ShoppingOrderServeActivity serve = follow(ShoppingOrderServeActivity.class);
        View row = row(serve.findViewById(R.id.rv_list), 0);
        assertEquals("已处理", text(row, R.id.tv_state));
        tap(row, R.id.tv_control_left);
        View waybill = dialog().getWindow().getDecorView();
        // an empty waybill is refused with the field's prompt
        tap(waybill, R.id.tv_button);
        assertEquals("请输入物流单号", lastToast());
        ((EditText) waybill.findViewById(R.id.et_content)).setText("SF5550001");
        tap(waybill, R.id.tv_button);
        assertEquals("物流单号输入成功", lastToast());
        // A waybill number moves the request to applyStatus 2 and is stored as returnExpressSn.
        assertEquals(2, request.get("applyStatus").getAsInt());
        assertEquals("SF5550001", request.get("returnExpressSn").getAsString());
    }

    /** User 1's after-sale request 1, for an item of order 3, in the given state. */
    private static JsonObject storedRequest(int applyStatus) {
        // Builds request 1 for user 1 on order 3, covering one item, "4", stored as a string.
        JsonObject request = new JsonObject();
        request.addProperty("id", 1);
        request.addProperty("userId", 1);
        request.addProperty("orderId", 3);
        request.add("orderItemIds", com.google.gson.JsonParser.parseString("[\"4\"]"));
        request.addProperty("applyStatus", applyStatus);
        // It is added to the shop's returns, and the same object is returned so callers can read
        // the changes the screens make to it.
        server.shop.list("returns").add(request);
        return request;
    }
}
