/*
 * Exercises user 2's card bag: listing cards, adding one, making it the default and unbinding
 * another, plus the checks that refuse bad numbers. cardBag logs in through the mine tab and
 * follows to the card bag; card reads a card record from the fake server by id. The first test
 * keeps the same list across the add, detail and unbind screens, so every count it checks shows
 * the list refreshed in place. The local tap sends a real down and up pair to a view's centre
 * after asserting it is shown, sized and inside the window, so a hidden or off-screen button fails
 * instead of being clicked. unbind picks the second row of the latest dialog's menu.
 */
package com.rensalor.xhr.shopowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensalor.xhr.LaunchApp;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.AddBankActivity;
import com.rensalor.xhr.mvp.ui.activity.CardInforActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCardBagActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The card bag: add a card, set the default one, unbind one. */
public class BankCardsTest extends ShopOwnerTestSupport {

    private MyCardBagActivity cardBag() {
        click(mineTab("13800000002", "654321"), R.id.my_card_click);
        return follow(MyCardBagActivity.class);
    }

    /**
     * A removed card is no longer found, so the unbind check expects null.
     */
    private JsonObject card(int id) {
        return server.shop.find("bankCards", id);
    }

    @Test
    public void ownerAddsACardMakesItDefaultAndUnbindsAnother() {
        MyCardBagActivity bag = cardBag();
        RecyclerView cards = bag.findViewById(R.id.recyclerView);
        assertEquals("默认", text(row(cards, 0), R.id.tv_default));
        // Only the last four digits show; this is the seeded card whose full number is refused as
        // a duplicate in the second test.
        assertEquals("**** **** **** 3445", text(row(cards, 0), R.id.tv_bank_id));

        click(bag, R.id.ll_right_click);
        AddBankActivity add = follow(AddBankActivity.class);
        type(add, R.id.et_ll_bankcard, "6217000010001234567");
        click(add, R.id.tv_next_click);
        assertEquals("绑定成功", lastToast());
        // Two seeded cards plus the new one, which is appended as row 2.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("中国建设银行", text(row(cards, 2), R.id.tv_name));

        row(cards, 2).performClick();
        CardInforActivity info = follow(CardInforActivity.class);
        assertTrue("the card's bank, number and 设为默认银行卡 show", LaunchApp.visibleTexts(info).containsAll(
                Arrays.asList("中国建设银行", text(info, R.id.tv_bank_id), "设为默认银行卡")));
        // The local tap rather than performClick, so the default switch must actually be visible
        // and inside the window.
        tap(info, R.id.ll_agreement);
        assertEquals("设置成功", lastToast());
        // Once the card is default, its switch is disabled.
        assertFalse(info.findViewById(R.id.ll_agreement).isEnabled());
        assertEquals(1, card(3).get("isDefault").getAsInt());
        // Exactly one default afterwards: card 3 on, the former default card 1 off.
        assertEquals(0, card(1).get("isDefault").getAsInt());
        assertEquals("默认", text(row(cards, 2), R.id.tv_default));

        // Row 1 is card 2, the one whose record is gone after the unbind.
        row(cards, 1).performClick();
        CardInforActivity other = follow(CardInforActivity.class);
        click(other, R.id.ll_right_click);
        unbind();
        assertEquals("解绑成功", lastToast());
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(null, card(2));
    }

    @Test
    public void cardNumbersAreCheckedBeforeAndWhenBinding() {
        click(cardBag(), R.id.ll_right_click);
        AddBankActivity add = follow(AddBankActivity.class);
        // Nine digits are too short and are refused before any bank check.
        type(add, R.id.et_ll_bankcard, "621700001");
        click(add, R.id.tv_next_click);
        assertEquals("银行卡号输入有误", lastToast());
        // A full-length number that is refused because its bank is not supported.
        type(add, R.id.et_ll_bankcard, "6011000010001234567");
        click(add, R.id.tv_next_click);
        assertEquals("暂不支持该银行的银行卡", lastToast());
        type(add, R.id.et_ll_bankcard, "6222020200112233445");
        click(add, R.id.tv_next_click);
        assertEquals("该银行卡已绑定", lastToast());
        // Counting user 2's cards on the server shows none of the three attempts added one.
        int mine = 0;
        for (JsonElement e : server.shop.list("bankCards")) {
            mine += e.getAsJsonObject().get("userId").getAsInt() == 2 ? 1 : 0;
        }
        assertEquals(2, mine);
    }

    /** A finger taps the middle of the view, which must lie inside the window with a size. */
    private void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        // Window coordinates are compared against the decor view's size, which spans the whole
        // window.
        view.getLocationInWindow(at);
        String name = screen.getResources().getResourceEntryName(id);
        assertTrue(name + " is not shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies outside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // The centre of the view, e.g. a view at x 40 with width 200 gets x 140.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share the same downTime, as one gesture; only the event time and action
            // differ.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            screen.dispatchTouchEvent(event);
            // recycle hands the event back to the pool once the screen has dispatched it.
            event.recycle();
        }
        settle();
    }

    /** 解除绑定, the second row of the card's menu. */
    private void unbind() {
        // The menu opened by ll_right_click is the newest dialog; row 1 is its second entry.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).performClick();
        settle();
    }
}
