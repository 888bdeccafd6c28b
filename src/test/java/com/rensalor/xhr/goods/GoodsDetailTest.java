/*
 * Opens a good's detail for each kind by activeId and detailType, and checks the name, label,
 * prices and first comment. It then follows the full comment list and adds the first specification
 * to the cart. A second test, run without logging in, shows that an unknown id, and an id opened
 * as the wrong promotion kind, are each refused with a toast. shown waits until a good's name is
 * filled in, while detail opens the screen without waiting.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.GoodsCommentActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** A good's detail of each kind, its comments and its specifications. */
public class GoodsDetailTest extends GoodsTestSupport {

    @Test
    public void showsEachKindWithCommentsAndSpecs() {
        loginAs("13800000001", "123456");
        // detailType picks the kind: -1 ordinary, 0 seckill, 1 group buy, 2 bargain and 3 presale,
        // each with its own good id here.
        GoodsDetailActivity normal = shown("101", -1);
        assertEquals("丝绒哑光口红", text(normal, R.id.tv_good_detail_name));
        assertEquals("持久度不错", text(normal, R.id.tv_good_detail_comment_content));

        GoodsDetailActivity seckill = shown("11", 0);
        assertEquals("秒杀", text(seckill, R.id.tv_good_detail_label));
        assertEquals("69.00", text(seckill, R.id.tv_detail_seckill_price));
        // the good's dress-up photos show the material buttons; the page has no material to hand on
        assertEquals(View.VISIBLE, seckill.findViewById(R.id.tv_save_material).getVisibility());
        click(seckill, R.id.tv_save_material);
        click(seckill, R.id.tv_share_material);
        // Neither material button starts an activity, since the page has no material to pass on.
        assertNull(shadowOf(seckill).getNextStartedActivity());
        GoodsDetailActivity group = shown("21", 1);
        assertEquals("39.90", text(group, R.id.tv_pin_price));
        assertEquals(View.VISIBLE, group.findViewById(R.id.ll_pin_view).getVisibility());
        GoodsDetailActivity bargain = shown("31", 2);
        assertEquals("砍价", text(bargain, R.id.tv_good_detail_label));
        assertEquals("29.00", text(bargain, R.id.tv_detail_seckill_price));
        GoodsDetailActivity presale = shown("41", 3);
        // Presale shows its deposit with a currency sign (¥5.00) beside a price without one
        // (19.90).
        assertEquals("¥5.00", text(presale, R.id.tv_deposit));
        assertEquals("19.90", text(presale, R.id.tv_detail_pre_price));

        // all comments
        click(normal, R.id.tv_good_detail_all_comment);
        GoodsCommentActivity comments = follow(GoodsCommentActivity.class);
        assertEquals(2, ((RecyclerView) comments.findViewById(R.id.rl_comment)).getAdapter().getItemCount());

        // the spec chosen (the first colour) goes into the cart
        click(normal, R.id.tv_add_shop_car);
        Dialog specs = ShadowDialog.getLatestDialog();
        // Confirming in the spec dialog without choosing keeps the first colour, so the cart row's
        // specId is 1011.
        specs.findViewById(R.id.tv_go).performClick();
        settle();
        JsonObject row = server.shop.list("carts").get(0).getAsJsonObject();
        assertEquals(1011, Shop.num(row, "specId"));
    }

    @Test
    public void unknownGoodOrPromotionIsRefused() {
        detail("999", -1);
        await("refusal", () -> "商品不存在".equals(lastToast()));
        // 11 is a seckill, not a group buy
        detail("11", 1);
        // Id 11 exists as a seckill, so asking for it as a group buy (1) gives 活动不存在 rather than
        // 商品不存在.
        await("refusal", () -> "活动不存在".equals(lastToast()));
    }

    private GoodsDetailActivity detail(String id, int type) {
        Intent intent = new Intent(app(), GoodsDetailActivity.class).putExtra("activeId", id).putExtra("detailType", type);
        return open(GoodsDetailActivity.class, intent);
    }

    /** A detail screen once its good has arrived. */
    private GoodsDetailActivity shown(String id, int type) {
        GoodsDetailActivity screen = detail(id, type);
        // The good arrives after the screen opens, so the name is awaited; the assertions would
        // otherwise read empty text.
        await("good " + id, () -> !text(screen, R.id.tv_good_detail_name).isEmpty());
        return screen;
    }

    private static String text(GoodsDetailActivity screen, int id) {
        // Reads any TextView by id, returning its text as a String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
