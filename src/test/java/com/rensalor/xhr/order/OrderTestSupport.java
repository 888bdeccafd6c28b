package com.rensalor.xhr.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.goods.GoodsTestSupport;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** What the order tests share: rows of lists, the dialog on top, the stored orders. */
public abstract class OrderTestSupport extends GoodsTestSupport {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    /** The laid-out row of the list at adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** How many items a list of the app's BaseQuickAdapter shows (without its header and footer rows). */
    protected static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the view of the row (or dialog) and lets the requests finish. */
    protected void tap(View parent, int id) {
        View view = parent.findViewById(id);
        assertNotNull("no view " + parent.getResources().getResourceEntryName(id), view);
        pauseTaps();
        view.performClick();
        settle();
    }

    /** Waits out the app's guards against double taps (XhrCommonUtils.ClickOnce: 1 s). */
    protected static void pauseTaps() {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Puts count of the good's spec into the user's cart, as adding it from the good's page does. */
    protected static void putInCart(int userId, int goodId, int specId, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.shop.nextId("carts"));
        row.addProperty("userId", userId);
        row.addProperty("goodId", goodId);
        row.addProperty("specId", specId);
        row.addProperty("count", count);
        row.addProperty("type", "1");
        server.shop.list("carts").add(row);
    }

    /** An unpaid order of user 1 for one 滋润唇膏, placed now (as checking out leaves it). */
    protected static JsonObject unpaidOrder() {
        JsonObject order = new JsonObject();
        int id = server.shop.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("userId", 1);
        order.addProperty("sn", "2024060100000" + id);
        order.addProperty("type", 0);
        order.addProperty("orderState", 0);
        order.addProperty("payType", 0);
        order.addProperty("isComment", 0);
        order.addProperty("payAmount", "29.90");
        order.addProperty("createdAt", System.currentTimeMillis());
        order.add("orderItems", com.google.gson.JsonParser.parseString("[{\"id\": 9, \"goodsId\": 104, \"specId\": 1041, "
                + "\"productPrice\": \"29.90\", \"productRealPrice\": \"29.90\", \"productQuantity\": 1, \"isComment\": 0}]"));
        server.shop.list("orders").add(order);
        return order;
    }

    /** The list of the order tab at page (0 全部 ... 4 待评价). */
    protected static RecyclerView orderTab(ShoppingOrderActivity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.vp_order);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_list);
    }

    /** Opens my orders at tab page, as the mine tab's order buttons do. */
    protected ShoppingOrderActivity openOrders(int page) {
        return open(ShoppingOrderActivity.class, new Intent(app(), ShoppingOrderActivity.class).putExtra("page", page));
    }

    /** Logs user 1 in and shows the mine tab. */
    protected MainActivity openMine() {
        loginAs(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        // a frame passes, so the tabs are laid out (and their fragments made) as on a device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        main.getNavigationBar().selectTab(4, false);
        settle();
        return main;
    }

    /** Taps the view showing that text inside parent (a dialog's own views have no ids). */
    protected void tapText(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view with " + text, found.isEmpty());
        pauseTaps();
        found.get(0).performClick();
        settle();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The stored order of that id in the domestic shop. */
    protected static JsonObject storedOrder(int id) {
        return server.shop.find("orders", id);
    }

    /** The domestic shop's newest stored order. */
    protected static JsonObject lastOrder() {
        JsonArray orders = server.shop.list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }
}
