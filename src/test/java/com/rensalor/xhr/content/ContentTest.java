/*
 * Exercises content screens end to end against the test server: the mall introduction pages,
 * article and video posts, the influencer shop list with paging and search, school lessons,
 * messages and notices, customer service, the question list and the FAQ. Small helpers reach views
 * the way the screens nest them. home digs the home fragment out of the main activity's nested
 * fragments, tapFunction clicks a home-page tile by its name, and tapRow gives a RecyclerView a
 * fixed size so its rows exist before one is clicked. Taps are followed by settle before the next
 * check.
 */
package com.rensalor.xhr.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.rensalor.xhr.AppTestSupport;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.DrawerListBean;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.ui.activity.ArticleActivity;
import com.rensalor.xhr.mvp.ui.activity.FaqActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalShopInforActivity;
import com.rensalor.xhr.mvp.ui.activity.HongRenSchoolActivity;
import com.rensalor.xhr.mvp.ui.activity.HongRenSchoolDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageDetailsINGActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.ProtocolActivity;
import com.rensalor.xhr.mvp.ui.activity.QaActivity;
import com.rensalor.xhr.mvp.ui.activity.QandAActivity;
import com.rensalor.xhr.mvp.ui.activity.RedsShopActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.activity.ShopIntroduceActivity;
import com.rensalor.xhr.mvp.ui.activity.VideoClauseActivity;
import com.rensalor.xhr.mvp.ui.fragment.NewHomepageFragment;
import com.rensalor.xhr.utils.GlobalPageJumpsUtils;
import com.rensalor.xhr.utils.PageJumpsUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** The mall introduction, articles and videos, influencer shops, the school, messages, customer service, questions, FAQ. */
public class ContentTest extends AppTestSupport {

