/*
 * Opens an app screen chosen by a function code string, through one lazily created shared
 * instance. jumpToGlobalPage switches on the code and starts the matching activity, passing id
 * only to the targets that take one. Several codes first check the stored login token and send the
 * user to LoginActivity when it is empty. Two codes choose between screens by the stored user's
 * type. The category code posts an EventBus event instead of starting an activity, and an unknown
 * code is only logged.
 */
package com.rensalor.xhr.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.rensalor.xhr.event.EventGoToGlobalClassify;
import com.rensalor.xhr.mvp.ui.activity.AppointmentDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.ArticleActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalClassificationOfGoodsActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalCouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalShopInforActivity;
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
import com.rensalor.xhr.mvp.ui.activity.VideoClauseActivity;
import com.rensalor.xhr.mvp.ui.activity.WechatBusinessActivity;

import org.simple.eventbus.EventBus;

public class GlobalPageJumpsUtils {
    /**
     * Shared instance, created on the first getinstance call and reused after that.
     */
    private static GlobalPageJumpsUtils instance;

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating an instance.
     */
    public static GlobalPageJumpsUtils getinstance() {
        if (instance == null) {
            synchronized (GlobalPageJumpsUtils.class) {
                if (instance == null) {
                    instance = new GlobalPageJumpsUtils();
                }
            }
        }
        return instance;
    }


    /**
     * fun must not be null, because a Java switch on a null String throws NullPointerException. id
     * is read only by the cases that forward it (goods, video, article, theme, point and sweet
     * goods, activity detail); the other cases ignore it.
     */
    public void jumpToGlobalPage(Activity activity, String fun, String id) {
        Log.e("PageJumpsUtils", fun);

        switch (fun) {
            case "FUN_SHOP_GOOD_INFO":
                //跳转商品详情页面
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(activity, id, -1);
                break;
            case "FUN_SHOP_DISCOUNT":
                /**跳转领劵中心*/
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    GlobalCouponCollectionActivity.jumToGlobalCouponCollectionActivity(activity);
                }
                break;
            case "FUN_SHOP_SHOP":
                /**跳转红人店*/
                RedsShopActivity.jumpToRedsShopActivity(activity);
                break;
            case "FUN_SHOP_FRIEND":
                /**跳转邀请朋友*/
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() <  1){
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(activity);
                }else {
                    RecommendActivity.jumpToRecommendActivity(activity);
                }
                break;
            case "FUN_SHOP_SCHOOL":
                /**跳转红人学院*/
                HongRenSchoolActivity.jumpToHongRenSchoolActivity(activity);
                break;
            case "FUN_SHOP_GROUP":
                /**跳转拼团-秒杀-砍价-预售 0 秒杀 1 拼团 2 砍价 3预售*/
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 1);
                break;
            case "FUN_SHOP_BARGAIN":
                /**跳转砍价*/
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 2);
                break;
            case "FUN_SHOP_SECKILL":
                /**跳转秒杀*/
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 0);
                break;
            case "FUN_SHOP_PRESELL":
                /**跳转预售*/
                AppointmentDetailActivity.jumpToAppointmentDetailActivity(activity, 3);
                break;
            case "FUN_SHOP_CODE":
                /**跳转积分码*/
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                }else {
                    // 5 is also passed for FUN_SHOP_POINT_GOOD_INFO, and 6 is used by both
                    // sweet-value cases, so each list screen and its detail screen share one
                    // value.
                    IntegralShopActivity.jumpToIntegralShopActivity(activity,5);
                }
                break;
            case "FUN_SHOP_ACTIVITY":
                /**跳转会员活动*/
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    MemberExerciseActivity.jumpToMemberExerciseActivity(activity,false);
                }
                break;
            case "FUN_SHOP_SWEET":
                /**跳转甜蜜值*/
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(activity);
                } else {
                    IntegralShopActivity.jumpToIntegralShopActivity(activity,6);
                }
                break;
            case "FUN_SHOP_VIDEO":
                /**跳转视频*/
                VideoClauseActivity.jumpToVideoClauseActivity(activity, 1, id);
                break;
            case "FUN_SHOP_ARTICLE":
                /**跳转文章*/
                ArticleActivity.jumpToArticleActivity(activity,1,id);
                break;
            case "FUN_SHOP_CATEGORY":
                /**跳转商城分类*/
                EventBus.getDefault().post(new EventGoToGlobalClassify());//通知跳转全球分类
                break;
            case "FUN_SHOP_THEME":
                /**跳转全球选 id 分类*/
                GlobalClassificationOfGoodsActivity.jumpToClassificationOfGoodsActivity(activity,id);
                break;
            // Both live codes fall through to the same introduction screen. The two codes in the
            // next pair do the same for the shop-info screen.
            case "FUN_SHOP_LIVE":
            case "FUN_SHOP_LIVE_INFO":
                /**跳转直播介绍*/
                LiveIntroduceActivity.jumpToLiveIntroduceActivity(activity);
                break;
            case "FUN_SHOP_INFO":
            case "FUN_SHOP_CROSS_BORDER":
                /**跳转海淘介绍*/
                GlobalShopInforActivity.jumpToShopInforActivity(activity,"海淘介绍");
                break;
            case "FUN_SHOP_POINT_GOOD_INFO":
                /**跳转积分商品详情*/
                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(activity,5,id);
                break;
            case "FUN_SHOP_SWEET_GOOD_INFO":
                /**跳转甜蜜值商品详情*/
                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(activity,6,id);
                break;
            case "FUN_SHOP_ACTIVITY_INFO":
                /**跳转会员活动详情*/
                MemberExerciseInfoActivity.jumpToShopInforActivity(activity,id);
                break;
            case "FUN_SHOP_APPLY_NEWLIFE":
                /**跳转入驻申请*/
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() <  1){
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(activity);
                }else {
                    WechatBusinessActivity.jumpToWechatBusinessActivity(activity);
                }
                break;
            default:
                // An unknown code only writes a log line and no screen opens, so the caller gets
                // no sign that nothing happened.
                Log.e("redirectUrl", "what are you doing ");
                break;
        }
    }
}
