package com.rensalor.xhr.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensalor.xhr.R;
import com.rensalor.xhr.goods.GoodsTestSupport;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.ui.activity.GlobalAddressAdministrationActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalShoppingOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.IdentityVerificationActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.GlobalMyFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalNewHomepageFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalOrderToShoppingFragment;

import org.junit.Test;

/** Entering and leaving the cross-border shop, and its home and mine pages. */
public class GlobalShopTest extends GoodsTestSupport {

    @Test
    public void verifiedUserEntersTheGlobalShopFromHomeAndLeaves() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class);
        tapCrossBorder(main);
        GlobalMainActivity global = follow(GlobalMainActivity.class);
        // it runs once, so a later jump (to its cart) reaches it through onNewIntent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, global.getPackageManager().getActivityInfo(global.getComponentName(), 0).launchMode);

        click(global, R.id.iv_show_drawlayout);
        assertTrue(global.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void guestAndUnverifiedUserAreKeptOut() {
        MainActivity main = open(MainActivity.class);
        tapCrossBorder(main);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // 13800000003 has not passed the real-name check: the cart's 全球购 sends them to it
        loginAs("13800000003", "111111");
        tapTab(main, 3);
        click(main, R.id.rl_world_goods);
        assertEquals("请先实名认证！", lastToast());
        follow(IdentityVerificationActivity.class);
    }

    @Test
    public void browseGlobalHomeAndMinePages() {
        loginAs("13800000001", "123456");
        GlobalMainActivity main = open(GlobalMainActivity.class);
        RecyclerView fill = fragment(main, GlobalNewHomepageFragment.class).getView().findViewById(R.id.fill);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, ?> boutique =
                (BaseQuickAdapter<XhrHomePageBean.GoodLabelListBean.GoodsListBean, ?>) fill.getAdapter();
        // the Global 精品 label holds the goods 201 and 202, its coupon strip the one Global coupon
        assertEquals(2, boutique.getData().size());
        assertEquals("进口婴儿奶粉800g", boutique.getData().get(0).getName());
        RecyclerView coupons = (RecyclerView) header(fill, R.id.rl_shopping_juan);
        assertEquals(1, coupons.getAdapter().getItemCount());

        tapTab(main, 3);
        View mine = fragment(main, GlobalMyFragment.class).getView();
        assertEquals("会员卡号：XHR0000001", ((TextView) mine.findViewById(R.id.tv_id)).getText().toString());

        click(main, R.id.all_orders_click);
        GlobalShoppingOrderActivity orders = follow(GlobalShoppingOrderActivity.class);
        RecyclerView all = fragment(orders, GlobalOrderToShoppingFragment.class).getView().findViewById(R.id.rv_list);
        // the user's one Global order, not the three domestic ones
        assertEquals(1, all.getAdapter().getItemCount());

        nextTap();
        click(main, R.id.my_address_click);
        RecyclerView addresses = follow(GlobalAddressAdministrationActivity.class).findViewById(R.id.recyclerView);
        // the user's two Global addresses, not the one domestic address
        assertEquals(2, addresses.getAdapter().getItemCount());
    }

    /** Taps the home page's 全球购 entry (the first of its function grid). */
    private void tapCrossBorder(MainActivity main) {
        ViewPager entries = (ViewPager) header(main.findViewById(R.id.fill), R.id.vp_pager);
        ((GridView) entries.getChildAt(0)).performItemClick(null, 0, 0);
        settle();
    }

    /** A view of the list's header (row 0), laid out. */
    private static View header(RecyclerView list, int id) {
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }
}
