/*
 * Declares the account endpoints: password, captcha and WeChat login, registration, password
 * reset, WeChat binding, invite-code checks, captcha sending and verification, version lookup and
 * account cancellation. login, weChatLoginOfOpenId, weChatBinding, register and loginOfCaptcha all
 * decode into XhrLoginBean. The other POSTs return an untyped Object, and upApp reads a static
 * version file by GET. sendCaptcha posts a phone together with a type code, listed on that method,
 * that selects what the captcha is for. Every call except upApp posts form fields under
 * Domain-Name Post.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.UpdataAppBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * ================================================
 *
 * Description: 登录服务
 *
 * ================================================
 */
public interface LogInService {


    /**
     * 登录
     *
     * @param phoneOrCardNo 手机号或身份证号
     * @param password      密码
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/login")
    Observable<BaseBean<XhrLoginBean>> login(@Field("phoneOrCardNo") String phoneOrCardNo,
                                             @Field("password") String password);

    /**
     * 忘记密码设置密码
     *
     * @param phone    手机号
     * @param captcha  验证码
     * @param password 密码
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/resetPassword")
    Observable<BaseBean<Object>> resetPassword(@Field("phone") String phone,
                                               @Field("captcha") String captcha,
                                               @Field("password") String password);

    /**
     * 用微信授权登录
     *
     * @param openId  微信用户的openId(必传)
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/weChatLoginOfOpenId")
    Observable<BaseBean<XhrLoginBean>> weChatLoginOfOpenId(@Field("openId") String openId);


    /**
     * 微信外部绑定
     *
     * @param phone
     * @param captcha
     * @param openId
     * @param nickname
     * @param headImg
     * @param unionId
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/weChatBinding")
    Observable<BaseBean<XhrLoginBean>> weChatBinding(@Field("phone") String phone,
                                                     @Field("captcha") String captcha,
                                                     @Field("openId") String openId,
                                                     @Field("nickname") String nickname,
                                                     @Field("headImgUrl") String headImg,
                                                     @Field("unionId") String unionId);


    /**
     * 用微信授权登录-绑定
     *
     * @param openId  微信用户的openId(必传)
     * @param unionId 微信用户的unionId(不需要传空)
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/bundlingWeChat")
    Observable<BaseBean<Object>> bundlingWeChat(@Field("openId") String openId,
                                                @Field("unionId") String unionId);


    /**
     * 注册
     *
     * @param phone       手机
     * @param captcha     验证码
     * @param password    密码
     * @param inviterCode 邀请人Id
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/register")
    Observable<BaseBean<XhrLoginBean>> register(
            @Field("phone") String phone,
            @Field("captcha") String captcha,
            @Field("password") String password,
            @Field("inviterCode") String inviterCode);

    /**
     * @param phone  手机号
     * @param type 1 注册  3 验证码登录 c取消账号
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/sendCaptcha")
    Observable<BaseBean<Object>> sendCaptcha(@Field("phone") String phone,
                                             @Field("type") String type);


    /**
     * 验证码登录
     * @param phone    手机号
     * @param captcha  验证码
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/loginOfCaptcha/V2")
    Observable<BaseBean<XhrLoginBean>> loginOfCaptcha(@Field("phone") String phone,
                                           @Field("captcha") String captcha);


    /**
     * 验证邀请码是否正确
     * @param userId 用户id
     * @param inviterCode 邀请码
     * @return
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/boundInvcode")
    Observable<BaseBean<Object>> boundInvcode(@Field("userId") String userId,
                                              @Field("inviterCode") String inviterCode);


    /**
     * 检查有无新的版本并获取版本信息
     * @return
     */
    @Headers({"Domain-Name:Get"})
        @GET("interface/system/appVersion/NewestVersion.json")
    Observable<BaseBean<UpdataAppBean>> upApp();


    /**
     * Posts a phone and captcha pair and gets back an untyped Object, so the outcome has to be
     * read from the BaseBean wrapper. Both values are plain form strings, and Retrofit leaves a
     * null one out of the body.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/verifyCaptcha")
    Observable<BaseBean<Object>> verifyCaptcha(@Field("phone") String phone,
                                              @Field("captcha") String captcha);


    /**
     * Posts the same phone and captcha pair as verifyCaptcha, but to the cancellation path. It
     * shares its name with HomePageService.cancelAccount, which only fetches the cancellation
     * agreement page by GET, so the two are not interchangeable. The sendCaptcha type c is the one
     * documented for cancellation.
     */
    @Headers({"Domain-Name:Post"})
        @FormUrlEncoded
        @POST("system/appinterface/cancellation")
    Observable<BaseBean<Object>> cancelAccount(@Field("phone") String phone,
                                               @Field("captcha") String captcha);


}