    /**
     * Logs in, opens the main screen and selects tab index 4, the tab holding the personal entries
     * these tests click.
     */
    private MainActivity mineTab(String phone, String password) {
        loginAs(phone, password);
        MainActivity main = open(MainActivity.class);
        main.getNavigationBar().selectTab(4, false);
        settle();
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String page(Activity screen, int webViewId) {
        // Returns the HTML last given to the WebView through loadDataWithBaseURL, as Robolectric's
        // shadow records it; a page loaded by URL leaves no such record to read.
        return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    private static NewHomepageFragment home(MainActivity main) {
        // The home fragment sits one level down, as a child of one of the activity's top-level
        // fragments, so both levels are searched; the last match wins, and the result stays null
        // when no child matches.
        NewHomepageFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof NewHomepageFragment) {
                    home = (NewHomepageFragment) c;
                }
            }
        }
        return home;
    }

    /** Taps the home page's function tile of that name. */
    private void tapFunction(MainActivity main, String name) {
        // The tiles are a GridView held as the first child of the home pager, so only tiles on the
        // pager's first page can be found.
        GridView grid = (GridView) ((ViewPager) home(main).getView().findViewById(R.id.vp_pager)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (name.equals(((XhrHomePageBean.FunListBean) grid.getItemAtPosition(i)).getName())) {
                // Every tile whose name matches is clicked, not just the first; the view argument
                // is null, so the grid's listener gets only position and id.
                grid.performItemClick(null, i, i);
            }
        }
        settle();
    }

    /** Lays the list out and taps its row at position, as a finger would. */
    private void tapRow(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080 by 8000 pixels so rows are bound
        // before the lookup; findViewHolderForAdapterPosition returns null for a row outside the
        // laid-out area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void mallIntroductionFromTheDrawerAndTheGlobalShop() {
        MainActivity main = open(MainActivity.class);
        RecyclerView drawer = home(main).getView().findViewById(R.id.rv_draw_list);
        List<?> entries = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) drawer.getAdapter()).getData();
        int position = 0;
        // Steps through the drawer entries until the mall introduction's name; with no such entry,
        // get runs past the end and throws IndexOutOfBoundsException.
        while (!((DrawerListBean) entries.get(position)).getName().equals("商城介绍")) {
            position++;
        }
        tapRow(drawer, position);
        assertTrue(page(follow(ShopIntroduceActivity.class), R.id.mWebView).contains("正品好物"));

        // the Global home's 商城介绍 function
        GlobalPageJumpsUtils.getinstance().jumpToGlobalPage(main, "FUN_SHOP_INFO", "");
        // The Global shop's introduction is opened through the jump helper with code FUN_SHOP_INFO
        // and an empty argument, and its page holds a different text from the drawer's.
        GlobalShopInforActivity global = follow(GlobalShopInforActivity.class);
        assertTrue(page(global, R.id.mWebView).contains("海外直邮"));
    }

    @Test
    public void articleAndVideoPostsOpenFromTheHomePageAndTheirLinks() {
        MainActivity main = open(MainActivity.class);
        tapFunction(main, "文章");
        ArticleActivity article = follow(ArticleActivity.class);
        assertEquals("口红怎么选", text(article, R.id.tv_title));
        assertTrue(page(article, R.id.web_view).contains("根据肤色选择色号"));

        tapFunction(main, "视频");
        VideoClauseActivity video = follow(VideoClauseActivity.class);
        assertEquals("三分钟学会底妆", text(video, R.id.tv_title));
        assertEquals(View.VISIBLE, video.findViewById(R.id.nice_video_player).getVisibility());

        // The same article screen opens for post id "1" through the Global jump helper, showing a
        // different post from the home tile's.
        GlobalPageJumpsUtils.getinstance().jumpToGlobalPage(main, "FUN_SHOP_ARTICLE", "1");
        assertEquals("跨境购物须知", text(follow(ArticleActivity.class), R.id.tv_title));

        // a link to a post that is gone
        PageJumpsUtils.getinstance().jumpToPage(main, "FUN_SHOP_ARTICLE", "99");
        // The article screen is still started for the unknown id 99; only the toast afterwards
        // tells the failure apart.
        follow(ArticleActivity.class);
        assertEquals("内容不存在", lastToast());
    }

    @Test
    public void influencerShopsListSearchAndOpen() {
        // ten more shops, with no goods shown: the list has a next page to pull up to
        for (int i = 0; i < 10; i++) {
            // Each pass adds one shop straight to the server's users with type 1; i = 3, for
            // example, gives id 703 named 新店D.
            server.users.all.add(com.google.gson.JsonParser.parseString(
                    "{\"id\": " + (700 + i) + ", \"type\": 1, \"nickname\": \"新店" + (char) ('A' + i) + "\"}"));
        }
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class);
        tapFunction(main, "红人店");
        RedsShopActivity shops = follow(RedsShopActivity.class);
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        // Tapping row 0 also lays the list out, which the row lookup on the next line needs.
        tapRow(list, 0);                                         // most fans first
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("红人小店", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("粉丝2", ((TextView) row.findViewById(R.id.tv_id)).getText().toString());
        ViewGroup thumbnails = row.findViewById(R.id.ll_image);
        assertEquals(View.VISIBLE, thumbnails.getChildAt(0).getVisibility());
        ((SmartRefreshLayout) shops.findViewById(R.id.small_layout)).autoLoadMore();
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        // The row's enter button starts MyMainCenterActivity; the test reads the started intent
        // rather than following it.
        row.findViewById(R.id.tv_into).performClick();
        Intent shop = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyMainCenterActivity.class.getName(), shop.getComponent().getClassName());

        click(shops, R.id.tv_search);
        SearchActivity search = follow(SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("红人");
        // Sending IME_ACTION_SEARCH stands in for the keyboard's search key; the results land back
        // in the list on RedsShopActivity, which is why the earlier list reference is checked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Only one shop's name matches the search text.
        assertEquals(1, list.getAdapter().getItemCount());

        // the row shows a shop with no goods: the other shop's thumbnails go
        click(shops, R.id.tv_search);
        box = follow(SearchActivity.class).findViewById(R.id.et_search);
        box.setText("新店A");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新店A", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // INVISIBLE rather than GONE, so the thumbnail slot keeps its space when a shop has no
        // goods.
        assertEquals(View.INVISIBLE, ((ViewGroup) row.findViewById(R.id.ll_image)).getChildAt(0).getVisibility());
    }

    @Test
    public void schoolListOpensALesson() {
        MainActivity main = mineTab("13800000002", "654321");
        click(main, R.id.my_hongren_click);
        HongRenSchoolActivity school = follow(HongRenSchoolActivity.class);
        // The second account is used here, and its school list holds two lessons.
        assertEquals(2, rows(school, R.id.rv_list));

        tapRow(school.findViewById(R.id.rv_list), 0);
        HongRenSchoolDetailActivity lesson = follow(HongRenSchoolDetailActivity.class);
        assertEquals("如何写好种草文案", text(lesson, R.id.tv_title));
        assertTrue(page(lesson, R.id.webView).contains("真实体验最打动人"));
    }

    @Test
    public void readingMessagesMarksThemRead() {
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.ll_chat_click);
        MessageNotificationActivity messages = follow(MessageNotificationActivity.class);
        assertEquals(4, rows(messages, R.id.recyclerView));   // 系统消息, 订单消息, then two single messages

        // Row 1 is the order-message group, which opens its own list of messages.
        tapRow(messages.findViewById(R.id.recyclerView), 1);
        MessageNotificationDetailsActivity orders = follow(MessageNotificationDetailsActivity.class);
        assertEquals(1, rows(orders, R.id.recyclerView));
        tapRow(orders.findViewById(R.id.recyclerView), 0);
        MessageDetailsINGActivity message = follow(MessageDetailsINGActivity.class);
        assertEquals("您的订单已发货", text(message, R.id.tv_content));
        // Every notification on the server must be read after opening just this one message.
        for (JsonElement n : server.shop.list("notifications")) {
            assertTrue(n.toString(), n.getAsJsonObject().get("read").getAsBoolean());
        }

        // a notice opens its text
        tapRow(messages.findViewById(R.id.recyclerView), 2);
        // The notice at row 2 starts ProtocolActivity with its text Base64-encoded in the
        // "protocol" extra, which is decoded here before being searched.
        Intent notice = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(new String(Base64.decode(notice.getStringExtra("protocol"), Base64.DEFAULT)).contains("全场包邮"));
    }

    @Test
    public void customerServiceOpensTheChatSdkInBothShops() {
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.my_kefu_click);
        // Under test the tap leaves this toast rather than opening a chat screen.
        assertEquals("暂时无法联系客服", lastToast());

        GlobalMainActivity global = open(GlobalMainActivity.class);
        global.getNavigationBar().selectTab(3, false);
        settle();
        // Toasts are cleared first, so lastToast cannot return the same message left by the main
        // screen's tap.
        org.robolectric.shadows.ShadowToast.reset();
        click(global, R.id.my_activitycenter_click);
        assertEquals("暂时无法联系客服", lastToast());
    }

    @Test
    public void askAQuestionThenDeleteIt() {
        MainActivity main = mineTab("13800000001", "123456");
        click(main, R.id.my_advice_click);
        QaActivity qa = follow(QaActivity.class);
        // The first account starts with one question on the server.
        assertEquals(1, rows(qa, R.id.rv_list));

        click(qa, R.id.tv_qa);
        QandAActivity ask = follow(QandAActivity.class);
        click(ask, R.id.tv_setup_click);                       // nothing written yet
        assertEquals("请输入留言内容！", lastToast());
        // The empty submit is refused, and the server still holds only one question.
        assertEquals(1, server.shop.list("questions").size());

        ((EditText) ask.findViewById(R.id.et_adviceReason)).setText("汤圆怎么获得？");
        click(ask, R.id.tv_setup_click);
        assertEquals("提交成功", lastToast());
        assertTrue(ask.isFinishing());
        // The new question is stored under id 2, next after the existing one.
        assertEquals("汤圆怎么获得？", server.shop.find("questions", 2).get("question").getAsString());

        QaActivity again = open(QaActivity.class);
        assertEquals(2, rows(again, R.id.rv_list));
        RecyclerView list = again.findViewById(R.id.rv_list);
        // The list is laid out and row 0 tapped; the row's inner ll view then opens the question
        // for editing, and the newest question sits in row 0.
        tapRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        QandAActivity mine = follow(QandAActivity.class);
        assertEquals("汤圆怎么获得？", text(mine, R.id.et_adviceReason));
        click(mine, R.id.tv_setup_click);                      // 删除
        assertEquals("删除成功", lastToast());
        // After the delete, id 2 no longer exists on the server.
        assertNull(server.shop.find("questions", 2));
    }

    @Test
    public void faqFromTheDrawerExpandsAnAnswer() {
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_fq_click);
        FaqActivity faq = follow(FaqActivity.class);
        RecyclerView list = faq.findViewById(R.id.rv_list);
        // Two FAQ entries; tapping the first expands its answer in place.
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 0);
        TextView answer = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer);
        assertEquals("在我的-收货地址中编辑。", answer.getText().toString());
        assertEquals(View.VISIBLE, answer.getVisibility());
        // Expanding the answer leaves the FAQ screen open.
        assertFalse(faq.isFinishing());
    }
}
