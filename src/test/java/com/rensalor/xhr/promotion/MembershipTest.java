/*
 * Drives the membership screens under Robolectric. Each test logs in a seeded user, opens a screen
 * from the mine tab, the home drawer or a Global page jump, and follows each started activity with
 * the shared helpers. Assertions read view texts, list counts, HTML handed to a WebView through
 * loadDataWithBaseURL, toasts, the clipboard and records on the fake server. The QR test decodes
 * the saved picture with ZXing to check the link it encodes.
 */
package com.rensalor.xhr.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.ui.activity.CouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMainActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMemberExerciseInfoActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseInfoActivity;
import com.rensalor.xhr.mvp.ui.activity.MyQrCodeActivity;
import com.rensalor.xhr.mvp.ui.activity.MyVipCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.RecommendActivity;
import com.rensalor.xhr.utils.GlobalPageJumpsUtils;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Member activities, the VIP centre, my QR code and inviting friends. */
public class MembershipTest extends PromotionTestSupport {

    @Test
    public void memberActivitiesByStateAndOneOpened() {
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.my_activitycenter_click);
        MemberExerciseActivity activities = follow(MemberExerciseActivity.class);
        assertEquals(0, activities.findViewById(R.id.rv_list).getHeight());   // the pages fill what the tabs leave
        // tabs: coming, running, ended
        for (int i = 0; i < 3; i++) {
            // Fragments 0 to 2 are taken to be the three tabs in the order above, and each must
            // hold exactly one activity row, so a missing or extra fixture fails here.
            assertEquals(1, activityList(activities.getSupportFragmentManager().getFragments().get(i)).getAdapter().getItemCount());
        }
        // Index 1 is the running tab, so its only row carries the 进行中 button label checked next.
        RecyclerView running = activityList(activities.getSupportFragmentManager().getFragments().get(1));
        assertEquals("进行中", text(row(running, 0, 0), R.id.btn_sure));
        // tap lays out the list, clicks the row's lay_main view and settles, so the detail
        // activity has been started before follow looks for it.
        tap(running, 0, R.id.lay_main);
        MemberExerciseInfoActivity info = follow(MemberExerciseInfoActivity.class);
        WebView page = info.findViewById(R.id.wv_content);
        // The detail page is fed as HTML data rather than a URL, so the shadow's last
        // loadDataWithBaseURL call holds the text to search.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("每月18日会员专享福利"));
        // the page's in-app link
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://xhr/fun=FUN_SHOP_DISCOUNT");
        assertEquals(CouponCollectionActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void globalMemberActivitiesAreTheGlobalShops() {
        loginAs("13800000001", "123456");
        GlobalMainActivity main = open(GlobalMainActivity.class);
        // The jump with code FUN_SHOP_ACTIVITY and an empty id reaches the same
        // MemberExerciseActivity as the mine tab, but filled with the Global shop's activities.
        GlobalPageJumpsUtils.getinstance().jumpToGlobalPage(main, "FUN_SHOP_ACTIVITY", "");
        MemberExerciseActivity activities = follow(MemberExerciseActivity.class);
        RecyclerView running = activityList(activities.getSupportFragmentManager().getFragments().get(1));
        assertEquals(1, running.getAdapter().getItemCount());
        assertEquals("跨境会员周", text(row(running, 0, 0), R.id.tv_infor));
        // Unlike the ordinary shop, whose three tabs hold one row each, the Global shop's coming
        // tab is empty.
        assertEquals(0, activityList(activities.getSupportFragmentManager().getFragments().get(0)).getAdapter().getItemCount());
        // a row opens the Global shop's own detail
        tap(running, 0, R.id.lay_main);
        GlobalMemberExerciseInfoActivity info = follow(GlobalMemberExerciseInfoActivity.class);
        assertTrue(shadowOf((WebView) info.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("跨境会员周，保税商品包税"));
    }

    @Test
    public void vipCentreShowsTheLevelAndClaimsItsMemberCoupon() {
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.my_vip_center_click);
        MyVipCenterActivity vip = follow(MyVipCenterActivity.class);
        assertEquals("会员卡号：XHR0000001", text(vip, R.id.tv_id));
        assertEquals("当前成长值120", text(vip, R.id.tv_growth));
        // The growth bar's bounds for the current level: the value 120 lies between the start 100
        // and the end 500.
        assertEquals("100", text(vip, R.id.tv_growth_start));
        assertEquals("500", text(vip, R.id.tv_growth_end));
        assertTrue(shadowOf((WebView) vip.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("会员等级"));
        RecyclerView coupons = list(vip, R.id.recyclerView);
        assertEquals("会员满200减30", text(row(coupons, 0, 0), R.id.tv_title));
        // Id 0 clicks the whole row, which claims the coupon.
        tap(coupons, 0, 0);
        assertEquals("领取成功", lastToast());
        // A claimed coupon drops out of the list, which then holds no rows.
        assertEquals(0, coupons.getAdapter().getItemCount());
        // Exactly one claim record is found on the fake server for the arguments 1 and 5, so one
        // tap sent one claim.
        assertEquals(1, CouponsTest.claims(server.shop, 1, 5));
    }

    @Test
    public void levelZeroMemberHasNoMemberCoupons() {
        loginAs("13800000003", "111111");
        click(mineTab(), R.id.my_vip_center_click);
        MyVipCenterActivity vip = follow(MyVipCenterActivity.class);
        assertEquals("当前成长值0", text(vip, R.id.tv_growth));
        // With no member coupons the list is hidden (GONE), not merely empty.
        assertEquals(View.GONE, vip.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void myQrCodeIsShownAndSaved() throws Exception {
        loginAs("13800000001", "123456");
        click(mineTab(), R.id.ll_back_click);
        MyQrCodeActivity qr = follow(MyQrCodeActivity.class);
        // The code image appears asynchronously, so await polls until the ImageView has a
        // drawable.
        await("the code shown", () -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        // the phone's camera folder, where the picture goes
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs returns false if DCIM already exists, so this also proves the storage starts
        // empty; the Camera folder itself is left for the save step to create.
        assertTrue(camera.getParentFile().mkdirs());
        click(qr, R.id.tv_save_click);
        await("the picture saved", () -> "图片保存成功！".equals(lastToast()));
        // one picture, whose code is the link that adds 小鑫 as the scanner's inviter
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        BufferedImage picture = ImageIO.read(saved[0]);
        // The pixels are packed ARGB with the image width as scan size, the layout
        // RGBLuminanceSource takes.
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        assertEquals("xhr://homePage?id=1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText());
    }

    @Test
    public void inviteFriendsFromTheHomeDrawerAndCopyThePosterLink() {
        loginAs("13800000001", "123456");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.iv_show_drawlayout);
        RecyclerView drawer = list(main, R.id.rv_draw_list);
        // 会员中心 领券中心 会员活动 积分兑换 好友推荐 商城介绍
        tap(drawer, 4, 0);
        RecommendActivity invite = follow(RecommendActivity.class);
        RecyclerView posters = list(invite, R.id.rv_iamge);
        assertEquals(2, posters.getAdapter().getItemCount());
        // The weibo button copies the first poster's URL, with the invite code as a query
        // parameter, to the clipboard.
        click(invite, R.id.tv_weibo);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the copied text is compared, so the host part of the URL does not
        // matter.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("invite_poster1.png?inviteCode=F10001"));
        // the posters are pictures the phone can save
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invite, R.id.tv_save);
        await("the posters saved", () -> "生成成功".equals(lastToast()));
    }

    /**
     * The fragment's view must already exist, so this is only called once follow has brought up
     * the screen and its tabs.
     */
    private static RecyclerView activityList(Fragment tab) {
        return tab.getView().findViewById(R.id.rv_list);
    }
}
