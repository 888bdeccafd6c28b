/*
 * Checkout screen for the global-purchase flow. The caller passes listType and a list of
 * SettleAccountBean, and initData builds two JSON strings from it: cartItems for preview and order
 * creation, and carts, which adds brandId, for the coupon picker. It then shows either the
 * single-item or the list layout and asks the presenter for the default address. Replies come
 * through handleMessage: what 1 is the address and triggers a price preview, what 0 is the preview
 * that fills the totals, and what 2 is the created order, which opens payment. addressId,
 * discountId and the cart strings are shared state read by requestHttpData and the submit path,
 * and onActivityResult updates them and previews again.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CartBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.SettlementAmountPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GoodsIntegralAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * description  全球购结算金额
 */
public class GlobalSettlementAmountActivity extends BaseActivity<SettlementAmountPresenter> implements IView {


    TextView tv_no_address;//无地址

    ImageView iv_address;//地址定位

    TextView tvTitle;//商品标题
    TextView tvTag;
    TextView tvNumber;//购买数量
    TextView tvSpecification;//商品规格
    TextView tvCurrentPrice; //当前价格
    TextView tvOriginalPrice;
    TextView tvName;//收件人
    TextView tvPhone;//电话
    TextView tvAddress;//地址

    LinearLayout llPay;
    NoScrollListView noScollList;
    TextView tvMoney;//金额
    TextView tvSubmit;//提交订单
    ImageView ivImage;
    TextView tv_agreement;//协议

    ImageView iv_agreement;//协议

    ConstraintLayout llGoodsOne;

    TextView tv_settle_freight_price;//邮费
    TextView tv_total_price;//到手价
    TextView tv_tariff;//关税
    TextView tv_settle_total_price;//总价
    TextView tv_settle_discount_price;//优惠

    private GoodsIntegralAdapter goodsIntegralAdapter;

    private String addressId; //地址ID
    private String promotionId;//促销ID
    private String groupId;//拼团ID
    /**
     * "-1" is sent until a preview reply or the coupon picker replaces it.
     */
    private String discountId = "-1";//优惠券编码默认-1
    /**
     * JSON array of skuId, quantity and brandId, passed only to the coupon picker.
     */
    private String carts;//购物车传值
    /**
     * JSON array of skuId and quantity, sent with every preview and with order creation.
     */
    private String cartItems;
    private boolean agreement;//用户是否勾选协议

    /**
     * For any other value initData builds neither cart string and shows neither layout.
     */
    private int listType;//标记页面有几种情况  0 立即购买  1 购物车购买
    private List<SettleAccountBean> settleAccountBeanList = new ArrayList<>();
    private SettleAccountBean settleAccountBean; //立即购买  list 取0
    /**
     * Passed unchanged to every presenter call, to the adapter and to the coupon picker.
     */
    private int pageType = 0;//全球购固定为0

    /**
     * The cast needs list to be an ArrayList, or it throws ClassCastException.
     */
    public static void jumpToSettlementAmountActivity(Activity context, int type, List<SettleAccountBean> list) {
        Intent intent = new Intent(context, GlobalSettlementAmountActivity.class);
        intent.putExtra("listType", type);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);

