package com.rensalor.xhr.goods;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;

/** What the goods tests share: finding a shown fragment and tapping a list row. */
public abstract class GoodsTestSupport extends AppTestSupport {

    /** The first fragment of that class in the activity, nested ones included. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Scrolls the list to the row at adapter position and taps it. */
    protected void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
        settle();
    }

    /** Taps tab position of a main screen's bar (MainActivity: 0 home, 1 categories, 2 dynamics, 3 cart, 4 mine). */
    protected void tapTab(FragmentActivity main, int position) {
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(position).performClick();
        settle();
    }

    /** Waits out the app's guard against double taps (OnMultiClickListener: 800 ms between taps). */
    protected static void nextTap() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
