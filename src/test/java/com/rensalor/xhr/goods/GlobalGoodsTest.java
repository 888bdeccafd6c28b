/*
 * Walks the cross-border shop as a verified user, checking Global screens and server data at each
 * step. It opens a category's good and its detail, the comments tab and comment list, and collects
 * the good through the more popup. It then searches from the home keyword banner, opens a theme by
 * page jump, and checks the mine tab's collection list. Collecting is checked against both stores,
 * so the Global and domestic collections stay apart. The steps share the main and detail screens,
 * and the last step relies on the collect made earlier.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GlobalHistoryBean;
import com.rensalor.xhr.mvp.ui.activity.GlobalClassificationOfGoodsActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsCommentActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMyCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalSearchActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalSearchListActivity;
import com.rensalor.xhr.mvp.ui.fragment.GlobalClassifyFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalMyFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalNewHomepageFragment;
import com.rensalor.xhr.utils.GlobalPageJumpsUtils;
import com.superluo.textbannerlibrary.TextBannerView;

import org.junit.Test;
import org.litepal.LitePal;

/**
 * The Global twins of the goods screens: categories, a theme, search, a good's detail with its comments,
 * and collecting it, all against the Global shop's data.
 */
public class GlobalGoodsTest extends GoodsTestSupport {

    @Test
    public void browsesSearchesAndCollectsInTheGlobalShop() {
        loginAs("13800000001", "123456");
        GlobalMainActivity main = open(GlobalMainActivity.class);

        // categories
        tapTab(main, 1);
        RecyclerView goods = fragment(main, GlobalClassifyFragment.class).getView().findViewById(R.id.rv_goods);
        // The Global category tab starts with a single good.
        assertEquals(1, goods.getAdapter().getItemCount());
        tapRow(goods, 0);
        GlobalGoodsDetailActivity detail = follow(GlobalGoodsDetailActivity.class);
        assertEquals("进口婴儿奶粉800g", ((TextView) detail.findViewById(R.id.tv_good_detail_name)).getText().toString());
        // the 评价 tab collapses the banner and brings the comments to the top, below the tabs
        // (a loaded description is long; Robolectric's WebView has no height of its own)
        detail.findViewById(R.id.web_good_detail).getLayoutParams().height = 2000;
        // Setting the height makes the page taller than the screen, so the 评价 tab has room to
        // scroll the comments up; without it there is nothing to scroll.
        detail.findViewById(R.id.web_good_detail).requestLayout();
        click(detail, R.id.tv_detail_tab03);
        settle();
        int[] comment = new int[2], below = new int[2];
        detail.findViewById(R.id.ll_comment).getLocationOnScreen(comment);
        detail.findViewById(R.id.NestedScrollView).getLocationOnScreen(below);
        // The comment block's top on screen equals the scroll view's top, meaning the comments
        // were scrolled up to sit just below the tabs.
        assertEquals(below[1], comment[1]);

        // comments
        click(detail, R.id.tv_good_detail_all_comment);
        GlobalGoodsCommentActivity comments = follow(GlobalGoodsCommentActivity.class);
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.rl_comment)).getAdapter().getItemCount());

        // collect
        click(detail, R.id.iv_more);
        // The more menu is a PopupWindow, found as the application's latest popup.
        PopupWindow more = shadowOf(app()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.ll_collection).performClick();
        settle();
        // The collection lands in the Global store only, and the domestic store stays at 0.
        assertEquals(1, server.global.list("collections").size());
        assertEquals(0, server.shop.list("collections").size());

        // search
        TextBannerView keywords = fragment(main, GlobalNewHomepageFragment.class).getView().findViewById(R.id.txt_keyword);
        // Clicking the keyword banner's current view enters search.
        keywords.getCurrentView().performClick();
        GlobalSearchActivity search = follow(GlobalSearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("精华");
        // Submitting with the search action stores the term in the LitePal history, which is read
        // back as the first GlobalHistoryBean.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("精华", LitePal.findAll(GlobalHistoryBean.class).get(0).getHistory_name());
        GlobalSearchListActivity results = follow(GlobalSearchListActivity.class);
        RecyclerView found = results.findViewById(R.id.recyclerView);
        // Results load asynchronously, so the test first waits for any result and then asserts
        // exactly one.
        await("results", () -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());

        // theme
        GlobalPageJumpsUtils.getinstance().jumpToGlobalPage(main, "FUN_SHOP_THEME", "1");
        // jumpToGlobalPage with FUN_SHOP_THEME and id "1" opens the theme screen, whose tab layout
        // has two tabs.
        GlobalClassificationOfGoodsActivity theme = follow(GlobalClassificationOfGoodsActivity.class);
        assertEquals(2, ((SlidingTabLayout) theme.findViewById(R.id.tab_course)).getTabCount());

        // my collection
        tapTab(main, 3);
        fragment(main, GlobalMyFragment.class).getView().findViewById(R.id.my_collect_click).performClick();
        settle();
        GlobalMyCollectionActivity mine = follow(GlobalMyCollectionActivity.class);
        // The single row is the good collected above; without that earlier step the list would be
        // empty.
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
