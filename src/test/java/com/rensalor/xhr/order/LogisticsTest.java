/*
 * Opens the shipped-orders tab and follows the first row's left button to the logistics screen. It
 * then checks the carrier, the tracking number and the three tracking steps the server returns,
 * newest step first.
 */
package com.rensalor.xhr.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.LogisticsInformationActivity;

import org.junit.Test;

/** Track the shipment of a shipped order. */
public class LogisticsTest extends OrderTestSupport {

    @Test
    public void trackAShippedOrder() {
        loginAs(PHONE, PASSWORD);
        // Tab 3 of my orders is the shipped list, and its rows offer tracking on the left button.
        RecyclerView shipped = orderTab(openOrders(3), 3);
        assertEquals("查看物流", text(row(shipped, 0), R.id.tv_control_left));
        tap(row(shipped, 0), R.id.tv_control_left);
        LogisticsInformationActivity logistics = follow(LogisticsInformationActivity.class);
        assertEquals("物流公司：顺丰速运", text(logistics, R.id.tv_name));
        assertEquals("快递单号：SF1234567890", text(logistics, R.id.tv_id));
        // The steps list holds one row per tracking event; row 0 is the latest event, with its
        // date shown as month-day.
        RecyclerView steps = logistics.findViewById(R.id.recyclerView);
        assertEquals(3, size(steps));
        assertEquals("快件已到达【北京东城营业点】，正在派送", text(row(steps, 0), R.id.tv_content));
        assertEquals("05-04", text(row(steps, 0), R.id.tv_day));
    }
}
