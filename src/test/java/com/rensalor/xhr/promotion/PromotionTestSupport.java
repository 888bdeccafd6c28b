package com.rensalor.xhr.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;

/** What the promotion tests share: the mine tab, and the rows of a list. */
public abstract class PromotionTestSupport extends AppTestSupport {

    /** The main screen on its mine tab, where most of these jobs start. */
    protected MainActivity mineTab() {
        MainActivity main = open(MainActivity.class);
        main.getNavigationBar().selectTab(4, false);
        settle();
        return main;
    }

    /** Waits out the app's guard against double taps (OnMultiClickListener: 800 ms between taps). */
    protected static void nextTap() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The view of the row at adapter position (the whole row when id is 0), laid out. */
    protected static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The one item the app handed to checkout (SettlementAmountActivity), where these jobs stop. */
    protected SettleAccountBean checkout() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(SettlementAmountActivity.class.getName(), intent.getComponent().getClassName());
        return intent.<SettleAccountBean>getParcelableArrayListExtra("list").get(0);
    }

    /** Taps the row's view, and lets the requests it sends finish. */
    protected void tap(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        settle();
    }
}
