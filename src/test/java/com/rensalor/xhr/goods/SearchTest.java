/*
 * Covers searching goods. A home keyword opens SearchActivity with that keyword as the hint and
 * three hot tags. Searching a word stores it as a LitePal HistoryBean, opens the results list and
 * raises that word's count in the shop's hotSearches. The stored history holds at most eight words
 * and gains none from an empty search. Changing the sort after a second page has loaded shows only
 * the new order's first page. The search helper opens the search screen with the same extras the
 * home search bar uses.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.entity.GoodSearchBean;
import com.rensalor.xhr.mvp.entity.HistoryBean;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchListActivity;
import com.rensalor.xhr.mvp.ui.fragment.NewHomepageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.List;

import server.Shop;

/** Searching goods from the home page, with the history kept in LitePal. */
public class SearchTest extends GoodsTestSupport {

    @Test
    public void searchesFromHomeKeywordAndKeepsHistory() {
        MainActivity main = open(MainActivity.class);
        TextBannerView keywords = fragment(main, NewHomepageFragment.class).getView().findViewById(R.id.txt_keyword);
        // The banner's current view is the keyword on show; tapping it opens search with that
        // keyword, 口红, as the hint.
        keywords.getCurrentView().performClick();
        SearchActivity search = follow(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        assertEquals("口红", field.getHint().toString());
        TagFlowLayout hot = search.findViewById(R.id.rl_history_hot);
        assertEquals(3, hot.getChildCount());

        field.setText("面膜");
        // onEditorAction with IME_ACTION_SEARCH runs the field's action listener as the keyboard's
        // search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The history is read after settle(), which lets the save run before it is checked.
        List<HistoryBean> history = LitePal.findAll(HistoryBean.class);
        assertEquals(1, history.size());
        assertEquals("面膜", history.get(0).getHistory_name());

        SearchListActivity results = follow(SearchListActivity.class);
        RecyclerView list = results.findViewById(R.id.recyclerView);
        // Results load asynchronously, so their arrival is awaited before the exact count is
        // checked.
        await("results", () -> list.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<GoodSearchBean> found = ((BaseQuickAdapter<GoodSearchBean, ?>) list.getAdapter()).getData();
        assertEquals(1, found.size());
        assertEquals("补水保湿面膜10片", found.get(0).getName());
        // the word searched counts for the popular searches
        assertEquals(21, Shop.num(server.shop.list("hotSearches").get(1).getAsJsonObject(), "count"));
        tapRow(list, 0);
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        assertEquals("补水保湿面膜10片", ((TextView) detail.findViewById(R.id.tv_good_detail_name)).getText().toString());
    }

    @Test
    public void historyKeepsTheLastEightWordsAndNoEmptyOne() {
        // Eight words are seeded first, so the history is already full when the searches below
        // run.
        for (int i = 1; i <= 8; i++) {
            HistoryBean word = new HistoryBean();
            word.setHistory_name("词" + i);
            word.save();
        }
        // An empty search must add nothing, so the count stays at 8.
        search("");
        assertEquals(8, LitePal.findAll(HistoryBean.class).size());
        // A ninth word pushes out the oldest, 词1, so 词2 is first and 保温杯 last at index 7, in the
        // order findAll returns.
        search("保温杯");
        List<HistoryBean> history = LitePal.findAll(HistoryBean.class);
        assertEquals(8, history.size());
        assertEquals("词2", history.get(0).getHistory_name());
        assertEquals("保温杯", history.get(7).getHistory_name());
    }

    @Test
    public void anotherSortAfterLoadingMoreShowsOnlyItsFirstPage() {
        // 25 cups, the best seller stored last and with no picture: page 2 holds the last 5
        for (int i = 1; i <= 25; i++) {
            // Cup i gets id 900+i, price 30+i and sales i×10 as a string. Cup 25 sells 250, the
            // most, and has an empty thumbnail.
            JsonObject cup = new JsonObject();
            cup.addProperty("id", 900 + i);
            cup.addProperty("name", "旅行杯" + i + "号");
            cup.addProperty("thumbnail", i == 25 ? "" : server.baseUrl() + "img/cup" + i + ".png");
            cup.addProperty("price", 30.0 + i);
            cup.addProperty("sales", String.valueOf(i * 10));
            server.shop.list("goods").add(cup);
        }
        search("旅行杯");
        SearchListActivity results = follow(SearchListActivity.class);
        RecyclerView list = results.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<GoodSearchBean, ?> adapter = (BaseQuickAdapter<GoodSearchBean, ?>) list.getAdapter();
        // With 25 matches and 20 rows shown, the first page holds cups 1 to 20.
        await("first page", () -> adapter.getItemCount() == 20);

        ((SmartRefreshLayout) results.findViewById(R.id.small_layout)).autoLoadMore();
        await("second page", () -> adapter.getItemCount() == 25);

        // Waits longer than the app's 800 ms tap guard so the sort tap below is not dropped.
        nextTap();
        click(results, R.id.tv_sales_volume);
        // The wait ends once the count leaves 25. The sales order's first page is then cups 25
        // down to 6, 250 to 60 sales, which is 20 rows.
        await("the sales order", () -> adapter.getItemCount() != 25);
        assertEquals(20, adapter.getItemCount());
        assertEquals("旅行杯25号", adapter.getData().get(0).getName());
        assertEquals("旅行杯6号", adapter.getData().get(19).getName());
        // the first row, bound before to another cup, now shows the best seller
        assertEquals("旅行杯25号", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Types text into the search screen as opened from a search bar, and searches. */
    private void search(String text) {
        // The extras ACTIVITYTAG "HomepageFragment" and type 0 mirror the home search bar's launch
        // of this screen.
        SearchActivity search = open(SearchActivity.class, new Intent(app(), SearchActivity.class)
                .putExtra(Constant.ACTIVITYTAG, "HomepageFragment").putExtra("type", 0));
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }
}
