/*
 * Drives the owner's small-shop flows against the test server held in server: each test taps
 * through screens, dialogs and popups, then checks both what a screen's list holds and what the
 * server's records hold. shop() reaches MyShopActivity from the mine tab, goods() reads the goods
 * behind a list, and shopGoodsOf() counts the server's shopGoods records for one user, so an
 * assertion can compare the UI with the server. settle follows taps that load data, and nextTap
 * separates two taps on the same control.
 */
package com.rensalor.xhr.shopowner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.ui.activity.AddTagsActivity;
import com.rensalor.xhr.mvp.ui.activity.AllMertairalActivity;
import com.rensalor.xhr.mvp.ui.activity.EditCommodityActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalAllMertairalActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodShareActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MaterialLibraryActivity;
import com.rensalor.xhr.mvp.ui.activity.MyShopActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.activity.ShareMaterialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The owner's small shop, sharing a good and the share materials. */
public class SmallShopTest extends ShopOwnerTestSupport {

    /**
     * Logs in as the owner, shows the mine tab and taps its small-shop entry; follow then returns
     * the MyShopActivity that tap started.
     */
    private MyShopActivity shop() {
        click(mineTab("13800000002", "654321"), R.id.ll_my_mysmallshop_click);
        return follow(MyShopActivity.class);
    }

    /**
     * Only the cast to BaseQuickAdapter is checked at run time; the element type is not, so a list
     * of other beans fails only when an element is read as MyShopGoodsBean.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<MyShopGoodsBean, ?> goods(Activity screen, int list) {
        return (BaseQuickAdapter<MyShopGoodsBean, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    /**
     * Example: two records with userId 2 and one with userId 3 give 2 for user 2. A record without
     * a userId makes get return null and getAsInt throw.
     */
    private int shopGoodsOf(int userId) {
        int count = 0;
        for (JsonElement e : server.shop.list("shopGoods")) {
            count += e.getAsJsonObject().get("userId").getAsInt() == userId ? 1 : 0;
        }
        return count;
    }

