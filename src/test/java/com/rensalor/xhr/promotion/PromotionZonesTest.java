/*
 * Takes a guest, who never logs in, from the home page's entry grid into the seckill zone and
 * checks its brand pages, sorting by sales and the jump to a good. The entry grid is the first
 * page of a ViewPager inside the first row of the home list, reached through row. Each brand page
 * is a fragment whose goods list goods fetches by page index. Sorting reorders the 全部 page's
 * existing list in place, and tapping a good starts GoodsDetailActivity with the zone's activity
 * id and a detail type as extras.
 */
package com.rensalor.xhr.promotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.AppointmentDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** The seckill zone from the home page's 秒杀 entry, sorted and by brand, to a good. */
public class PromotionZonesTest extends PromotionTestSupport {

    @Test
    public void browseTheSeckillZoneByBrandAndSalesToAGood() {
        MainActivity main = open(MainActivity.class);
        ViewPager entries = (ViewPager) row(main.findViewById(R.id.fill), 0, R.id.vp_pager);
        // The pager's first child is the GridView holding the entries listed below.
        GridView grid = (GridView) entries.getChildAt(0);
        // a guest's entries: 全球购 分类 领券中心 直播 秒杀
        grid.performItemClick(null, 4, 4);
        AppointmentDetailActivity zone = follow(AppointmentDetailActivity.class);
        assertEquals("秒杀", text(zone, R.id.tv_active_title));
        ViewPager brands = zone.findViewById(R.id.view_pager);
        // 全部, then the brands of the zone's goods
        assertEquals(3, brands.getAdapter().getCount());
        assertEquals("恒温家", brands.getAdapter().getPageTitle(2).toString());
        RecyclerView all = goods(zone, 0);
        assertEquals("丝绒哑光口红", text(row(all, 0, 0), R.id.tv_title));

        // tv_xl sorts by sales; the same list object is read again and now starts with another
        // good.
        click(zone, R.id.tv_xl);
        assertEquals("不锈钢保温杯500ml", text(row(all, 0, 0), R.id.tv_title));
        assertEquals("已抢25件", text(row(all, 0, 0), R.id.tv_has_been_robbed));

        // settle lets the brand page's request finish before its list is read.
        brands.setCurrentItem(1);
        settle();
        RecyclerView brand = goods(zone, 1);
        assertEquals(1, brand.getAdapter().getItemCount());
        tap(brand, 0, 0);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("activeId"));
        // The default -1 makes a missing detailType extra fail rather than pass as 0.
        assertEquals(0, detail.getIntExtra("detailType", -1));
    }

    /**
     * Fragments come back in pager order, so page 0 is 全部 and later indices are brands.
     */
    private static RecyclerView goods(AppointmentDetailActivity zone, int page) {
        return zone.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recyclerView);
    }
}
