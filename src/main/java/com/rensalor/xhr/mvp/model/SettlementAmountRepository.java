/*
 * Supplies the checkout page with order previews, the user's address and order submission. There
 * are two families of calls. previewOrder and newOrder on the payment service take an order type,
 * a number and an other field, while the global variants take a sku id in place of other. A second
 * previewOrder overload goes to the order service with only the goods info, address and coupon.
 * Preview and submit calls share their leading parameters, and submission adds the remark, plus
 * onePayBe in the non-global form.
 */
package com.rensalor.xhr.mvp.model;

import com.rensalor.xhr.http.BaseBean;
import com.rensalor.xhr.mvp.api.service.AddressService;
import com.rensalor.xhr.mvp.api.service.OrderService;
import com.rensalor.xhr.mvp.api.service.PaymentService;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 结算页面的接口列表
 *
 */
public class SettlementAmountRepository implements IModel {

    private IRepositoryManager mManager;
    public SettlementAmountRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }
    public Observable<BaseBean<OrderBean>> previewOrder(int orderType, String goodsInfos, String number, String other, String addressId,String couponId){
        return mManager.createRetrofitService(PaymentService.class).previewOrder(orderType,goodsInfos,number,other,addressId,couponId);
    }
    /**
     * This overload takes no order type or number and calls the order service instead of the
     * payment service. The two previewOrder forms therefore reach different endpoints, even though
     * both return an order bean.
     */
    public Observable<BaseBean<OrderBean>> previewOrder(String goodsInfos,String addressId,String couponId){
        return mManager.createRetrofitService(OrderService.class).previewOrder(goodsInfos,addressId,couponId);
    }
    public Observable<BaseBean<SelectXhrAddressBean>> adressInfo(){
        return mManager.createRetrofitService(AddressService.class).adressInfo();
    }

    /**
     * Takes the preview arguments plus onePayBe and remark, and forwards all of them in order to
     * the payment service.
     */
    public Observable<BaseBean<OrderBean>> newOrder(int orderType, String goodsInfos, String number, String other,
                                                    String addressId, String couponId, String onePayBe, String remark){
        return mManager.createRetrofitService(PaymentService.class).newOrder(orderType,goodsInfos,number,other,addressId,couponId,onePayBe,remark);
    }
    /**获取结算金额
     * @param orderType 订单类型
     * @param goodsInfos 预览订单数据
     * @param number  商品数量
     * @param skuId  规格id
     * @param addressId 当前选中地址
     * @param couponId 当前选中优惠券
     */
    public Observable<BaseBean<OrderBean>> globalPreviewOrder(int orderType, String goodsInfos, String number, String skuId, String addressId, String couponId){
        return mManager.createRetrofitService(PaymentService.class).globalPreviewOrder(orderType,goodsInfos,number,skuId,addressId,couponId);
    }
    /**获取用户默认地址
     */
    public Observable<BaseBean<SelectXhrAddressBean>> globalAdressInfo(){
        return mManager.createRetrofitService(AddressService.class).globalAdressInfo();
    }
    /**提交订单
     * @param orderType 订单类型
     * @param goodsInfos 预览订单数据
     * @param number  商品数量
     * @param skuId  规格id
     * @param addressId 当前选中地址
     * @param couponId 当前选中优惠券
     * @param remark 备注
     */
    public Observable<BaseBean<OrderBean>> globalNewOrder(int orderType, String goodsInfos, String number, String skuId,
                                                    String addressId, String couponId,String remark){
        return mManager.createRetrofitService(PaymentService.class).globalNewOrder(orderType,goodsInfos,number,skuId,addressId,couponId,remark);
    }
    @Override
    public void onDestroy() {
    }
}
