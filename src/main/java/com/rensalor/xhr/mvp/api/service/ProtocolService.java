/*
 * Retrofit calls for agreement and certification content: article and video-clause lookups by id,
 * a run of GETs of fixed agreement JSON files, and the apply-for status and apply calls. It also
 * covers ID-card recognition from two image URLs, certification info and submission, and two
 * action POSTs with no body. Several paths are declared twice with a different Domain-Name header
 * value. One file is decoded into ProtocolBean by one method and into WebBean by another. Each
 * method only builds an Observable of BaseBean, and the request goes out when that Observable is
 * subscribed.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.entity.ApplyForResultBean;
import com.rensalor.xhr.mvp.entity.CertificationinfonBean;
import com.rensalor.xhr.mvp.entity.DevLiveBean;
import com.rensalor.xhr.mvp.entity.IdCardOCRBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.WebBean;
import com.rensalor.xhr.mvp.entity.XhrApplyForBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProtocolService {

    /**
     *
     * 协议页面 携带参数
     *
     * @param id   （必填）
     * @return Observable<BaseBean                               <                               ProtocolBean>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/articleDetailForApp")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<ProtocolBean>> articleDetailForApp(@Field("id") String id);

    /**
     * 全球商城商品详情协议
     *
     * @param id   （必填）
     * @return Observable<BaseBean                               <                               ProtocolBean>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/articleDetailForApp")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<ProtocolBean>> globalArticleDetailForApp(@Field("id") String id);

    /**
     * 商品视频详情协议
     *
     * @param id   （必填）
     * @return Observable<BaseBean                               <                               ProtocolBean>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/videoClause")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<ProtocolBean>> videoClause(@Field("id") String id);

    /**
     *
     * 全球商城商品视频详情协议
     *
     * @param id   （必填）
     * @return Observable<BaseBean                               <                               ProtocolBean>>
     */
    @FormUrlEncoded
    @POST("system/appinterface/videoClause")
    @Headers({"Domain-Name:Global_Post"})
    Observable<BaseBean<ProtocolBean>> globalVideoClause(@Field("id") String id);

    /**
     * 获取协议list
     *
     * @return 高益高推广协议
     */
    @GET("interface/agreement/service_agreement_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> serviceAgreement();

    /**
     * Same path and header as serviceAgreement, but the response is decoded into
     * BaseBean<WebBean>. Callers choose between the two by the bean they need. Each call is a
     * separate request, so using both fetches the file twice.
     */
    @GET("interface/agreement/service_agreement_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<WebBean>> agreement();

    /**
     * 获取协议list
     *
     * @return 认证协议
     */
    @GET("interface/agreement/card_questions_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> cardQuestions();

    /**
     * 获取协议list
     *
     * @return 隐私政策
     */
    @GET("interface/agreement/privacy_policy_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> privacyPolicy();


    /**
     * 获取协议list
     *
     * @return 小虎人推广协议
     */
    @GET("interface/agreement/special_statement_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> specialStatement();

    /**
     * 获取协议list
     *
     * @return 专家营
     */
    @GET("interface/agreement/live_description_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> membership();

    /**
     * 获取协议list
     *
     * @return 直播代关注协议
     */
    @GET("interface/agreement/user_protocol_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> userProtocol();

    /**
     * 获取协议list
     *
     * @return 直播专家帮助
     */
    @GET("interface/agreement/user_live_help.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> userLiveHelp();


    /**
     * Fetches the live-streaming agreement by GET with no parameters under the Get header and
     * decodes it into ProtocolBean, as userLiveHelp above does.
     */
    @GET("interface/agreement/user_live_%20agreement.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> liveAgreement();
    /**
     * 获取协议list
     *
     * @return 开个跨境小微商户协议
     */
    @GET("interface/agreement/xinhongren_micro_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<WebBean>> xinhongrenMicro();


    /**
     * 获取协议list
     *
     * @return 商城隐私协议
     */
    @GET("interface/agreement/mall_yinsi_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> mallYinsi();


    /**
     * 获取协议list
     *
     * @return 商城隐私协议
     */
    @GET("interface/agreement/kg_mall_yinsi_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<ProtocolBean>> kgMallYinsi();


    /**
     * 获取协议list
     *
     * @return 跨境小微商户
     */
    @GET("interface/agreement/mall_xhr_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<WebBean>> userCrossShop();


    /**
     * 获取协议list
     *
     * @return 个人商户代理协议
     */
    @GET("interface/agreement/user_shop_key.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<WebBean>> userShop();


    /**
     * 获取协议list
     *
     * @return 全球商城个人商户代理协议
     */
    @GET("interface/agreement/user_shop_key.json")
    @Headers({"Domain-Name:Global_Get"})
    Observable<BaseBean<WebBean>> globalUserShop();


    /**
     * 获取协议list
     *
     * @return 全球商城退换货
     */
    @GET("interface/agreement/mall_return_exchange_key.json")
    @Headers({"Domain-Name:Global_Get"})
    Observable<BaseBean<WebBean>> globalMallReturnExchange();

    /**
     * 获取协议list
     *
     * @return 用户商城端协议
     */
    @GET("interface/agreement/mall_introduced.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<WebBean>> introduced();



    /**
     * 获取开通协议的 基本信息
     *
     * @return Observable<BaseBean                               <                                                               ApplyForResultBean>>
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/selectXhrApplyFor")
    Observable<BaseBean<ApplyForResultBean>> selectXhrApplyFor();

    /**
     * 开通活动
     *
     * @param bankCard    银行卡号
     * @param inviterCode 推荐人编号
     * @return Observable<BaseBean                               <                                                               XhrApplyForBean>>
     */
    @Headers({"Domain-Name:Post"})
    @FormUrlEncoded
    @POST("system/appinterface/xhrApplyFor")
    Observable<BaseBean<XhrApplyForBean>> xhrApplyFor(@Field("bankCard") String bankCard,
                                                      @Field("inviterCode") String inviterCode);

    /**
     * 获取我不自己的协议list
     *
     * @return list
     */
    @GET("interface/system/adv/dev_live.json")
    @Headers({"Domain-Name:Get"})
    Observable<BaseBean<List<DevLiveBean>>> devLive();


    /**
     * 身份证识别接口
     *
     * @param cardFront   正面照url地址
     * @param cardBack    反面照url地址
     * @return Observable<BaseBean                               <                                                                                                                               IdCardOCRBean>>
     */
    @FormUrlEncoded
    @POST("/system/appinterface/idCardOCR")
    @Headers({"Domain-Name:Post"})
    Observable<BaseBean<IdCardOCRBean>> idCardOCR(@Field("cardFront") String cardFront,
                                                  @Field("cardBack") String cardBack);


    /**
     * A POST with no arguments and no form body that returns the certification details as
     * CertificationinfonBean. The doc comment below it belongs to certification, which posts name,
     * cardId, phone and the two image values as form fields and leaves out any that are null.
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/certificationinfo")
    Observable<BaseBean<CertificationinfonBean>> certificationinfon();
    /**
     * 获取认证的 基本信息
     *
     * @param name 真实姓名(必填)
     * @param cardId 身份证号(必填)
     * @param phone 电话号码(必填)
     * @param cardIdFront 正面
     * @param cardIdBack 反面
     * @return  Observable<BaseBean                               <                                                               Object>>
     */

    @FormUrlEncoded
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/certification")
    Observable<BaseBean<Object>> certification(@Field("name") String name,
                                     @Field("cardId") String cardId,
                                     @Field("phone") String phone,
                                     @Field("cardIdFornt") String cardIdFront,
                                     @Field("cardIdBack") String cardIdBack);



    /**
     * 解绑微信
     *
     *
     * @return Observable<BaseBean                               <                                                                                                                               Object>>
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/unbundlingWeChat")
    Observable<BaseBean<Object>> unbundlingWeChat();

    /**
     *
     * 申请加入特色商品活动
     *
     * @return Observable<BaseBean                               <                                                                                                                               Object>>
     */
    @Headers({"Domain-Name:Post"})
    @POST("system/appinterface/applyXhrSpecial")
    Observable<BaseBean<Object>> applyXhrSpecial();

}
