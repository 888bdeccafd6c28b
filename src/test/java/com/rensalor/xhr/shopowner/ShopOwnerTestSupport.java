package com.rensalor.xhr.shopowner;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the shop owner tests share: the mine tab, texts, list rows and the month picker. */
public abstract class ShopOwnerTestSupport extends AppTestSupport {

    /** Logs in and shows the mine tab of the main screen. */
    protected MainActivity mineTab(String phone, String password) {
        loginAs(phone, password);
        MainActivity main = open(MainActivity.class);
        main.getNavigationBar().selectTab(4, false);
        settle();
        return main;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** The shown row at adapter position of a list, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The fragments of that class under fm, nested ones included. */
    protected static <T extends Fragment> List<T> fragments(FragmentManager fm, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            found.addAll(fragments(f.getChildFragmentManager(), type));
        }
        return found;
    }

    /** Picks year and month on the month picker just shown and confirms. */
    protected void pickMonth(int year, int month) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        settle();
    }

    /** Waits out the app's guard against double taps (800 ms between taps). */
    protected static void nextTap() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
