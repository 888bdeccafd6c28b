package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.ClassificationOfGoodsActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.ClassificationOfGoodsFragment;
import com.rensalor.xhr.mvp.ui.fragment.NewHomepageFragment;

import org.junit.Test;

/** A themed goods list (专题) opened from a home banner. */
public class ThemeGoodsTest extends GoodsTestSupport {

    @Test
    public void opensThemeFromHomeBannerAndAGoodFromItsTab() {
        MainActivity main = open(MainActivity.class);
        ViewPager banners = fragment(main, NewHomepageFragment.class).getView().findViewById(R.id.vp_ad);
        // the second banner is the theme 1
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);
        settle();
        shownPage(banners).findViewById(R.id.item_safety_vp_img).performClick();
        settle();

        ClassificationOfGoodsActivity theme = follow(ClassificationOfGoodsActivity.class);
        assertEquals("滋润唇膏", ((TextView) theme.findViewById(R.id.tv_title)).getText().toString());
        SlidingTabLayout tabs = theme.findViewById(R.id.tab_course);
        assertEquals(3, tabs.getTabCount());
        assertEquals("水润坊", tabs.getTitleView(1).getText().toString());

        RecyclerView goods = fragment(theme, ClassificationOfGoodsFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        tapRow(goods, 1);
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        assertEquals("滋润唇膏", ((TextView) detail.findViewById(R.id.tv_good_detail_name)).getText().toString());

        // the second tab, then the third: each page stays the pager's child at its number (the app
        // sizes the pager by that child)
        ViewPager pages = theme.findViewById(R.id.view_pager);
        for (int tab = 1; tab < 3; tab++) {
            tabs.getTitleView(tab).performClick();
            settle();
            assertEquals(tab, pages.getCurrentItem());
            assertEquals(tab * pages.getWidth(), pages.getChildAt(tab).getLeft());
        }
    }

    @Test
    public void themeWithoutBrandsStaysOpenWithoutTabs() {
        // theme 1 now lists no goods, so its reply has no brands; it is opened as its home banner
        // opens it (the banner itself moves on by the wall clock, so it is not tapped here)
        server.shop.find("themes", 1).add("goodIds", new JsonArray());
        Intent intent = new Intent(app(), ClassificationOfGoodsActivity.class).putExtra("type", "1");
        // the reply is handled in an Rx callback, whose throw goes to the main thread's uncaught
        // handler: on a phone that ends the app, here it is only printed unless it ends the test
        Thread ui = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = ui.getUncaughtExceptionHandler();
        ui.setUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError("the screen crashed", e);
        });
        ClassificationOfGoodsActivity theme;
        try {
            theme = open(ClassificationOfGoodsActivity.class, intent);
        } finally {
            ui.setUncaughtExceptionHandler(before);
        }
        assertFalse(theme.isFinishing());
        assertEquals("滋润唇膏", ((TextView) theme.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, ((SlidingTabLayout) theme.findViewById(R.id.tab_course)).getTabCount());
    }

    @Test
    public void unknownThemeIsRefused() {
        Intent intent = new Intent(app(), ClassificationOfGoodsActivity.class).putExtra("type", "9");
        open(ClassificationOfGoodsActivity.class, intent);
        assertEquals("专题不存在", lastToast());
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
