/*
 * Drives one cart flow through the UI and checks each step against the cart rows the server
 * stores. A good is added from its detail screen through the spec dialog. The cart tab then shows
 * it, its count is raised, and it is deleted. The test reads server.shop's "carts" list directly,
 * so every UI step is compared with what the server holds.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.ShoppingCarFragment;

import org.junit.Test;

/** Add a good to the cart from its detail page, then change and remove it in the cart tab. */
public class CartTest extends OrderTestSupport {

    @Test
    public void addFromGoodDetailThenChangeAndDeleteInCart() {
        loginAs(PHONE, PASSWORD);
        // activeId 102 names the good whose page opens. The spec that ends up stored for it is
        // 1021, as checked below.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent(app(), GoodsDetailActivity.class)
                .putExtra("activeId", "102").putExtra("detailType", -1));
        click(detail, R.id.tv_add_shop_car);
        // The single tap on tv_add before tv_go is what makes the stored count 2 below.
        tap(dialog().getWindow().getDecorView(), R.id.tv_add);
        tap(dialog().getWindow().getDecorView(), R.id.tv_go);

        assertEquals(1, server.shop.list("carts").size());
        // stored is the element held in the server's list itself, so later changes made through
        // the cart screen show up in it without reading the list again.
        JsonObject stored = server.shop.list("carts").get(0).getAsJsonObject();
        assertEquals(1021, stored.get("specId").getAsInt());
        assertEquals(2, stored.get("count").getAsInt());

        click(detail, R.id.tv_shop_car);
        MainActivity main = follow(MainActivity.class);
        ShoppingCarFragment cart = fragment(main, ShoppingCarFragment.class);
        RecyclerView list = cart.getView().findViewById(R.id.rv_car);
        // row() measures and lays out the list first, so the row's views exist before they are
        // read.
        View row = row(list, 0);
        assertEquals("补水保湿面膜10片", text(row, R.id.tv_infor));
        assertEquals("2", text(row, R.id.tv_num));

        tap(row, R.id.tv_add);
        assertEquals("3", text(row(list, 0), R.id.tv_num));
        // The tap on the row's tv_add both updates the row and writes 3 into the same stored
        // object.
        assertEquals(3, stored.get("count").getAsInt());

        // The row is checked first, then manage is tapped so btn_delete can act on it; the
        // dialog's tv_sure completes the removal.
        row(list, 0).findViewById(R.id.cb_check).performClick();
        tap(cart.getView(), R.id.tv_manage);
        tap(cart.getView(), R.id.btn_delete);
        tap(dialog().getWindow().getDecorView(), R.id.tv_sure);
        assertEquals(0, server.shop.list("carts").size());
        // With its only row gone, the cart falls back to its empty view.
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.ll_empty).getVisibility());
    }
}
