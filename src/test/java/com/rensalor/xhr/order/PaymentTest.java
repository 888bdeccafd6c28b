/*
 * Pays for an unpaid order through the pay-type screen, which starts the payment activity for a
 * result. Each result fed back is judged against the stored order's state, not against the result
 * code alone. So a cancelled or "ok" reply leaves an unpaid order unpaid, and only an order stored
 * as paid opens the bill. An order created too long ago is refused with a timeout dialog before
 * payment starts.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.PayBillActivity;
import com.rensalor.xhr.mvp.ui.activity.PayTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import core.PayActivity;

/** Pay for an order. The payment stand-in never pays, so the order stays unpaid. */
public class PaymentTest extends OrderTestSupport {

    /**
     * Opens my orders on tab 1, the unpaid list, taps the first row's right button and returns the
     * pay-type screen. unpaidOrder must have been stored first.
     */
    private PayTypeActivity payFromOrderList() {
        RecyclerView list = orderTab(openOrders(1), 1);
        tap(row(list, 0), R.id.tv_control_right);
        return follow(PayTypeActivity.class);
    }

    @Test
    public void payingByAlipayLeavesTheOrderUnpaid() {
        loginAs(PHONE, PASSWORD);
        JsonObject order = unpaidOrder();
        PayTypeActivity pay = payFromOrderList();
        // The stored 29.90 is shown as ¥29.9, without the trailing zero.
        assertEquals("¥29.9", text(pay, R.id.tv_money));

        tap(pay.getWindow().getDecorView(), R.id.ll_pay_zfb);
        tap(pay.getWindow().getDecorView(), R.id.tv_pay);
        assertEquals("支付未完成", lastToast());
        // One payment record is created on the server even though the payment doesn't complete.
        assertEquals(1, server.shop.list("payments").size());

        PayActivity sdk = follow(PayActivity.class);
        // The payment activity's own result code is fed back with no data. It is RESULT_CANCELED,
        // so the order stays at orderState 0 and the pay screen stays open.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent,
                shadowOf(sdk).getResultCode(), null);
        settle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
        assertEquals(0, order.get("orderState").getAsInt());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void onlyAPaidOrderInTimeOpensTheBill() {
        loginAs(PHONE, PASSWORD);
        JsonObject order = unpaidOrder();
        PayTypeActivity pay = payFromOrderList();
        View screen = pay.getWindow().getDecorView();
        tap(screen, R.id.ll_pay_zfb);
        // past its time limit an order can't be paid
        order.addProperty("createdAt", System.currentTimeMillis() - 31 * 60 * 1000L);
        tap(screen, R.id.tv_pay);
        // With createdAt 31 minutes back the tap shows a timeout dialog instead of starting
        // payment, and cancel closes it.
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals("您的订单已超时，请重新下单", ((TextView) timeout.findViewById(R.id.tv_content)).getText().toString());
        timeout.findViewById(R.id.tv_cancel).performClick();
        assertFalse(timeout.isShowing());

        // Setting createdAt to now again lets the same tap start the payment activity for a
        // result.
        order.addProperty("createdAt", System.currentTimeMillis());
        tap(screen, R.id.tv_pay);
        Intent sdk = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The same request intent and reply are reused for both results below, so only the stored
        // order differs between them.
        Intent reply = new Intent().putExtra("result", "ok");
        shadowOf(pay).receiveResult(sdk, Activity.RESULT_OK, reply);
        settle();
        // A RESULT_OK reply is not enough: while the stored order is still unpaid, the screen
        // reports failure.
        assertEquals("支付未成功", lastToast());

        // the paid switch of the tests: the order paid by Alipay
        order.addProperty("orderState", 2);
        // With orderState 2 and payType 1 stored, the same reply now opens the bill screen.
        order.addProperty("payType", 1);
        shadowOf(pay).receiveResult(sdk, Activity.RESULT_OK, reply);
        settle();
        PayBillActivity bill = follow(PayBillActivity.class);
        // The growth value shown on the bill comes from the server's user data.
        assertEquals("当前成长值: 120", text(bill, R.id.tv_current_growth));
    }
}
