/*
 * Sets up the Android app's process-wide libraries. A static block registers default
 * pull-to-refresh header and footer factories when the class loads, so it runs before onCreate.
 * onCreate stores the singleton, installs MultiDex, initializes the LitePal database and then
 * calls initData. initData starts push, analytics/sharing and the customer-service SDK, but only
 * when the saved login user has a non-empty token. ysfOptions hands its options object to both
 * Unicorn.init and DemoCache, so other code reads the same configuration. goToCustomerService
 * opens the service chat and is the click action of the floating icon built by initSuspendWindow.
 */
package com.rensalor.xhr.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.sevenFish.DemoCache;
import com.rensalor.xhr.utils.PicassoImageLoader;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.Screen;
import com.yhao.floatwindow.ViewStateListener;

import java.util.ArrayList;

import me.jessyan.art.base.BaseApplication;

import org.litepal.LitePal;

public class MyApplication extends BaseApplication {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application
     * object has been created.
     */
    public static MyApplication mInstance;
    public static Context mContext;

    private static final String TAG = "MyApplication";

    static {
        // These factories apply to every SmartRefreshLayout built afterwards that does not set its
        // own header or footer, which is why they are registered during class loading.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Context mContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MultiDex.install(this);
        // LitePal must be initialized before any database query, so this step has to run ahead of
        // initData and anything it triggers.
        LitePal.initialize(this);

        initData();

    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);    //设置开启日志,发布时请关闭日志
        JPushInterface.init(this);

    }

    private boolean isInit = false;

    private void initData() {
        // Both checks must pass: with an empty token (no logged-in user), none of the three SDKs
        // start in this process. isInit is set only after all three calls return, so if one of
        // them throws, the flag stays false.
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken()) && !isInit) {
            initJPush();
            initUmeng();
            initSevenFish();
            isInit = true;
        }
    }

    /**
     * 设置浮窗悬浮
     */
    private void initSuspendWindow() {
        //创建自定义View,这里使用ImageView
        ImageView imageView = new ImageView(getApplicationContext());
        // Sizes and positions are fractions of the screen. On a 1080x1920 screen, the icon is
        // 162x162 px and starts at x=918 (1080*0.85), y=1152 (1920*0.6). When released, it snaps
        // to an edge over 260 ms with a bounce.
        imageView.setImageResource(R.drawable.icon_sus);
        FloatWindow
                .with(getApplicationContext())
                .setView(imageView)
                .setWidth(Screen.width, 0.15f)                               //设置悬浮控件宽高
                .setHeight(Screen.width, 0.15f)
                .setX(Screen.width, 0.85f)                                   //设置控件初始位置
                .setY(Screen.height, 0.6f)
                .setMoveStyle(260, new BounceInterpolator())        //设置贴边动画时间
                .setFilter(false)                                          //设置否启全局浮窗
                .setViewStateListener(mViewStateListener)                  //监听浮窗状态
                .setPermissionListener(mPermissionListener)                //监听权限申请结果
                .setDesktopShow(false)                        //桌面显示
                .build();

        // Tapping the floating icon opens the customer-service chat through the same path as any
        // other caller of goToCustomerService.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToCustomerService();
            }
        });
    }


    //监听浮窗生命周期
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        // Every callback here only writes a debug log line tagged with TAG; none of them changes
        // the window or app state.
        @Override
        public void onPositionUpdate(final int x, final int y) {
            XhrLogUtil.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            XhrLogUtil.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            XhrLogUtil.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            XhrLogUtil.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            XhrLogUtil.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            XhrLogUtil.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            XhrLogUtil.d(TAG, "onBackToDesktop");
        }
    };

    //监听权限申请结果
    private PermissionListener mPermissionListener = new PermissionListener() {
        // The permission result is only logged; a failed request does not retry or rebuild the
        // window.
        @Override
        public void onSuccess() {
            XhrLogUtil.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            XhrLogUtil.d(TAG, "onFail");
        }
    };


    private void initSevenFish() {
        //获取图片加载引擎
        PicassoImageLoader imageLoader = new PicassoImageLoader(this);
        // The image loader is passed so the chat SDK can load pictures through Picasso. The
        // options come from ysfOptions, which also publishes them to DemoCache before returning.
        Unicorn.init(this, Constant.SEVEN_FISH_KEY,
                ysfOptions(),
                imageLoader);
    }


    private YSFOptions ysfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        // The chat SDK uses this small icon for its status-bar notifications.
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher_round;

        // A link tapped in a bot reply opens through an ACTION_VIEW intent, in whatever app
        // handles that URL scheme. Returning true reports the click as handled by the app.
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        };

        // An empty body means tapping a link inside an ordinary chat message has no effect.
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                //消息中的链接点击不做处理
            }
        };

        // Storing the same instance lets other components change settings on the object the SDK
        // was initialized with.
        DemoCache.ysfOptions = options;
        return options;

    }


    public void goToCustomerService() {
        // The source has a null URI and null custom info, so the session carries only the label,
        // which is also passed as the activity title.
        ConsultSource source = new ConsultSource(null, "示例商城客服", null);
        Unicorn.openServiceActivity(getApplicationContext(), "示例商城客服", source);
    }

    /**
     * Builds a product card with one tag and fixed literal values for title, description, picture,
     * link, note and extension data.
     */
    private static ProductDetail getProductDetail() {

        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("2342342");
        tag.setUrl("http://www.baidu.com");
        ArrayList<ProductDetail.Tag> tags = new ArrayList<>();
        tags.add(tag);

        return new ProductDetail
                .Builder()
                .setTitle("23456")
                .setDesc("asdfasd")
                .setPicture("https://media.example/temp/IMG_1946.JPG")
                .setUrl("http://qiyukf.com/")
                .setNote("备注哈哈哈哈")
                .setShow(1)
                .setExt("2222222")
                .setTags(tags)
                .build();

    }

    // 初始化Bugly
    private void initBugly() {
        // The third argument enables the crash reporter's debug output.
        CrashReport.initCrashReport(getApplicationContext(), Constant.BUGLY_ID, true);
    }

    private void initUmeng() {

        // The channel is "umeng" and the device type is phone. The last argument, a push secret,
        // is left null.
        UMConfigure.init(this, Constant.UMENG_ID, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(true);

        UMShareAPI.get(this);

        // Turns on encryption of the data sent by the analytics SDK.
        UMConfigure.setEncryptEnabled(true);

        //各个平台的配置，建议放在application中，全局设置一次即可

        PlatformConfig.setWeixin(Constant.WEIXIN_ID, Constant.WEIXIN_SECRET);
        // Platform keys and secrets are read from Constant, so changing accounts only needs edits
        // there.
        PlatformConfig.setQQZone(Constant.QQ_ID, Constant.QQ_SECRET);
        // The authority given for QQ and WeChat file sharing must match a FileProvider declared in
        // the manifest, or file sharing to those apps cannot grant access.
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");

        PlatformConfig.setSinaWeibo(Constant.WEIBO_ID, Constant.WEIBO_SECRET, "http://sns" + "" +
                ".whalecloud.com/sina2/callback");

    }

}
