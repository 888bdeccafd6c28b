/*
 * Checks out chosen cart goods through the settlement screen. One test follows the whole path: the
 * default address, the price total, choosing a coupon on the coupon screen, and submitting an
 * order that marks the coupon used, empties the cart and opens payment. The other test uses a user
 * with no address who orders more than is in stock, and checks that no order is created. Carts are
 * filled directly in the server's store with putInCart before the screens open.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.PayTypeActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;
import com.rensalor.xhr.mvp.ui.activity.ShoppingCartCouponActivity;
import com.rensalor.xhr.mvp.ui.fragment.ShoppingCarFragment;
import com.rensalor.xhr.mvp.ui.fragment.ShoppingCartCouponUsableFragment;

import org.junit.Test;

/** Check out the chosen cart goods and confirm the order. */
public class CheckoutTest extends OrderTestSupport {

    /**
     * Opens the main screen on its cart page (pageType "1"), checks the first cart row and
     * confirms, then returns the settlement screen that follows. A row must already be in the
     * user's cart.
     */
    private SettlementAmountActivity checkOutCart() {
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("pageType", "1"));
        ShoppingCarFragment cart = fragment(main, ShoppingCarFragment.class);
        RecyclerView list = cart.getView().findViewById(R.id.rv_car);
        row(list, 0).findViewById(R.id.cb_check).performClick();
        tap(cart.getView(), R.id.btn_confirm);
        return follow(SettlementAmountActivity.class);
    }

    @Test
    public void checkOutCartGoodsToTheDefaultAddress() {
        loginAs(PHONE, PASSWORD);
        // User 1 gets 2 of spec 1011 of good 101; the ¥178.00 total below works out to 89.00 each.
        putInCart(1, 101, 1011, 2);
        SettlementAmountActivity checkout = checkOutCart();
        assertEquals("王小鑫", text(checkout, R.id.tv_name));
        assertEquals("北京-北京市-东城区 景山前街4号", text(checkout, R.id.tv_address));
        assertEquals("¥178.00", text(checkout, R.id.tv_settle_total_price));
        assertEquals("应付金额:¥178.00", text(checkout, R.id.tv_money));

        // the user's 满99减10 coupon, the best usable one, picked on the coupon screen
        click(checkout, R.id.ll_pay);
        // The coupon screen is started for a result, and Robolectric does not launch it. Its
        // intent is taken from the shadow and the screen is opened by hand.
        Intent request = shadowOf(checkout).getNextStartedActivityForResult().intent;
        ShoppingCartCouponActivity coupons = open(ShoppingCartCouponActivity.class, request);
        tap(fragment(coupons, ShoppingCartCouponUsableFragment.class).getView(), R.id.tv_confirm);
        // Handing the coupon screen's result code and intent back to checkout is what applies the
        // coupon: 178.00 − 10.00 gives the 168.00 payable.
        shadowOf(checkout).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        settle();
        assertEquals("-¥10.00", text(checkout, R.id.tv_settle_discount_price));
        assertEquals("应付金额:¥168.00", text(checkout, R.id.tv_money));

        // The coupon taps just before this fall within the double-tap guard, so the wait keeps the
        // submit click from being dropped.
        pauseTaps();
        click(checkout, R.id.tv_submit);
        JsonObject order = lastOrder();
        assertEquals(0, order.get("orderState").getAsInt());
        assertEquals("168.00", order.get("payAmount").getAsString());
        assertEquals("景山前街4号", order.getAsJsonObject("addrDetail").get("address").getAsString());
        // The new order's discountId names the claimed coupon, which submitting marks as used; the
        // ordered cart row is removed as well.
        assertTrue(server.shop.find("discountClaims", order.get("discountId").getAsInt()).get("used").getAsBoolean());
        assertEquals(0, server.shop.list("carts").size());
        PayTypeActivity pay = follow(PayTypeActivity.class);
        assertEquals("¥168.00", text(pay, R.id.tv_money));
    }

    @Test
    public void checkoutNeedsAnAddressAndEnoughStock() {
        // User 3 is used here; the address block below shows tv_no_address for this account.
        loginAs("13800000003", "111111");
        // The order count is taken first, so the final check can prove that the refused submit
        // added nothing.
        int orders = server.shop.list("orders").size();
        // 81 is one more than the 80 in stock, so the settlement preview is refused with the stock
        // toast.
        putInCart(3, 103, 1031, 81);
        SettlementAmountActivity checkout = checkOutCart();
        // the preview is refused: only 80 in stock
        assertEquals("不锈钢保温杯500ml库存不足", lastToast());
        assertTrue(checkout.findViewById(R.id.tv_no_address).isShown());

        pauseTaps();
        click(checkout, R.id.tv_submit);
        assertEquals("请填写收货地址", lastToast());
        assertEquals(orders, server.shop.list("orders").size());
    }
}
