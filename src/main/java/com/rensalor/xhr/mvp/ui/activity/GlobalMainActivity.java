/*
 * Hosts four main tabs (home, classify, shopping car, my) in an EasyNavigationBar and keeps the
 * status bar and a center image in step with the selected page. initData builds the bar from four
 * parallel arrays, adds a page listener, then reads the launch intent. onNewIntent reads later
 * intents the same way, so a pageType of "1" selects the shopping-car tab whether the activity is
 * new or reused. An EventGoToGlobalClassify event switches to the classify tab, and presenter
 * results arrive through handleMessage.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventGoToGlobalClassify;
import com.rensalor.xhr.mvp.entity.UpdataAppBean;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.mvp.presenter.GlobalMainPresenter;
import com.rensalor.xhr.mvp.ui.fragment.GlobalClassifyFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalMyFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalNewHomepageFragment;
import com.rensalor.xhr.mvp.ui.fragment.GlobalShoppingCarFragment;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GlobalMainActivity extends BaseActivity<GlobalMainPresenter> implements IView {


    /**
     * Tab titles, indexed like normalIcon, selectIcon and fragments: 0 home, 1 classify, 2
     * shopping car, 3 my. selectTab(1) in onEvent and selectTab(2) in getDataFromBrowser rely on
     * this order.
     */
    private String[] tabText = {"首页", "分类", "购物车", "我的"};

    //未选中icon
    private int[] normalIcon = {R.drawable.global_homepage_false, R.drawable.global_classify_false, R.drawable.global_shoppingcar_false, R.drawable.global_my_false};
    //选中时icon
    private int[] selectIcon = {R.drawable.global_homepage_true, R.drawable.global_classify_true, R.drawable.global_shoppingcar_true, R.drawable.global_my_true};
    /**
     * Filled in initData in tab order and handed to the navigation bar, so adding or moving an
     * entry shifts every tab index used in this class.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private long mPressedTime = 0;
    private EasyNavigationBar navigationBar;

    private UpdataAppBean bean;
    private ImageView iv_center_image;
    private ImageView iv_dynamic;
    /**
     * True only while the pager shows position 2, and set together with the dynamic_true center
     * image in onPageSelected.
     */
    private Boolean isOnClick = false;

    /**
     * Exposes the built bar so callers can switch tabs or reach its pager.
     */
    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Starts the activity without a pageType, so getDataFromBrowser leaves the tab selection
     * alone.
     */
    public static void jumpToGlobalMainActivity(Activity activity) {
        Intent intent = new Intent(activity, GlobalMainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Only a pageType of "1" has an effect: getDataFromBrowser then selects tab 2, the shopping
     * car. Any other value is ignored.
     */
    public static void jumpToGlobalMainActivity(Activity activity, String pageType) {
        Intent intent = new Intent(activity, GlobalMainActivity.class);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Mode 5 is also the mode onPageSelected applies for position 0, the first tab.
        XhrCommonUtils.setStatusBarMode(this, 5);
        return R.layout.activity_global_main;
    }

    /**
     * Runs on the main thread because selectTab changes views, and it needs navigationBar already
     * set by initData. Index 1 is the classify tab.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventGoToGlobalClassify event)
    {
        //切换到分类tab
        navigationBar.selectTab(1, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view is inflated with a null parent, so it is not attached to the window.
        // iv_center_image is looked up in that view, while iv_dynamic comes from the activity
        // layout.
        View view = LayoutInflater.from(this).inflate(R.layout.add_centerview, null);
        navigationBar = findViewById(R.id.navigationBar);
        iv_center_image = view.findViewById(R.id.iv_center_image);
        iv_dynamic = findViewById(R.id.iv_dynamic);

        // The order must match tabText, normalIcon and selectIcon, because the bar pairs them by
        // index.
        fragments.add(new GlobalNewHomepageFragment());
        fragments.add(new GlobalClassifyFragment());
        fragments.add(new GlobalShoppingCarFragment());
        fragments.add(new GlobalMyFragment());
        // Each setter returns the bar, and build() comes last so it sees every setting chained
        // before it.
        navigationBar
                .navigationHeight(49)
                .titleItems(tabText)
                .tabTextTop(6)
                .mode(0)
                .navigationBackground(Color.parseColor("#f6f6f6"))
                .centerAlignBottom(false)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .normalTextColor(Color.parseColor("#999999"))
                .selectTextColor(ContextCompat.getColor(this, R.color.global_color))
                .canScroll(false)
                .fragmentManager(getSupportFragmentManager())
                .setOnCenterTabClickListener(new EasyNavigationBar.OnCenterTabSelectListener() {
                    //中间按钮点击
                    @Override
                    public boolean onCenterTabSelectEvent(View view) {
                        return false;
                    }
                })
                .build();
        // Only onPageSelected does any work. The two scroll callbacks are left empty.
        navigationBar.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch sets isOnClick, the center image and a status bar mode. For example,
                // position 2 (shopping car) gives true, dynamic_true and mode 6, and position 0
                // gives false, dynamic_false and mode 5. Positions 1 and 3 give false,
                // dynamic_false and mode 6, and position 4 matches 0.
                if (position == 4) {
                    isOnClick = false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(GlobalMainActivity.this, 5);
                }
                if (position == 3) {
                    isOnClick = false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(GlobalMainActivity.this, 6);
                }
                if (position == 2) {
                    isOnClick = true;
                    iv_center_image.setImageResource(R.drawable.dynamic_true);
                    XhrCommonUtils.setStatusBarMode(GlobalMainActivity.this, 6);
                }
                if (position == 1) {
                    isOnClick = false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(GlobalMainActivity.this, 6);
                }
                if (position == 0) {
                    isOnClick = false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(GlobalMainActivity.this, 5);
                }

            }
        });

        getDataFromBrowser(getIntent());
    }

    /**
     * pageType 为 "1" 时跳转购物车
     */
    private void getDataFromBrowser(Intent intent) {
        // TextUtils.equals returns false when pageType is null, so an intent without the extra
        // leaves the tab unchanged.
        String pageType = intent.getStringExtra("pageType");
        if (TextUtils.equals(pageType, "1")) {
            XhrLogUtil.d(getClass().getName(), "应该跳转购物车" + pageType);
            // post queues the switch on the bar's message queue, so selectTab(2) runs after the
            // code now on the main thread has finished rather than in the middle of it.
            navigationBar.post(new Runnable() {
                @Override
                public void run() {
                    navigationBar.selectTab(2, false);
                }
            });

        }
    }


    //安卓6.0权限申请
    private void setPermission() {
        // requestEach emits one Permission per requested name, so all six names reach accept
        // separately. Each one denied shows its own toast.
        new RxPermissions(this).requestEach(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            XhrLogUtil.e("permission===>", "权限获取成功!");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            XhrToastUtil.showTextToastShort(GlobalMainActivity.this, "拒绝权限，可能会影响您的体验哦!");

                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            XhrToastUtil.showTextToastShort(GlobalMainActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");

                        }
                    }
                });
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Its obj is cast to XhrHomePageBean, so any other object type
        // sent under what 0 throws ClassCastException.
        switch (message.what) {
            case 0:
                XhrHomePageBean data = (XhrHomePageBean) message.obj;

                break;
            default:
                break;
        }

    }

    @Override
    public GlobalMainPresenter obtainPresenter() {
        return new GlobalMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent(), so the new intent is passed on directly.
        // A repeated launch with pageType "1" therefore selects the shopping-car tab again.
        super.onNewIntent(intent);
        getDataFromBrowser(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
