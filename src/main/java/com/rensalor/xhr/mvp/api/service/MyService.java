/*
 * Declares the Retrofit HTTP calls for the user's own area of the app: the profile and personal
 * homepage, schools, activities with their comments and replies, notifications, the photo wall,
 * follows, likes, feedback, the shop and cart, coupons, collections, promotions and agreement
 * texts. Each method only describes a request, and each returns an RxJava Observable of BaseBean
 * around the expected payload. Many endpoints come in pairs that share a path and fields and
 * differ only in the Domain-Name header, Post or Global_Post. The pair is told apart by that
 * header value alone. Paths have no leading slash, so Retrofit resolves them relative to the
 * configured base URL.
 */
package com.rensalor.xhr.mvp.api.service;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.baseEntiy.DynamicMessageBean;
import com.rensalor.xhr.mvp.baseEntiy.ReplyListBean;
import com.rensalor.xhr.mvp.entity.AgreementListItemBean;
import com.rensalor.xhr.mvp.entity.AnotherBean;
import com.rensalor.xhr.mvp.entity.BargainListBean;
import com.rensalor.xhr.mvp.entity.CollectionBean;
import com.rensalor.xhr.mvp.entity.CouponBean;
import com.rensalor.xhr.mvp.entity.DiscountBean;
import com.rensalor.xhr.mvp.entity.FindActiveBean;
import com.rensalor.xhr.mvp.entity.FindAllLikeBean;
import com.rensalor.xhr.mvp.entity.FriendListBean;
import com.rensalor.xhr.mvp.entity.GoodShopListBean;
import com.rensalor.xhr.mvp.entity.InviteUser;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.entity.MemberExerciseBean;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.entity.MyGroupBuyListBean;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.entity.MyVipCenterBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.entity.PicWallBean;
import com.rensalor.xhr.mvp.entity.PromotionHomeBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.entity.RankListBean;
import com.rensalor.xhr.mvp.entity.SchoolDetails;
import com.rensalor.xhr.mvp.entity.SchoollistBean;
import com.rensalor.xhr.mvp.entity.SearchNoticeByIdBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MyService {


    //获取我的界面数据 /system/appinterface/myMyMy
    @POST("system/appinterface/myMyMy")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<MyCenterDataBean>> myCenterData();

    /**
     * Same path and empty body as myCenterData; only the Domain-Name header value differs, so the
     * two calls differ in whatever code reads that header.
     */
    @POST("system/appinterface/myMyMy")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<MyCenterDataBean>> globalMyCenterData();

    @FormUrlEncoded
    @POST("system/appinterface/schoollist")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<SchoollistBean>>> schoollist(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Returns one SchoolDetails object rather than a list, looked up by the id form field.
     */
    @FormUrlEncoded
    @POST("system/appinterface/schooldetails")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<SchoolDetails>> schooldetails(@Field("id") String id);

    /**
     * The list returned for the requested page comes wrapped in BaseBean; any paging metadata the
     * server sends would have to live in that wrapper.
     */
    @FormUrlEncoded
    @POST("active/appinterface/findActive")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<FindActiveBean>>> findActive(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Takes the same two paging fields as findActive but returns FindAllLikeBean items.
     */
    @FormUrlEncoded
    @POST("active/appinterface/findAllLike")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<FindAllLikeBean>>> findAllLike(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * The Java parameter activeid is sent under the form key id, so the server sees only id and
     * the parameter can be renamed freely.
     */
    @FormUrlEncoded
    @POST("active/appinterface/findActiveComment")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<DynamicMessageBean>>> findActiveComment(@Field("id") String activeid, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * As with findActiveComment, commentid goes out under the key id, so this request has the same
     * form shape as findActiveComment with a different path and result type.
     */
    @FormUrlEncoded
    @POST("active/appinterface/findActiveReply")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<ReplyListBean>>> findActiveReply(@Field("id") String commentid, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Loads another user's homepage by userId; the result is a single PersonalHomepageBean.
     */
    @FormUrlEncoded
    @POST("system/appinterface/personalHomepage")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<PersonalHomepageBean>> personalHomepage(@Field("userId") String userId);

    /**
     * Although a single noticeId is sent, the declared result is a list of SearchNoticeByIdBean.
     */
    @FormUrlEncoded
    @POST("system/appinterface/searchNoticeById")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<SearchNoticeByIdBean>>> searchNoticeById(@Field("noticeId") String noticeId);

    /**
     * Four overloads post to the same ModifyPersonal path, each sending only its own keys; the
     * one-argument overload with a plain String sends signature, not nickName, so the overload
     * chosen decides which profile field changes. Passing null for one of these four leaves that
     * key out of the body.
     */
    @FormUrlEncoded
    @POST("system/appinterface/ModifyPersonal")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> modifyPersonal(@Field("nickName") String nickName, @Field("sex") String sex, @Field("email") String email, @Field("headicon") String headicon);

    //    设置用户微信号和服务时间
    @FormUrlEncoded
    @POST("system/appinterface/ModifyPersonal")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> modifyPersonal(@Field("weixinCode") String weixinCode, @Field("serviceTime") String serviceTime);

    //    设置用户真实姓名
    @FormUrlEncoded
    @POST("system/appinterface/ModifyPersonal")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> modifyPersonalRealname(@Field("realName") String realName);

    //    设置用户生日
    @FormUrlEncoded
    @POST("system/appinterface/ModifyPersonal")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> modifyPersonalBrithday(@Field("brithday") String brithday);

    //    设置用户个性签名
    @FormUrlEncoded
    @POST("system/appinterface/ModifyPersonal")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> modifyPersonal(@Field("signature") String signature);

    /**
     * The userId field picks whose photo wall is paged; it is sent the same way as in
     * searchMyAllows and myShopGoods.
     */
    @FormUrlEncoded
    @POST("system/appinterface/PhotoWall")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<PicWallBean>>> myPhotoWall(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("userId") String userId);

    /**
     * Same three fields as myPhotoWall, in the same order, but a different path and AnotherBean
     * items.
     */
    @FormUrlEncoded
    @POST("system/appinterface/searchMyAllows")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<AnotherBean>>> searchMyAllows(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("userId") String userId);

    /**
     * Sends the current and the new password as two plain form fields; the declared payload is
     * Object, so callers can only act on the BaseBean wrapper.
     */
    @FormUrlEncoded
    @POST("system/appinterface/updatePassword")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>>  updatePassword(@Field("password") String password, @Field("newPassword") String newPassword);

    /**
     * Needs the old phone, the new phone and a captcha together in one request; the captcha must
     * be obtained separately before calling.
     */
    @FormUrlEncoded
    @POST("system/appinterface/resetPhone")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>>  resetPhone(@Field("phone") String phone, @Field("newphone") String newphone, @Field("captcha") String captcha);

    /**
     * The declared result has the same type as the items of findActiveComment, so the created
     * comment can be handled like a listed one.
     */
    @FormUrlEncoded
    @POST("active/appinterface/sendcomment")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<DynamicMessageBean>> sendcomment(@Field("comment") String comment, @Field("activeId") String activeId);

    /**
     * Form keys are case-sensitive literals: this call sends activeid while sendcomment sends
     * activeId, and each must match what its endpoint reads. The result has the same type as
     * findActiveReply items.
     */
    @FormUrlEncoded
    @POST("active/appinterface/sendreply")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<ReplyListBean>> sendreply(@Field("comment") String comment, @Field("activeid") String activeid, @Field("userId") String userId, @Field("commentId") String commentId);

    /**
     * Paired with cancelFollowUser; both send only userId and return an untyped payload.
     */
    @FormUrlEncoded
    @POST("system/appinterface/followUser")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>>  followUser(@Field("userId") String userId);

    /**
     * Mirror of followUser on a separate path, with the same single field.
     */
    @FormUrlEncoded
    @POST("system/appinterface/cancelFollowUser")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> cancelFollowUser(@Field("userId") String userId);

    /**
     * Same three fields as addCommentLike, but under the active path prefix instead of system, so
     * the two target different endpoints.
     */
    @FormUrlEncoded
    @POST("active/appinterface/addActiveCommentLike")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addActiveCommentLike(@Field("commentId") String commentId, @Field("likeType") String likeType, @Field("likeId") String likeId);

    /**
     * Same form shape as addActiveCommentLike, posted under the system prefix.
     */
    @FormUrlEncoded
    @POST("system/appinterface/addCommentLike")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addCommentLike(@Field("commentId") String commentId, @Field("likeType") String likeType, @Field("likeId") String likeId);

    /**
     * commentid is sent under the key id, like the lookups above.
     */
    @FormUrlEncoded
    @POST("active/appinterface/delcomment")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> delcomment(@Field("id") String commentid);

    //获取消息中心数据
    @FormUrlEncoded
    @POST("system/appinterface/notification/listOne")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<ListOneBean>>> listOne(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Same result element type as listOne, with an extra type field placed before the paging
     * fields.
     */
    @FormUrlEncoded
    @POST("system/appinterface/notification/listTwo")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<ListOneBean>>> listTwo(@Field("type") String type, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * No parameters, so no form encoding; the result is one RankListBean rather than a list.
     */
    @POST("system/appinterface/moneyRank")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<RankListBean>> moneyRank();

    /**
     * Sends the target userId together with a type field in the same request.
     */
    @FormUrlEncoded
    @POST("active/appinterface/addBlackList")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addBlackList(@Field("userId") String userId, @Field("type") String type);

    /**
     * Sends only the photo URL, so the image must already be hosted somewhere before this call.
     */
    @FormUrlEncoded
    @POST("system/appinterface/addMyPhotoWall")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addMyPhotoWall(@Field("photoUrl") String photoUrl);

    /**
     * Declared with a raw BaseBean and no type argument, so only the wrapper itself is typed and
     * callers get no typed payload.
     */
    @FormUrlEncoded
    @POST("system/appinterface/boundInvcode")
    @Headers("Domain-Name:Post")
    Observable<BaseBean> boundInvcode(@Field("inviterCode") String inviterCode);


    //添加商品到购物车
    @FormUrlEncoded
    @POST("goods/appinterface/addGoodCar")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addGoodCar(@Field("goodId") String goodId, @Field("specId") String specId, @Field("count") String count, @Field("type") String type, @Field("shopId") String shopId);

    //添加商品到购物车
    @FormUrlEncoded
    @POST("goods/appinterface/addGoodCar")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<Object>> globalAddGoodCar(@Field("goodId") String goodId, @Field("specId") String specId, @Field("count") String count, @Field("type") String type, @Field("shopId") String shopId);

    //删除照片墙的图片
    @FormUrlEncoded
    @POST("system/appinterface/deleteMyPhotoWall")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> deleteMyPhotoWal(@Field("ids") String ids);

    //删除我店中的商品
    @FormUrlEncoded
    @POST("goods/appinterface/deleteMyShopGoods")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> deleteMyShopGoods(@Field("ids") String ids);

    //删除消息列表
    @FormUrlEncoded
    @POST("system/appinterface/deletemessage")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> deletemessage(@Field("messageid") String messageid);

    //查询我的关注的用户列表
    @FormUrlEncoded
    @POST("system/appinterface/myfriend")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<FriendListBean>> myFriendList(@Field("pageSize") String pageSize, @Field("pageNum") String pageNum);

    //商店商品列表
    @FormUrlEncoded
    @POST("goods/appinterface/searchShopGoods")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<GoodShopListBean>>> GoodShopList(@Field("content") String content, @Field("orderBy") String orderBy, @Field("pageNum") String pageNum, @Field("pageSize") String
            pageSize);

    //修改我的个人主页的背景图片
    @FormUrlEncoded
    @POST("goods/appinterface/changeShopCover")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> changeShopCover(@Field("content") String content);

    //我的秒杀
    @FormUrlEncoded
    @POST("goods/appinterface/myBargainList")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<BargainListBean>>> myBargainList(@Field("success") String success, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    //我的开团
    @FormUrlEncoded
    @POST("goods/appinterface/myGroupBuyList")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<MyGroupBuyListBean>>> myGroupBuyList(@Field("success") String success, @Field("pageSize") String pageSize, @Field("pageNum") String pageNum);

    //我的个人主页的已发布的宝贝
    @FormUrlEncoded
    @POST("goods/appinterface/myShopGoods")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<MyShopGoodsBean>>> myShopGoods(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("userId") String userId);

    //提交反馈
    @FormUrlEncoded
    @POST("system/appinterface/feedback")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<Object>> addFeedBackList(@Field("content") String content, @Field("imagesaddresses") String imagesaddresses);

    //获取协议列表
    @GET("interface/terms/terms.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<List<AgreementListItemBean>>> AgreementList();

    /**
     * GET with two path placeholders: the Java parameter type fills {id} and key fills {key}, so
     * type "x" and key "y" request interface/terms/x/y.json. Path values are URL-encoded, so a
     * slash inside a value does not add a segment.
     */
    @GET("interface/terms/{id}/{key}.json")
    @Headers("Domain-Name:Get")
    Observable<BaseBean<ProtocolBean>> AgreementListItem(@Path("id") String type, @Path("key") String key);

    //获取推广中心列表

    @FormUrlEncoded
    @POST("goods/appinterface/promotionHome")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<PromotionHomeBean>> promotionHome(@Field("type") String type, @Field("brandId") String brandId);

    /**
     * Only isOverTime is sent; it selects among the promotion entries returned as
     * MemberExerciseBean items.
     */
    @FormUrlEncoded
    @POST("goods/appinterface/htPromotionCenter")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<MemberExerciseBean>>> ExerciseList(@Field("isOverTime") String isOverTime);

    /**
     * Same path and field as ExerciseList, routed by the Global_Post header value.
     */
    @FormUrlEncoded
    @POST("goods/appinterface/htPromotionCenter")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<List<MemberExerciseBean>>> globalExerciseList(@Field("isOverTime") String isOverTime);

    /**
     * Returns a single MemberExerciseBean, the same type as the items of ExerciseList, looked up
     * by id.
     */
    @FormUrlEncoded
    @POST("goods/appinterface/htPromotionCenterDetails")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<MemberExerciseBean>> ExerciseInfo(@Field("id") String id);

    /**
     * Same path and field as ExerciseInfo, with the Global_Post header value instead of Post.
     */
    @FormUrlEncoded
    @POST("goods/appinterface/htPromotionCenterDetails")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<MemberExerciseBean>> globalExerciseInfo(@Field("id") String id);

    /**
     * Annotation order has no effect in Retrofit; this body-less POST works like myCenterData.
     */
    @Headers("Domain-Name:Post")
    @POST("system/appinterface/memberCenter")
    Observable<BaseBean<MyVipCenterBean>> getVipCenterInfo();

    //获取所有可领礼券列表
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/getDiscountCenterList")
    Observable<BaseBean<List<CouponBean>>> getDiscountCenterList();

    /**
     * Same path as getDiscountCenterList with no fields; only the header value differs.
     */
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/getDiscountCenterList")
    Observable<BaseBean<List<CouponBean>>> getGlobalDiscountCenterList();

    //领取礼券
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/receiveDiscount")
    Observable<BaseBean<Object>> receiveDiscount(@Field("id") String id);

    //领取礼券
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/receiveDiscount")
    Observable<BaseBean<Object>> globalReceiveDiscount(@Field("id") String id);

    //支付页面 查询可用优惠券列表
    @FormUrlEncoded
    @Headers("Domain-Name:Post")
    @POST("goods/appinterface/selectDiscountListByUser/V2")
    Observable<BaseBean<List<DiscountBean>>> selectDiscountListByUser(@Field("type") String type, @Field("cartItems") String cartItems);

    //支付页面 查询可用优惠券列表
    @FormUrlEncoded
    @Headers("Domain-Name:Global_Post")
    @POST("goods/appinterface/selectDiscountListByUser/V2")
    Observable<BaseBean<List<DiscountBean>>> globalSelectDiscountListByUser(@Field("type") String type, @Field("cartItems") String cartItems);

    /**
     * type narrows which collection is paged; the field order is type, pageNum, pageSize.
     */
    @FormUrlEncoded
    @POST("goods/appinterface/selectCollection")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<List<CollectionBean>>> selectCollection(@Field("type") String type, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Same request as selectCollection, with Global_Post as the header value.
     */
    @FormUrlEncoded
    @POST("goods/appinterface/selectCollection")
    @Headers("Domain-Name:Global_Post")
    Observable<BaseBean<List<CollectionBean>>> globalSelectCollection(@Field("type") String type, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Fixed JSON under interface/agreement, returning the same ProtocolBean type as
     * AgreementListItem, so both can be shown the same way.
     */
    @Headers("Domain-Name:Get")
    @GET("interface/agreement/ranking_list_rules.json")
    Observable<BaseBean<ProtocolBean>> rankingRules();

    /**
     * Looks up one user by id and returns an InviteUser.
     */
    @FormUrlEncoded
    @POST("system/appinterface/findUser")
    @Headers("Domain-Name:Post")
    Observable<BaseBean<InviteUser>> findUser(@Field("id") String id);

}
