/*
 * Collects good 102 through the detail screen's more popup, then finds it under the mine tab's
 * collection list. From there it opens the good and uncollects it from the list row, checking the
 * server's collections list at each step. A second test shows that collecting the same good again
 * is refused with a toast and leaves a single record.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCollectionActivity;
import com.rensalor.xhr.mvp.ui.fragment.MyCollectionCommodityFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyFragment;

import org.junit.Test;

/** Collecting a good from its detail and seeing it under 我的收藏. */
public class CollectionTest extends GoodsTestSupport {

    @Test
    public void collectsAGoodAndSeesItInMyCollection() {
        loginAs("13800000001", "123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("activeId", "102").putExtra("detailType", -1));
        collect(detail);
        await("collected", () -> server.shop.list("collections").size() == 1);

        MainActivity main = open(MainActivity.class);
        tapTab(main, 4);
        fragment(main, MyFragment.class).getView().findViewById(R.id.my_collect_click).performClick();
        settle();
        MyCollectionActivity mine = follow(MyCollectionActivity.class);
        RecyclerView goods = fragment(mine, MyCollectionCommodityFragment.class).getView().findViewById(R.id.recyclerView);
        // The collection list fills after the screen opens, so its count is awaited rather than
        // asserted.
        await("my collection", () -> goods.getAdapter().getItemCount() == 1);
        tapRow(goods, 0);
        TextView name = follow(GoodsDetailActivity.class).findViewById(R.id.tv_good_detail_name);
        await("the good collected", () -> "补水保湿面膜10片".equals(name.getText().toString()));

        // uncollect from the list
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect_state).performClick();
        // Waiting on the server's list, not the UI, confirms that the removal was actually sent.
        await("uncollected", () -> server.shop.list("collections").size() == 0);
    }

    @Test
    public void collectingTwiceIsRefused() {
        loginAs("13800000001", "123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("activeId", "102").putExtra("detailType", -1));
        collect(detail);
        // The second collect of the same good is refused with 您已收藏过该商品, and the stored count stays
        // at 1.
        collect(detail);
        await("refusal", () -> "您已收藏过该商品".equals(lastToast()));
        assertEquals(1, server.shop.list("collections").size());
    }

    /** 更多 → 收藏 on the goods detail. */
    private void collect(GoodsDetailActivity detail) {
        click(detail, R.id.iv_more);
        // The more menu is a PopupWindow, not a Dialog, so it is found as the application's latest
        // popup.
        PopupWindow more = shadowOf(app()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.ll_collection).performClick();
        settle();
    }
}
