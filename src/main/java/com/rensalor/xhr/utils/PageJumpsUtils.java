/*
 * Turns an action code and an optional parameter string into navigation. Most codes start an
 * activity; a few post an EventBus event for another screen to act on. Many codes first send the
 * user to login when no token is stored; the token is read from XhrLoginUserInfoUtil on each call,
 * and two codes also branch on the stored user's type. Unknown codes are only logged.
 */
package com.rensalor.xhr.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.rensalor.xhr.event.EventGlobal;
import com.rensalor.xhr.event.EventGlobalGood;
import com.rensalor.xhr.event.EventGoToClassify;
import com.rensalor.xhr.mvp.ui.activity.AppointmentDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.ArticleActivity;
import com.rensalor.xhr.mvp.ui.activity.ClassificationOfGoodsActivity;
import com.rensalor.xhr.mvp.ui.activity.CouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.HongRenSchoolActivity;
import com.rensalor.xhr.mvp.ui.activity.IntegralShopActivity;
import com.rensalor.xhr.mvp.ui.activity.IntroductionToWechatActivity;
import com.rensalor.xhr.mvp.ui.activity.LiveIntroduceActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseInfoActivity;
import com.rensalor.xhr.mvp.ui.activity.MyShoppingIntegralActivity;
import com.rensalor.xhr.mvp.ui.activity.RecommendActivity;
import com.rensalor.xhr.mvp.ui.activity.RedsShopActivity;
import com.rensalor.xhr.mvp.ui.activity.ShopInforActivity;
import com.rensalor.xhr.mvp.ui.activity.VideoClauseActivity;
import com.rensalor.xhr.mvp.ui.activity.WechatBusinessActivity;

import org.simple.eventbus.EventBus;

/**
 * @desc: 页面动作跳转
 */
public class PageJumpsUtils {
    /**
     * Created lazily by getinstance; the class holds no other state, so the instance only serves
     * as a handle for jumpToPage.
     */
    private static PageJumpsUtils instance;

    /**
     * 获取单例
     */
    public static PageJumpsUtils getinstance() {
        if (instance == null) {
            synchronized (PageJumpsUtils.class) {
                // The second null check inside the lock keeps a thread that waited on the lock
                // from replacing an instance another thread has just made.
                if (instance == null) {
                    instance = new PageJumpsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 页面动作跳转
     * @param activity
     * @param redirectUrl
     * @param params
     */
    public void jumpToPage(Activity activity, String redirectUrl, String params) {
        // redirectUrl must not be null: a switch on a null String throws NullPointerException.
        Log.e("PageJumpsUtils", redirectUrl);
        switch (redirectUrl) {
            //根据动作名称跳转到对应页面
            case "FUN_SHOP_INFO":
                ShopInforActivity.jumpToShopInforActivity(activity, "商城介绍");
                break;
            case "FUN_SHOP_LIVE":
                LiveIntroduceActivity.jumpToLiveIntroduceActivity(activity);
                break;
            case "FUN_SHOP_THEME":
                ClassificationOfGoodsActivity.jumpToClassificationOfGoodsActivity(activity, params);
                break;
            case "FUN_SHOP_CROSS_BORDER":
                // Login gate used by many cases: a null or empty token opens LoginActivity instead
                // of the target.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    // Logged-in users get an EventGlobal posted on the default EventBus; whatever
                    // subscriber handles it performs the navigation.
                    EventBus.getDefault().post(new EventGlobal());
                }
                break;
            case "FUN_SHOP_CODE":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    // 5 here matches the 5 passed for FUN_SHOP_POINT_GOOD_INFO, as 6 for
                    // FUN_SHOP_SWEET matches FUN_SHOP_SWEET_GOOD_INFO.
                    IntegralShopActivity.jumpToIntegralShopActivity(activity, 5);
                }
                break;
            case "FUN_SHOP_DISCOUNT":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    CouponCollectionActivity.jumToCouponCollectionActivity(activity);
                }
                break;
            case "FUN_SHOP_ACTIVITY":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    MemberExerciseActivity.jumpToMemberExerciseActivity(activity, true);
                }
                break;
            case "FUN_SHOP_SHOP":
                RedsShopActivity.jumpToRedsShopActivity(activity);
                break;
            case "FUN_SHOP_FRIEND":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                    // return and break end the method the same way here, since nothing follows the
                    // switch.
                    return;
                }
                // A type below 1 shows the introduction screen. FUN_SHOP_APPLY_NEWLIFE tests type
                // == 0 instead, so a type of -1 opens the introduction here but
                // WechatBusinessActivity there.
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(activity);
                } else {
                    RecommendActivity.jumpToRecommendActivity(activity);
                }
                break;
            case "FUN_SHOP_SCHOOL":
                HongRenSchoolActivity.jumpToHongRenSchoolActivity(activity);
                break;
            case "FUN_SHOP_GROUP":
                // pinType is a static field set before each launch, so the opened screen sees the
                // value from the latest jump: 1 only for group and 0 for bargain, seckill and
                // presell. Each case also passes its own number to the launcher.
                AppointmentDetailActivity.pinType = 1;
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 1);
                break;
            case "FUN_SHOP_BARGAIN":
                AppointmentDetailActivity.pinType = 0;
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 2);
                break;
            case "FUN_SHOP_SECKILL":
                AppointmentDetailActivity.pinType = 0;
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 0);
                break;
            case "FUN_SHOP_PRESELL":
                AppointmentDetailActivity.pinType = 0;
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 3);
                break;
            case "FUN_SHOP_GOOD_INFO":
                // params is passed through unchanged, with -1 as the third argument.
                GoodsDetailActivity.jumpToGoodsDetailActivity(activity, params, -1);
                break;
            case "FUN_SHOP_APPLY_NEWLIFE":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                    return;
                }
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 0) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(activity);
                } else {
                    WechatBusinessActivity.jumpToWechatBusinessActivity(activity);
                }

                break;
            case "FUN_SHOP_LIVE_INFO":
                // Same screen as FUN_SHOP_LIVE; params is ignored in both cases.
                LiveIntroduceActivity.jumpToLiveIntroduceActivity(activity);
                break;
            case "FUN_SHOP_SWEET":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    IntegralShopActivity.jumpToIntegralShopActivity(activity, 6);
                }
                break;
            case "FUN_SHOP_SWEET_GOOD_INFO":
                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(activity, 6, params);
                break;
            case "FUN_SHOP_POINT_GOOD_INFO":
                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(activity, 5, params);
                break;
            case "FUN_SHOP_ARTICLE":
                ArticleActivity.jumpToArticleActivity(activity, 0, params);
                break;
            case "FUN_SHOP_VIDEO":
                VideoClauseActivity.jumpToVideoClauseActivity(activity, 0, params);
                break;
            case "FUN_SHOP_CATEGORY":
                // No activity is started here; a subscriber to EventGoToClassify acts on it, and
                // params is ignored.
                EventBus.getDefault().post(new EventGoToClassify());
                break;
            case "FUN_SHOP_ACTIVITY_INFO":

                MemberExerciseInfoActivity.jumpToShopInforActivity(activity, params);
                break;
            case "FUN_SHOP_CROSS_GOOD_INFO":
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    // params must be a decimal integer here: null or non-numeric text makes
                    // Integer.parseInt throw NumberFormatException. The login check runs first, so
                    // only logged-in users reach the parse.
                    EventBus.getDefault().post(new EventGlobalGood(Integer.parseInt(params)));
                }
                break;
            default:
                // An unknown code is logged and nothing else happens.
                Log.e("redirectUrl", "what are you doing ");
                break;
        }
    }
}
