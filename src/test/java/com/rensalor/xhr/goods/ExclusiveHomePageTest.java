/*
 * Logs in as the shop owner, whose home tab shows the exclusive page. The page is a list whose
 * header carries the shop's figures and whose rows are goods to share. The test checks the header
 * texts, opens a good's detail by tapping its row, then taps that row's share button to reach the
 * share screen.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.GoodShareActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.ExclusiveHomePageFragment;

import org.junit.Test;

/** The shop owner's exclusive home page (专属首页), its earnings and its goods to share. */
public class ExclusiveHomePageTest extends GoodsTestSupport {

    @Test
    public void shopOwnerSeesEarningsAndSharesAGood() {
        loginAs("13800000002", "654321");
        MainActivity main = open(MainActivity.class);
        RecyclerView fill = fragment(main, ExclusiveHomePageFragment.class).getView().findViewById(R.id.fill);
        // Until row 0 is laid out, header returns null, so the await keeps polling instead of
        // failing.
        await("earnings", () -> "红人小店".equals(header(fill, R.id.tv_shop_name)));
        // user 3 bound the owner's invite code
        assertEquals("1", header(fill, R.id.tv_fans));
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) fill.getAdapter();
        assertEquals(2, goods.getData().size());

        // Adapter positions count the header rows first, so the first good sits at
        // getHeaderLayoutCount(); with one header it is at position 1.
        int first = goods.getHeaderLayoutCount();
        tapRow(fill, first);
        follow(GoodsDetailActivity.class);
        nextTap();
        fill.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tv_share).performClick();
        settle();
        follow(GoodShareActivity.class);
    }

    /** A text of the list's header (earnings, banners...). */
    private static String header(RecyclerView fill, int id) {
        View top = fill.getLayoutManager().findViewByPosition(0);
        // findViewByPosition gives null for a row that is not currently laid out, which is why top
        // is checked before use.
        return top == null ? null : ((TextView) top.findViewById(id)).getText().toString();
    }
}
