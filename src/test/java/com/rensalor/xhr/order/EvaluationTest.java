/*
 * Evaluates one good of a received order and then finds the evaluation in my evaluations. The
 * to-evaluate tab lists orders with their goods in a nested list. From there the evaluation screen
 * is opened and submitted, first empty and refused, then with text. The stored order is checked
 * per item and as a whole before the mine tab's evaluation list is opened.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.EvaluationOfSuccessActivity;
import com.rensalor.xhr.mvp.ui.activity.ImmediateEvaluationActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyEvaluationActivity;

import org.junit.Test;

/** Evaluate a received order's good, then see it among my evaluations. */
public class EvaluationTest extends OrderTestSupport {

    @Test
    public void evaluateAGoodAndSeeItInMyEvaluations() {
        MainActivity main = openMine();
        // Tab 4 is the to-evaluate list; its one order carries its goods in the nested list
        // mrv_goods.
        RecyclerView toEvaluate = orderTab(openOrders(4), 4);
        assertEquals(1, size(toEvaluate));
        RecyclerView goods = row(toEvaluate, 0).findViewById(R.id.mrv_goods);
        tap(row(goods, 0), R.id.tv_comment);
        ImmediateEvaluationActivity evaluate = follow(ImmediateEvaluationActivity.class);
        assertEquals("丝绒哑光口红", text(evaluate, R.id.tv_title));

        // An empty evaluation is refused with a toast before anything is stored.
        click(evaluate, R.id.tv_setup_click);
        assertEquals("请输入评价信息", lastToast());
        ((EditText) evaluate.findViewById(R.id.et_adviceReason)).setText("颜色很正，很滋润");
        click(evaluate, R.id.tv_setup_click);
        follow(EvaluationOfSuccessActivity.class);
        // Order 3 is the one just evaluated. The item flag and the order's own flag are checked
        // separately, because evaluating one item does not finish the order.
        JsonObject order = storedOrder(3);
        JsonObject lipstick = order.getAsJsonArray("orderItems").get(0).getAsJsonObject();
        assertEquals(1, lipstick.get("isComment").getAsInt());
        // the lip balm of the same order is still to be evaluated
        assertEquals(0, order.get("isComment").getAsInt());

        // main is still the screen that openMine left on the mine tab, so its evaluation entry can
        // be clicked directly.
        click(main, R.id.my_my_appraise_click);
        MyEvaluationActivity mine = follow(MyEvaluationActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // the newest first, before the one written earlier
        assertEquals(2, size(list));
        assertEquals("颜色很正，很滋润", text(row(list, 0), R.id.tv_content));
        assertEquals("丝绒哑光口红", text(row(list, 0), R.id.tv_title));
    }
}
