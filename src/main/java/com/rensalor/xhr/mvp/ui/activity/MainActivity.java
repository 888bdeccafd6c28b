/*
 * Hosts the app's main screen: a bottom navigation bar over five fragments (home, classify,
 * dynamic, shopping cart, my) with a custom centre tab. initData registers with the WeChat SDK,
 * asks the presenter for update info, builds the bar, and then routes any extras on the launch
 * intent to a detail screen; later intents go through the same routing in onNewIntent. The
 * presenter's update result comes back through handleMessage and may open an update dialog that
 * hands download details to DownloadService through preferences. EventBus subscribers react to
 * login, logout and "go to classify" events, and the back key needs two presses within two seconds
 * to exit.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lk.playvideolibrary2.NiceVideoPlayerManager;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventFreshHomeType;
import com.rensalor.xhr.event.EventGoToClassify;
import com.rensalor.xhr.event.EventHomeRefresh;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.UpdataAppBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.MainPresenter;
import com.rensalor.xhr.mvp.ui.dialog.UpdateAppDialog;
import com.rensalor.xhr.mvp.ui.fragment.ClassifyFragment;
import com.rensalor.xhr.mvp.ui.fragment.DynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.HomePageToSwitchFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyFragment;
import com.rensalor.xhr.mvp.ui.fragment.ShoppingCarFragment;
import com.rensalor.xhr.service.DownloadService;
import com.rensalor.xhr.utils.ActivityManager;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.VersionUtils;
import com.rensalor.xhr.utils.XhrActivityManager;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IView {
    /**
     * The same id is given to the WeChat API factory and to every registerApp call, so one
     * constant keeps them matched.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static void jumpMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Only the "pageType" extra is set; getDataFromBrowser treats "1" as "open the shopping cart
     * tab" and ignores any other value.
     */
    public static void jumpMainActivity(Activity activity,String type) {
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("pageType",type);
        activity.startActivity(intent);
    }

    //type 1-拼团详情 2-砍价 6-动态详情 其他-按productType跳转商品
    public static void jumpMainActivity(Activity activity,String type,String bugId,String productType) {
        // The extra is keyed "busId" even though the parameter is named bugId; getDataFromBrowser
        // reads "busId", so both keys must stay in step.
        Intent intent=new Intent(activity, MainActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("busId",bugId);
        intent.putExtra("productType",productType);
        activity.startActivity(intent);
    }

    private String[] tabText = {"首页","分类","购物车", "我的"};
    private int[] normalIcon = {R.drawable.homepage_false, R.drawable.classify_false
            , R.drawable.shoppingcar_false,R.drawable.my_false};
    private int[] selectIcon = {R.drawable.homepage_true, R.drawable.classify_true
            , R.drawable.shoppingcar_true,R.drawable.my_true};
    /**
     * Built in initData and used later by selectTab calls, so no routing or event handler may run
     * before initData has built it.
     */
    private EasyNavigationBar navigationBar;
    /**
     * Index order fixes the tab positions used everywhere in this class: 0 home, 1 classify, 2
     * dynamic (the centre tab), 3 shopping cart, 4 my.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the "press again" toast; 0 means no press yet, so
     * the first press always counts as "too late".
     */
    private long mPressedTime = 0;
    private ImageView iv_center_image;
    private ImageView iv_dynamic;
    /**
     * True only while page 2 (dynamic) is showing, so the centre tab publishes or asks to log in
     * only when the user taps it a second time on that page.
     */
    private Boolean isOnClick=false;
    private UpdataAppBean bean;

    private IWXAPI api;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Sets the status bar mode before the layout is inflated; mode 5 matches what
        // onPageSelected sets for the home page.
        XhrCommonUtils.setStatusBarMode(MainActivity.this, 5);
        return R.layout.activity_main;
    }

    private void regToWx() {
        // Registers right away, and the receiver below registers again each time the WeChat
        // refresh broadcast arrives, so registration holds even when WeChat starts after this app.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);

        //动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //登录成功
    @Subscriber(mode = ThreadMode.MAIN)
    public void loginSuccess(EventLoginSuccess event) {
            // The permission request runs only after a login that actually left a token;
            // setPermission itself then makes sure the request happens at most once.
            if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())){
                setPermission();
            }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: the update request runs first and reports back asynchronously through
        // handleMessage with what == 0, while the bar is built before getDataFromBrowser because
        // that method may call navigationBar.selectTab.
        regToWx();
        mPresenter.upApp(Message.obtain(this, "msg"));
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View centerView = layoutInflater.inflate(R.layout.add_centerview, null);
        navigationBar = findViewById(R.id.navigationBar);
        iv_center_image = centerView.findViewById(R.id.iv_center_image);
        iv_dynamic = findViewById(R.id.iv_dynamic);
        // Five fragments are added while the icon arrays hold four entries; centerAsFragment(true)
        // with the custom centre view supplies the fifth slot at index 2.
        fragments.add(new HomePageToSwitchFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new ShoppingCarFragment());
        fragments.add(new MyFragment());
        navigationBar
                .iconSize(79)
                .navigationHeight(49)
                .navigationBackground(Color.parseColor("#f6f6f6"))
                .centerAlignBottom(false)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .canScroll(false)
                .centerAsFragment(true)
                .mode(2)
                .addCustomView(centerView)
                .fragmentManager(getSupportFragmentManager())
                .setOnCenterTabClickListener(new EasyNavigationBar.OnCenterTabSelectListener() {
                    @Override
                    public boolean onCenterTabSelectEvent(View v) {
                        // On the first tap isOnClick is still false, so the tap only lets the bar
                        // switch to page 2 and onPageSelected sets the flag; a second tap then
                        // opens login when the stored token is empty, or the publishing screen
                        // when it is not.
                        if (isOnClick){
                            if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())){
                                LoginActivity.jumpToLoginActivity(MainActivity.this);
                            }else{
                                DynamicPublishingActivity.jumpToDynamicPublishingActivity(MainActivity.this);
                            }
                        }
                        return false;
                    }
                })
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {

                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Tapping home always posts a refresh event, even when home is already
                        // selected.
                        if (position == 0){
                            EventBus.getDefault().post(new EventHomeRefresh());
                        }
                        // Position 3 requires a token: without one, login opens and true is
                        // returned for that case only, while every other path returns false.
                        if (position == 3){
                            if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())){
                                LoginActivity.jumpToLoginActivity(MainActivity.this);
                                return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return  false;
                    }
                })
                .build();

        // The listener can only be added after build(), because the ViewPager comes from the built
        // bar. Each branch sets the centre icon, the isOnClick flag and the status bar mode for
        // its page.
        navigationBar.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 and 4 use status bar mode 5 and pages 1 to 3 use mode 6. All pages
                // except 3 release the shared video player, so playback stops when the user leaves
                // the page that plays it.
                if (position == 4){
                    isOnClick=false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(MainActivity.this, 5);
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }

                if (position == 3){
                    isOnClick=false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(MainActivity.this, 6);
                }
                if (position == 2){
                    // Only page 2 turns on centre-tab publishing and the highlighted centre icon;
                    // every other page resets both.
                    isOnClick=true;
                    iv_center_image.setImageResource(R.drawable.dynamic_true);
                    XhrCommonUtils.setStatusBarMode(MainActivity.this, 6);
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
                if (position == 1){
                    isOnClick=false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(MainActivity.this, 6);
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }

                if (position == 0){
                    isOnClick=false;
                    iv_center_image.setImageResource(R.drawable.dynamic_false);
                    XhrCommonUtils.setStatusBarMode(MainActivity.this, 5);
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /*获取扫码参数*/
        getDataFromBrowser(getIntent());


    }


    private void setPermission() {
        // The "isGetPermissions" flag in the private "data" preferences is written before the
        // request is made, so the prompt appears at most once per install, even if the user denies
        // everything or the app dies mid-request.
        Boolean isGetPermissions = getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isGetPermissions", false);
        if (isGetPermissions) return;

        SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isGetPermissions", true);
        editor.apply();

        // requestEach emits one Permission result per name, so the consumer below runs six times,
        // once for each of the six permissions.
        new RxPermissions(this)
                .requestEach(
                        //获取相机权限
                        Manifest.permission.CAMERA,
                        //手机存储读写
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        //定位
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                ).subscribe(new Consumer<Permission>() {

            @Override
            public void accept(Permission permission) throws Exception {
                // Three outcomes: granted is only logged; denied and still askable shows a mild
                // toast; denied with "don't ask again" tells the user to enable the permission in
                // app settings.
                if (permission.granted) {
                    //用户已经同意该权限
                    XhrLogUtil.e("permission===>", "权限获取成功!");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //用户拒绝了该权限，没有选中『不再询问』
                    XhrToastUtil.showTextToastShort(MainActivity.this, "拒绝权限，可能会影响您的体验哦!");
                } else {
                    //用户拒绝了该权限，并且选中『不再询问』提示用户手动打开权限
                    XhrToastUtil.showTextToastShort(MainActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                }
            }
        });
    }

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(this, message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Message what 0 carries the presenter's update check result; a null result means
                // there is nothing to offer.
                bean = (UpdataAppBean) message.obj;
                if (bean == null) {
                    return;
                }
                // A dialog opens only when three things hold: the server version code is higher
                // than the installed one, the update state is not "0", and a download URL exists.
                // For example, with code "12" and installed code 11, state "1" and a URL set, 12 >
                // 11, so the dialog opens; with code "11", nothing happens.
                if (!TextUtils.isEmpty(bean.getCode())&&Integer.valueOf(bean.getCode())>VersionUtils.getAppVersionCode(getApplicationContext())) {
                if (!TextUtils.equals(bean.getUpdateState(),"0")) {
                    if (!TextUtils.isEmpty(bean.getDownloadUrl())) {
                        showUpdataDialog(bean);
                        }
                    }
                }
                break;

        }
    }

    @Override
    public MainPresenter obtainPresenter() {
        return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent goes through the same routing as the launch intent, so links delivered
        // while this activity already exists still open their target screens.
        getDataFromBrowser(intent);
    }

    /**
     * 获取跳转进来的数据
     */
    private void getDataFromBrowser(Intent intent) {

        String pageType = intent.getStringExtra("pageType");
        XhrLogUtil.d(this.getClass().getName(), "getDataFromBrowser-pageType=" + pageType);
        // pageType "1" wins over the other extras: it only switches to the shopping cart tab at
        // index 3 and never opens a detail screen.
        if (TextUtils.equals(pageType, "1")) {
            XhrLogUtil.d(this.getClass().getName(), "应该跳转购物车" + pageType);
            navigationBar.selectTab(3, false);
        }else {
            String type = intent.getStringExtra("type");
            String busId = intent.getStringExtra("busId");
            String productType = intent.getStringExtra("productType");
            // A missing type ends routing, and an empty type falls through the check below without
            // doing anything, so a plain launch leaves the user on the current tab.
            if (type==null){
                return;
            }
            if (!TextUtils.isEmpty(type)){
                switch (type){
                    case "1":
                        GroupBookingInforActivity.jumpToGroupBookingInforActivity(this,busId);
                        break;
                    case "2":
                        BargainActivity.jumpToBargainActivity(this,busId,1);
                        break;
                    case "6":
                        DynamicDetailsActivity.jumpToDynamicDetailsActivity(this,busId);
                        break;
                    default:
                        // The third argument passed to GoodsDetailActivity is not the productType
                        // itself: "0" maps to -1, "1" to 1, "2" to 0, "3" to 2 and "4" to 3.
                        // Product types "5" and "6" open the integral screen with 5 or 6, and any
                        // other value opens nothing.
                        switch (productType){
                            case "0"://普通商品
                                GoodsDetailActivity.jumpToGoodsDetailActivity(this,busId,-1);
                                break;
                            case "1"://秒杀
                                GoodsDetailActivity.jumpToGoodsDetailActivity(this,busId,1);
                                break;
                            case "2"://限时抢购
                                GoodsDetailActivity.jumpToGoodsDetailActivity(this,busId,0);
                                break;
                            case "3"://拼团
                                GoodsDetailActivity.jumpToGoodsDetailActivity(this,busId,2);
                                break;
                            case "4":
                                GoodsDetailActivity.jumpToGoodsDetailActivity(this,busId,3);
                                break;
                            case "5"://门店
                                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this,5,busId);
                                break;
                            case "6"://现购
                                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(this,6,busId);
                                break;
                        }
                        break;
                }
            }
        }

    }

    private void showUpdataDialog(UpdataAppBean bean) {

        UpdateAppDialog loginDialog = new UpdateAppDialog(this, bean,
                new UpdateAppDialog.OnUpDataListener() {
                    @Override
                    public void onStrongEvent() {
                        removeOldApk();
                        // Download URL, version and update state go into shared preferences, and
                        // the service intent below carries no extras, so preferences are the only
                        // channel to DownloadService. These writes must finish before startService
                        // is called.
                        SPUtils.setParam(SpConstant.SP_DOWNLOAD_URL, bean.getDownloadUrl());
                        SPUtils.setParam(SpConstant.SP_UPDATA_VERSION, bean.getVersion());
                        SPUtils.setParam(SpConstant.SP_UPDATA_TYPE, bean.getUpdateState());
                        Intent downloadService = new Intent(MainActivity.this, DownloadService.class);
                        startService(downloadService);
                        // The two confirm paths differ only in this tag, "updata_strong" here
                        // versus "updata_common" below, which lets subscribers tell a forced
                        // update from an optional one.
                        EventBus.getDefault().post("updata_strong", "updata_strong");
                        XhrCommonUtils.setStatusBarMode(MainActivity.this, 4);
                    }

                    @Override
                    public void onConfirmEvent() {
                        removeOldApk();
                        SPUtils.setParam(SpConstant.SP_DOWNLOAD_URL, bean.getDownloadUrl());
                        SPUtils.setParam(SpConstant.SP_UPDATA_VERSION, bean.getVersion());
                        SPUtils.setParam(SpConstant.SP_UPDATA_TYPE, bean.getUpdateState());
                        Intent downloadService = new Intent(MainActivity.this, DownloadService.class);
                        startService(downloadService);
                        EventBus.getDefault().post("updata_common", "updata_common");
                        XhrCommonUtils.setStatusBarMode(MainActivity.this, 4);
                    }

                    @Override
                    public void onCancelEvent() {
                        XhrCommonUtils.setStatusBarMode(MainActivity.this, 4);
                    }
                });
        loginDialog.show();
    }

    private void removeOldApk() {

        // The path is the public Downloads folder plus "fdb", the version and ".apk"; version
        // "2.1" gives ".../Download/fdb2.1.apk". It reads the bean field, which handleMessage set
        // to the same bean that is passed to the dialog.
        File oldFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS+"/",
                "fdb"+bean.getVersion()+".apk");
        if (oldFile.exists() && oldFile.isFile()) {
            oldFile.delete();
        }
    }

    @Override
    public void onBackPressed() {
        // A player in full screen or a tiny window takes the press first, to leave that mode.
        if (NiceVideoPlayerManager.instance().onBackPressd()){
            return;
        }
        // Two presses count as an exit only when they are at most 2000 ms apart. With mPressedTime
        // at 10000, a press at 11500 gives 1500, which is not above 2000, so the app exits; a
        // press at 13000 gives 3000, so the toast shows and 13000 becomes the new reference time.
        long mNowTime = System.currentTimeMillis();//获取第一次按键时间
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            XhrToastUtil.showTextToastShort(this,"再按一次退出");
            mPressedTime = mNowTime;
        } else {//退出程序
            // Every activity the tracker knows about is finished first, and then this one, so the
            // whole app stack closes.
            XhrActivityManager.getInstance().finishAllActivity();
            finish();
        }
    }

    //退出登录
    @Subscriber(tag = "login_out_app")
    public void loginOut(String strEvent) {

        // A new, empty login bean replaces the stored user, so later token checks see an empty
        // token.
        XhrLoginBean bean=new XhrLoginBean();
        XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(bean);
        // Resetting to home before the other activities are closed and login opens means the user
        // lands on the home tab after logging in again.
        navigationBar.selectTab(0, false);
        ActivityManager.getInstance().finishAllActivity();
        LoginActivity.jumpToLoginActivity(MainActivity.this);
        EventBus.getDefault().post(new EventFreshHomeType());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventGoToClassify event) {
        // Index 1 is the classify fragment in the fragments list.
        navigationBar.selectTab(1, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