        LinkMovementMethodReplacement.assistTextView(tv_agreement);
        tv_agreement.setText(new TextColorBuilder()
                .addTextPart("我已阅读并同意")
                .addTextPart("【示例跨境商城退/换货政策】", ContextCompat.getColor(this, R.color.global_color), new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View v, CharSequence text) {
                        GlobalServiceAgreementActivity.jumpServiceAgreementActivity(GlobalSettlementAmountActivity.this);
                    }
                }).build());


        Intent intent = getIntent();
        listType = intent.getIntExtra("listType", 0);

        // The extra may be missing and the result null, so both branches check before using it.
        settleAccountBeanList = getIntent().getParcelableArrayListExtra("list");
        if (listType == 0) {
            if (settleAccountBeanList != null && settleAccountBeanList.size() > 0) {
                settleAccountBean = settleAccountBeanList.get(0);
                if (settleAccountBean != null) {
                    // groupId and promotionId are set only for a direct purchase, and cart
                    // checkout leaves them null.
                    groupId = settleAccountBeanList.get(0).getGrouponId();//拼团ID
                    promotionId = settleAccountBeanList.get(0).getPromotionId();//促销ID
                    // Values are concatenated as they stand. For skuId 12, goodNum 2 and brandId
                    // 5, this gives cartItems [{"skuId":12, "quantity":2}] and carts [{"skuId":
                    // 12, "quantity":2, "brandId": 5}].
                    cartItems = "[{\"skuId\":" + settleAccountBean.getSkuid() + ", \"quantity\":" + settleAccountBean.getGoodNum() + "}]";
                    carts = "[{\"skuId\": " + settleAccountBean.getSkuid() + ", \"quantity\":" + settleAccountBean.getGoodNum() + ", \"brandId\": " + settleAccountBean.getBrandId() + "}]";
                    showUI();
                }
            }

        } else if (listType == 1) {
            if (settleAccountBeanList != null && settleAccountBeanList.size() > 0) {
                // One CartBean per entry, in list order, serialized by List2Json into cartItems.
                List<CartBean> cartBeanList = new ArrayList<>(); //实体类封装
                for (int i = 0; i < settleAccountBeanList.size(); i++) {
                    CartBean cartBean = new CartBean();
                    cartBean.setSkuId(settleAccountBeanList.get(i).getSkuid());
                    cartBean.setQuantity(settleAccountBeanList.get(i).getGoodNum());
                    cartBeanList.add(cartBean);
                }
                cartItems = XhrCommonUtils.List2Json(cartBeanList).toString();

                // A second pass adds brandId and uses List2Json2, producing carts for the coupon
                // picker.
                List<CartBean> cartList = new ArrayList<>(); //实体类封装
                for (int i = 0; i < settleAccountBeanList.size(); i++) {
                    CartBean cartBean = new CartBean();
                    cartBean.setSkuId(settleAccountBeanList.get(i).getSkuid());
                    cartBean.setBrandId(settleAccountBeanList.get(i).getBrandId());
                    cartBean.setQuantity(settleAccountBeanList.get(i).getGoodNum());
                    cartList.add(cartBean);
                }
                carts = XhrCommonUtils.List2Json2(cartList).toString();
                showTypeDifferent();
            }

        }
        // Runs for any listType. Its reply (what 1) triggers the first preview, so prices stay
        // empty until the address reply arrives.
        mPresenter.globalAdressInfo(Message.obtain(this, "msg"));//获取默认收货地址
    }


    /**
     * 不同类型 不同展示
     */
    private void showTypeDifferent() {
        llPay.setVisibility(View.VISIBLE);
        llGoodsOne.setVisibility(View.GONE);
        noScollList.setVisibility(View.VISIBLE);
    }


    /**
     * 立即购买展示UI
     */
    private void showUI() {
        llPay.setVisibility(View.VISIBLE);
        llGoodsOne.setVisibility(View.VISIBLE);
        noScollList.setVisibility(View.GONE);
        GlideUtils.cornerWith11(this, settleAccountBean.getGoodIcon(), ivImage, 10);
        tvTitle.setText(settleAccountBean.getGoodName());
        tvNumber.setText("X" + settleAccountBean.getGoodNum());

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_settlement_amount_global;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // 0 is the order preview, 1 the default address and 2 the created order.
        switch (msg.what) {
            case 0:
                OrderBean orderBean = (OrderBean) msg.obj;
                if (orderBean != null) {
                    // The single-item branch needs the bean from initData. Otherwise the list
                    // branch runs, even for listType 0.
                    if (listType == 0 && settleAccountBean != null) {
                        tvTag.setVisibility(View.VISIBLE);
                        int color = ContextCompat.getColor(this, R.color.main_title_content);
                        int color2 = ContextCompat.getColor(this, R.color.xhr_money);

                        String payAmount = orderBean.getPayAmount();
                        tvMoney.setText(new TextColorBuilder()
                                .addTextPart(color, "应付金额:")
                                .addTextPart(color2, "¥" + XhrCommonUtils.format2Decimal(payAmount))
                                .build());

                        tv_tariff.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTaxAmount() + ""));

                        tv_total_price.setText("¥" + XhrCommonUtils.format2Decimal(payAmount));

                        tv_settle_total_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTotalAmount() + ""));

                        // The subtotal subtracts promotion and discount from the total and rounds
                        // to two decimals, without padding. Example: 120 - 15 - 5.5 gives 99.5,
                        // then Math.round(9950) / 100f gives 99.5, shown as "¥99.5".
                        float price = orderBean.getTotalAmount() - orderBean.getPromotionAmount() - orderBean.getDiscountAmount();
                        price = Math.round(price * 100) / 100f;

                        tvOriginalPrice.setText("共" + settleAccountBean.getGoodNum() + "件商品，" + "合计:" + "¥" + price);

                        tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                        tv_settle_discount_price.setText("-¥" + XhrCommonUtils.format2Decimal(orderBean.getDiscountAmount() + ""));
                        // Keeps the coupon the preview applied, so a later submit sends the same
                        // discountId.
                        discountId = orderBean.getDiscountId();

                        // Reads only the first order item and needs the list to be non-empty. "|"
                        // in the spec label becomes a space, so "Red|XL" shows as "已选:Red XL".
                        tvSpecification.setText("已选:" + orderBean.getOrderItems().get(0).getSpecLabelKey().replace("|", " "));
                        // Shows the real price when it is non-empty, and otherwise falls back to
                        // the list price.
                        tvCurrentPrice.setText(orderBean.getOrderItems().get(0).getProductRealPrice().length() > 0 ? orderBean.getOrderItems().get(0).getProductRealPrice() : orderBean.getOrderItems().get(0).getProductPrice());

                    } else {
                        // A new adapter is built on each preview from the passed-in list, not from
                        // the order items.
                        goodsIntegralAdapter = new GoodsIntegralAdapter(this, pageType, settleAccountBeanList);
                        noScollList.setAdapter(goodsIntegralAdapter);

                        int color = ContextCompat.getColor(this, R.color.main_title_content);
                        int color2 = ContextCompat.getColor(this, R.color.xhr_money);
                        // Unlike the single-item branch, the payable amount here is shown as
                        // returned, without format2Decimal.
                        tvMoney.setText(new TextColorBuilder()
                                .addTextPart(color, "应付金额:")
                                .addTextPart(color2, "¥" + orderBean.getPayAmount())
                                .build());

                        tv_tariff.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTaxAmount() + ""));

                        tv_total_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getPayAmount()));

                        tv_settle_total_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTotalAmount() + ""));

                        tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));

                        tv_settle_discount_price.setText("-¥" + XhrCommonUtils.format2Decimal(orderBean.getDiscountAmount() + ""));

                        discountId = orderBean.getDiscountId();
                    }
                }
                break;
            case 1:
                SelectXhrAddressBean addressBean = (SelectXhrAddressBean) msg.obj;

                // A null address reply changes nothing and sends no preview.
                if (addressBean != null) {

                    String address = "";
                    if (addressBean != null) {
                        addressId = addressBean.getId();
                        address = addressBean.getProvince() + "-" + addressBean.getCity() + "-" + addressBean.getDistrict() + " " + addressBean.getAddress();

                        tvName.setText(addressBean.getName());
                        tvPhone.setText(addressBean.getPhone());
                    }
                    // An empty id means there is no default address, so a placeholder replaces the
                    // contact fields.
                    if (!TextUtils.isEmpty(addressId)) {//默认地址
                        tvAddress.setText(address);
                        tvName.setVisibility(View.VISIBLE);
                        tvAddress.setVisibility(View.VISIBLE);
                        tvPhone.setVisibility(View.VISIBLE);
                        tv_no_address.setVisibility(View.GONE);
                        iv_address.setVisibility(View.VISIBLE);

                    } else { //无默认地址
                        tv_no_address.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                        iv_address.setVisibility(View.GONE);
                    }
                    // Previews on both paths, including when addressId is empty, so totals appear
                    // even without an address.
                    requestHttpData();
                }
                break;
            case 2:
                OrderBean bean = (OrderBean) msg.obj;
                if (bean != null) {
                    // Opens payment with the order id, amount and time limit. This screen stays
                    // open behind it.
                    GlobalPayTypeActivity.jumpToPayTypeActivity(this, bean.getId(), bean.getPayAmount(), bean.getPayLimitSeconds());
                }
                break;
        }
    }


    @Override
    public SettlementAmountPresenter obtainPresenter() {
        return new SettlementAmountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The whole submit path sits inside ClickOnce, so a repeated tap does nothing.
                if (XhrCommonUtils.ClickOnce()){

                // An address and the agreement tick are both required before an order is sent.
                if (TextUtils.isEmpty(addressId)) {
                    XhrToastUtil.TextToast("请填写收货地址");
                    return;
                }

                if (!agreement) {
                    XhrToastUtil.TextToast("请阅读并同意用户购买协议");
                    return;
                }
                // The dialog shown here is closed by hideLoading.
                LoadingDialogUtil.show(this);
                mPresenter.globalNewOrder(Message.obtain(this, "msg"), pageType, cartItems, discountId, addressId, promotionId, groupId, "");
               }
                break;
            case R.id.ll_pay:
                // Request code 20000 is matched in onActivityResult to read the chosen coupon.
                GlobalShoppingCartCouponActivity.jumpToShoppingCartCouponActivityForResult(this, pageType, carts, 20000);

                break;
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.cl_address://收货地址进入
                // Request code 10000 is matched in onActivityResult to read the chosen address.
                GlobalAddressAdministrationActivity.jumpToGlobalAddressAdministrationActivityForResult(this, 10000);

                break;
            case R.id.iv_agreement://勾选协议
                // agreement starts false, so the first tap ticks it, and the icon follows the
                // flag.
                agreement = !agreement;
                iv_agreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data is read without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                // The picked address replaces the default one, and the view switches to the
                // filled-in state.
                addressId = data.getStringExtra("addressId");
                String address = data.getStringExtra("addressName");
                String nick = data.getStringExtra("nick");
                String phone = data.getStringExtra("phone");

                tv_no_address.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);

                tvName.setText(nick);
                tvPhone.setText(phone);
                tvAddress.setText(address);
                iv_address.setVisibility(View.VISIBLE);


                requestHttpData();

            } else if (requestCode == 20000) {
                // A null discountId means no coupon was chosen. The label is then cleared, and
                // null, not "-1", is sent with the next preview.
                discountId = data.getStringExtra("discountId");

                if (discountId != null) {//优惠券
                    tv_settle_discount_price.setText(data.getStringExtra("discountMoney"));
                } else {
                    tv_settle_discount_price.setText("");
                }

                requestHttpData();

            }
        }
    }

    /**
     * Sends the current address, coupon and cart state. It runs after each address reply and after
     * each picker result, so the totals shown follow the latest choice.
     */
    private void requestHttpData() {
        mPresenter.globalPreviewOrder(Message.obtain(this, "msg"), pageType, cartItems, discountId, addressId, promotionId, groupId);
    }
}
