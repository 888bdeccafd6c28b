/*
 * Drives the home screen as a guest. It waits for the home fragment's boutique list to hold two
 * goods, taps the first good and checks the name and price on the detail screen. It then edits
 * that good's JSON object in server.shop and taps the home tab, expecting the same row to show the
 * new name. The list, its adapter and the shop object are read and changed across all three steps,
 * so their order matters.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.NewHomepageFragment;

import org.junit.Test;

/** The home page as a guest sees it, and a good opened from it. */
public class HomePageTest extends GoodsTestSupport {

    @Test
    public void guestBrowsesHomePageAndOpensAGood() {
        MainActivity main = open(MainActivity.class);
        NewHomepageFragment home = fragment(main, NewHomepageFragment.class);
        RecyclerView fill = home.getView().findViewById(R.id.fill);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, ?> boutique =
                (BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, ?>) fill.getAdapter();
        // the 精品 label holds the goods 101 and 102
        await("home page", () -> boutique.getData().size() == 2);
        assertEquals("丝绒哑光口红", boutique.getData().get(0).getName());

        // Header views come before the data rows in the adapter, so the first good sits at
        // getHeaderLayoutCount(); with one header it is at position 1.
        tapRow(fill, boutique.getHeaderLayoutCount());
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        assertEquals("丝绒哑光口红", ((TextView) detail.findViewById(R.id.tv_good_detail_name)).getText().toString());
        assertEquals("89.00", ((TextView) detail.findViewById(R.id.tv_good_detail_price)).getText().toString());

        // renamed and without a picture: home tapped again shows the new name in the same row
        JsonObject lipstick = server.shop.find("goods", 101);
        // The JsonObject returned by server.shop.find is changed in place, so later replies built
        // from the shop are expected to carry the new name and the empty thumbnail.
        lipstick.addProperty("name", "丝绒哑光口红新款");
        lipstick.addProperty("thumbnail", "");
        // Tab 0 is home in tapTab's order, and the assertion below expects this tap to refresh the
        // boutique rows.
        tapTab(main, 0);
        // The list is laid out 4000 px tall, more than tapRow's 1920, so the row just past the
        // headers is bound without scrolling.
        fill.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fill.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which the measure
        // and layout above ensure.
        View row = fill.findViewHolderForAdapterPosition(boutique.getHeaderLayoutCount()).itemView;
        assertEquals("丝绒哑光口红新款", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
