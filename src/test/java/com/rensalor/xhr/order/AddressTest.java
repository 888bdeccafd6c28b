/*
 * Tests shipping addresses reached from the mine tab's address list, and picking an address at
 * checkout. The helpers do the shared work. openAddresses walks from the mine tab to the list.
 * fill sets name, phone and street. turn moves a region picker column. reload runs the list's
 * onResume so it shows fresh data. The stored state is server.shop's "addresses" list, which
 * starts with one address. Tests read its JsonObjects after the screens act on them.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.AddressAdministrationActivity;
import com.rensalor.xhr.mvp.ui.activity.EditAddressActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

/** Manage shipping addresses from the mine tab, and pick one for an order. */
public class AddressTest extends OrderTestSupport {

    /**
     * et_adviceReason is the street field on this screen.
     */
    private void fill(EditAddressActivity edit, String name, String phone, String street) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_adviceReason)).setText(street);
    }

    /**
     * openMine comes from OrderTestSupport and leaves the mine tab showing, where the address
     * entry is.
     */
    private AddressAdministrationActivity openAddresses() {
        MainActivity main = openMine();
        click(main, R.id.my_address_click);
        return follow(AddressAdministrationActivity.class);
    }

    /** Turns a column of the region picker to the entry of that name, as a user scrolling it. */
    private static void turn(NumberPicker column, String name) throws Exception {
        // setValueInternal is a private NumberPicker method. Called with notify true, it fires the
        // value change listener, so the next columns refill as they would after a user scroll. The
        // public setValue does not notify.
        Method scrollTo = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scrollTo.setAccessible(true);
        scrollTo.invoke(column, Arrays.asList(column.getDisplayedValues()).indexOf(name), true);
    }

    private void reload(AddressAdministrationActivity list) {
        // onResume is called directly so the list refetches, as it would on return from the edit
        // screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        settle();
    }

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        AddressAdministrationActivity list = openAddresses();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The shop starts with one stored address.
        assertEquals(1, size(rows));

        click(list, R.id.add_new);
        EditAddressActivity edit = follow(EditAddressActivity.class);
        fill(edit, "赵六", "13912345678", "西单北大街1号");
        click(edit, R.id.ll_address);
        // the picker holds every province, city and district
        ViewGroup columns = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        columns = (ViewGroup) columns.getChildAt(1);
        assertEquals(34, ((NumberPicker) columns.getChildAt(0)).getDisplayedValues().length);
        // a city's districts start with a real one, not the code table's 市辖区
        turn((NumberPicker) columns.getChildAt(0), "浙江省");
        turn((NumberPicker) columns.getChildAt(1), "杭州市");
        assertEquals("上城区", ((NumberPicker) columns.getChildAt(2)).getDisplayedValues()[0]);
        turn((NumberPicker) columns.getChildAt(0), "四川省");
        turn((NumberPicker) columns.getChildAt(1), "成都市");
        turn((NumberPicker) columns.getChildAt(2), "武侯区");
        // The dialog is confirmed through its 确定 button, found by its text.
        tapText(dialog().getWindow().getDecorView(), "确定");
        // A repeated tap on the same screen is spaced out first, so the app's tap guard does not
        // swallow it.
        pauseTaps();
        click(edit, R.id.ll_right_click);
        assertEquals("添加成功", lastToast());
        JsonArray stored = server.shop.list("addresses");
        // The new address is appended after the seeded one, at index 1.
        JsonObject added = stored.get(1).getAsJsonObject();
        assertEquals("四川省", added.get("province").getAsString());
        assertEquals("武侯区", added.get("district").getAsString());
        // a new address is the default one unless switched off
        assertEquals(1, added.get("isDefault").getAsInt());
        // Saving a new default clears the flag on the seeded address.
        assertEquals(0, stored.get(0).getAsJsonObject().get("isDefault").getAsInt());

        reload(list);
        // After the reload the new default, 赵六, is listed first.
        assertEquals("赵六", text(row(rows, 0), R.id.tv_name));
        tap(row(rows, 0), R.id.iv_changed);
        edit = follow(EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_adviceReason)).setText("西单北大街2号");
        pauseTaps();
        click(edit, R.id.ll_right_click);
        // The edit is expected to change the same stored JsonObject, so added now holds the new
        // street.
        assertEquals("西单北大街2号", added.get("address").getAsString());

        reload(list);
        // Row 1 is the seeded address; a long press offers deletion, which leaves only 赵六 stored
        // and shown.
        row(rows, 1).performLongClick();
        tap(dialog().getWindow().getDecorView(), R.id.tv_delete);
        assertEquals(1, stored.size());
        assertEquals("赵六", stored.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, size(rows));
    }

    @Test
    public void anAddressNeedsAValidPhoneAndARegion() {
        AddressAdministrationActivity list = openAddresses();
        click(list, R.id.add_new);
        EditAddressActivity edit = follow(EditAddressActivity.class);
        fill(edit, "赵六", "1391234", "西单北大街1号");
        click(edit, R.id.ll_right_click);
        // A 7-digit phone fails the check before the region is looked at.
        assertEquals("请正确添加手机号", lastToast());

        ((EditText) edit.findViewById(R.id.et_phone)).setText("13912345678");
        pauseTaps();
        click(edit, R.id.ll_right_click);
        assertEquals("请选择所在地区", lastToast());
        // Neither refused save stored anything, so only the seeded address remains.
        assertEquals(1, server.shop.list("addresses").size());
    }

    @Test
    public void pickAnotherAddressForAnOrder() {
        loginAs(PHONE, PASSWORD);
        // deepCopy keeps the changes below off the seeded address, which stays the default.
        JsonObject school = server.shop.list("addresses").get(0).getAsJsonObject().deepCopy();
        school.addProperty("id", "2");
        school.addProperty("name", "王同学");
        school.addProperty("isDefault", 0);
        server.shop.list("addresses").add(school);
        SettleAccountBean good = new SettleAccountBean();
        good.setSkuid("1041");
        good.setGoodNum("1");
        good.setGoodName("滋润唇膏");
        ArrayList<SettleAccountBean> goods = new ArrayList<>();
        goods.add(good);
        // listType 0 with one SettleAccountBean, sku 1041 and quantity 1, opens checkout with the
        // default address, 王小鑫, already filled in.
        SettlementAmountActivity checkout = open(SettlementAmountActivity.class,
                new Intent(app(), SettlementAmountActivity.class).putExtra("listType", 0).putParcelableArrayListExtra("list", goods));
        assertEquals("王小鑫", text(checkout, R.id.tv_name));

        click(checkout, R.id.cl_address);
        // The for-result intent is captured and the picker opened with it, so the picker gets the
        // same extras it would get from checkout.
        Intent request = shadowOf(checkout).getNextStartedActivityForResult().intent;
        AddressAdministrationActivity picker = open(AddressAdministrationActivity.class, request);
        // a finger held on a row asks to delete it; lifting it picks nothing
        View held = row(picker.findViewById(R.id.recyclerView), 1);
        // A hand-made touch: down, then the looper idles for the long press timeout plus 200 ms so
        // the long press fires, then up. The lift must not also count as a pick.
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        held.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        settle();
        assertFalse(picker.isFinishing());
        assertTrue(dialog().isShowing());
        tap(dialog().getWindow().getDecorView(), R.id.tv_cancel);
        assertEquals(2, server.shop.list("addresses").size());
        row(picker.findViewById(R.id.recyclerView), 1).performClick();
        // receiveResult hands the picker's result code and intent to checkout's onActivityResult
        // for the original request.
        shadowOf(checkout).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals("王同学", text(checkout, R.id.tv_name));
        pauseTaps();
        click(checkout, R.id.tv_submit);
        // The submitted order's addrDetail carries the picked address, not the default one.
        assertEquals("王同学", lastOrder().getAsJsonObject("addrDetail").get("name").getAsString());
    }
}