    @Test
    public void ownerEditsTheSmallShopAndAddsAGoodFromItsPage() {
        MyShopActivity shop = shop();
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        // Adapter position 0 is the header that shows the shop name, so the goods begin at row 1,
        // while getData() still begins at index 0 with good 103.
        assertEquals("红人小店", text(row(list, 0), R.id.tv_shop_name));
        assertEquals(103, goods(shop, R.id.recyclerView).getData().get(0).getId());
        assertEquals(2, goods(shop, R.id.recyclerView).getData().size());

        // item menu: tags, then delete
        row(list, 1).findViewById(R.id.rl_more).performClick();
        // The item menu is a dialog, reached as the latest dialog shown; its tag entry opens
        // AddTagsActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tag_click).performClick();
        follow(AddTagsActivity.class);
        // Without this wait the second tap on rl_more falls inside the double-tap guard and opens
        // no menu.
        nextTap();
        row(list, 1).findViewById(R.id.rl_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_click).performClick();
        settle();
        // Row 1 held good 103 (data index 0); deleting it leaves 101 at the head and one shopGoods
        // record for user 2 on the server.
        assertEquals(101, goods(shop, R.id.recyclerView).getData().get(0).getId());
        assertEquals(1, shopGoodsOf(2));

        // edit: select all and delete
        click(shop, R.id.ll_right_click);
        // The edit screen lists the same goods under the shop's name; select all and delete empty
        // both its list and user 2's records on the server.
        EditCommodityActivity edit = follow(EditCommodityActivity.class);
        assertEquals("红人小店", text(edit, R.id.tv_title));
        click(edit, R.id.check_all_click);
        click(edit, R.id.tv_delete_click);
        assertEquals(0, goods(edit, R.id.recyclerView).getData().size());
        assertEquals(0, shopGoodsOf(2));

        // 更多 → 加入小店 on a good's page
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("activeId", "102").putExtra("detailType", -1));
        // The more button opens a popup window, not a dialog, so its content is reached through
        // the application's latest popup.
        click(detail, R.id.iv_more);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_add_shop).performClick();
        settle();
        // A newly opened MyShopActivity loads its list again, so 102 at the head shows the add
        // reached the server.
        assertEquals(102, goods(open(MyShopActivity.class), R.id.recyclerView).getData().get(0).getId());
    }

    @Test
    public void aGoodIsAddedOnceAndGlobalGoodsGoToTheGlobalShop() {
        // Good 101 is already in this owner's shop (the first test finds it there beside 103), so
        // adding it again only shows a toast.
        loginAs("13800000002", "654321");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("activeId", "101").putExtra("detailType", -1));
        click(detail, R.id.iv_more);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_add_shop).performClick();
        settle();
        assertEquals("该商品已在小店中", lastToast());

        // A Global good's detail screen takes its id as activeId like a normal good, but its add
        // goes to the global server's shopGoods list.
        GlobalGoodsDetailActivity global = open(GlobalGoodsDetailActivity.class,
                new Intent(app(), GlobalGoodsDetailActivity.class).putExtra("activeId", "201"));
        click(global, R.id.iv_more);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_add_shop).performClick();
        settle();
        assertEquals(201, server.global.list("shopGoods").get(0).getAsJsonObject().get("goodId").getAsInt());
        // The small shop still counts two goods for user 2, so the Global good was not also added
        // there.
        assertEquals(2, shopGoodsOf(2));
    }

    @Test
    public void sharingAGoodShowsPostersWithTheOwnersInviteCode() {
        MyShopActivity shop = shop();
        // Row 1 is good 103, the first good after the header; its share button opens
        // GoodShareActivity.
        row(shop.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_share).performClick();
        settle();
        GoodShareActivity share = follow(GoodShareActivity.class);
        BaseQuickAdapter<?, ?> posters = (BaseQuickAdapter<?, ?>) ((RecyclerView) share.findViewById(R.id.rv_iamge)).getAdapter();
        // Each poster is the good's image on the test server with the owner's invite code as a
        // query parameter.
        String poster = server.baseUrl() + "img/good103_1.png?invcode=F10002";
        assertEquals(poster, posters.getData().get(0));

        // The weibo button copies the poster URL to the clipboard and toasts rather than opening
        // another app.
        click(share, R.id.tv_weibo);
        assertEquals("已复制到剪切板", lastToast());
        assertEquals(poster, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // no WeChat on the device: the share starts and fails, the page stays
        click(share, R.id.tv_wechat);
        assertEquals(false, share.isFinishing());
    }

    @Test
    public void materialsOfAGoodAndTheLibraryByCategoryAndSearch() {
        MyShopActivity shop = shop();
        row(shop.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_share_material_click).performClick();
        settle();
        MaterialLibraryActivity library = follow(MaterialLibraryActivity.class);
        // Three category tabs; the first page lists two materials before any search.
        assertEquals(3, ((TabLayout) library.findViewById(R.id.tab_course)).getTabCount());
        RecyclerView list = page(library).getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        settle();
        assertEquals("补水面膜一周打卡，皮肤水润", text(follow(ShareMaterialActivity.class), R.id.tv_content));

        click(library, R.id.ll_right_click);
        // The search screen is started for a result; the test opens it with the captured intent
        // and hands its result back with receiveResult, as Robolectric does neither by itself.
        ShadowActivity.IntentForResult request = shadowOf(library).getNextStartedActivityForResult();
        SearchActivity search = open(SearchActivity.class, request.intent);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("显白");
        // The keyboard's search action makes SearchActivity set its result for the typed word.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(library).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        // The first page is read again after the result and now lists one material instead of two.
        RecyclerView found = page(library).getView().findViewById(R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());

        // all materials of a good, and of a Global good
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("activeId", "101").putExtra("detailType", -1));
        click(detail, R.id.tv_good_detail_all_material);
        AllMertairalActivity all = follow(AllMertairalActivity.class);
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.rl_comment)).getAdapter().getItemCount());
        // This screen takes the good's id as goodId, not activeId, and lists one material for
        // Global good 201.
        GlobalAllMertairalActivity global = open(GlobalAllMertairalActivity.class,
                new Intent(app(), GlobalAllMertairalActivity.class).putExtra("goodId", "201"));
        assertEquals(1, ((RecyclerView) global.findViewById(R.id.rl_comment)).getAdapter().getItemCount());
    }

    /**
     * Reads the first page through the adapter's getItem; callers need it to return the fragment
     * the pager already shows, since only that one has a view.
     */
    private static Fragment page(MaterialLibraryActivity library) {
        ViewPager pager = library.findViewById(R.id.view_pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
    }
}
