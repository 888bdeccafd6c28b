/*
 * Shows an order confirmation page and turns it into a placed order. The Intent carries
 * SettleAccountBean items. initData builds the cartItems and carts JSON strings from them and
 * shows either the single-goods card or the goods list, then asks the presenter for an address. An
 * address arriving in handleMessage, or coming back from the address or coupon page, calls
 * requestHttpData, which previews prices. The preview reply fills the price rows. Submit calls
 * newOrder, and its reply opens PayTypeActivity. pageType, cartItems, discountId and addressId are
 * the state shared by every one of these steps.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CartBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.PinResultBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.SettlementAmountPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GoodsIntegralAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.NoScrollListView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @描述 提交订单
 */
public class SettlementAmountActivity extends BaseActivity<SettlementAmountPresenter> implements IView {
    ConstraintLayout cl_address;
    LinearLayout ll_address;
    ImageView ivAddress;
    ConstraintLayout llGoodsOne;
    TextView tv_count;
    /**
     * Group-buy block; only showUI makes it visible, for a single item with pageType 1.
     */
    ConstraintLayout cl_pin;
    TextView tvTag;
    RecyclerView rvUser;
    CountdownView countDownView;
    TextView tv_pin_status;
    View viewSign;
    ImageView ivImage;
    TextView tvTitle;
    TextView tvSpecification;
    TextView tvCurrentPrice;
    TextView tvOriginalPrice;
    TextView tvNumber;
    View lineView;
    LinearLayout llPay;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    LinearLayout llBackClick;
    TextView titleName;
    NoScrollListView noScollList;
    LinearLayout llSuiPrice;
    TextView tvSuiPrice;
    TextView tv_settle_total_price;
    TextView tv_settle_freight_price;
    TextView tv_settle_discount_price;
    TextView tvMoney;
    TextView tv_no_address;
    ImageView ivTag;
    TextView tvSign;
    TextView tvJf;
    TextView tvSubmit;

    /**
     * One placeholder string per group-buy slot. Only the count matters, because convert reads
     * member data by adapter position and ignores the string.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Created in initList, which runs only for a single item with pageType 1.
     */
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    /**
     * The single item for listType 0. It stays null for listType 1, and handleMessage checks for
     * that.
     */
    private SettleAccountBean settleAccountBean;
    /**
     * 0 shows one item in the goods card and 1 shows several in the list; any other value builds
     * no request strings and no layout.
     */
    private int listType;

    /**
     * Coupon id sent with the previews and with the final order. It starts as "-1". A preview
     * reply for the cash types replaces it, and the coupon page result can also replace it,
     * possibly with null.
     */
    private String discountId = "-1";

    private List<SettleAccountBean> settleAccountBeanList = new ArrayList<>();
    /**
     * Stays unset until an address arrives; submit stops with a toast while it is empty.
     */
    private String addressId;
    /**
     * JSON array of skuId and quantity pairs, sent to both the preview and the order calls.
     */
    private String cartItems;
    /**
     * One of the AmountType numbers, read from the first item. It chooses the preview call, the
     * price layout and whether the coupon row shows.
     */
    private int pageType;
    private String promotionId;
    private String groupId;
    private GoodsIntegralAdapter goodsIntegralAdapter;
    private String carts;//订单优惠券查询集合

    /**
     * The caller must pass an ArrayList, because the list is cast before it is put as parcelable
     * extras.
     */
    public static void jumpToSettlementAmountActivity(Activity activity, int listType, List<SettleAccountBean> settleAccountBean) {
        Intent intent = new Intent(activity, SettlementAmountActivity.class);
        intent.putExtra("listType", listType);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) settleAccountBean);
        activity.startActivity(intent);
    }


    /**
     * Fills the request strings and the layout before asking for the address. The preview requests
     * that follow need cartItems and pageType to be set already.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        listType = getIntent().getIntExtra("listType", 0);
        settleAccountBeanList = getIntent().getParcelableArrayListExtra("list");
        if (listType == 0) {//单个
            if (settleAccountBeanList != null && settleAccountBeanList.size() > 0) {
                settleAccountBean = settleAccountBeanList.get(0);
                if (settleAccountBean != null) {
                    pageType = settleAccountBeanList.get(0).getPageType();
                    groupId = settleAccountBeanList.get(0).getGrouponId();
                    promotionId = settleAccountBeanList.get(0).getPromotionId();
                    // For skuid 12 and goodNum 2 this gives [{"skuId":12, "quantity":2}]; the
                    // values are concatenated as they are, without quoting.
                    cartItems = "[" +
                         "{" +
                                "\"skuId\":" + settleAccountBean.getSkuid() + ", " +
                                "\"quantity\":" + settleAccountBean.getGoodNum() +
                         "}" +
                    "]";

                    // The same item with brandId added; this is the form the coupon page receives
                    // through ll_pay.
                    carts = "[" +
                                 "{" +
                                    "\"skuId\": " + settleAccountBean.getSkuid() + ", " +
                                    "\"quantity\":" + settleAccountBean.getGoodNum() + ", " +
                                    "\"brandId\": " + settleAccountBean.getBrandId() +
                                 "}" +
                            "]";
                    // Reached only when the list is non-empty and its first entry is non-null;
                    // otherwise the layout keeps the visibility set in its resource.
                    showUI();
                }
            }
        } else if (listType == 1) {//多个
            if (settleAccountBeanList != null && settleAccountBeanList.size() > 0) {
                // Every item in the list shares the first item's pageType.
                pageType = settleAccountBeanList.get(0).getPageType();
                List<CartBean> cartBeanList = new ArrayList<>();
                for (int i = 0; i < settleAccountBeanList.size(); i++) {
                    CartBean cartBean = new CartBean();
                    cartBean.setSkuId(settleAccountBeanList.get(i).getSkuid());
                    cartBean.setQuantity(settleAccountBeanList.get(i).getGoodNum());
                    cartBeanList.add(cartBean);
                }
                cartItems = XhrCommonUtils.List2Json(cartBeanList).toString();

                // carts is built only for normal orders. For any other pageType, showTypeDifferent
                // hides ll_pay, so the coupon page that reads carts cannot be opened.
                if (pageType == 0) {
                    List<CartBean> cartBeanList2 = new ArrayList<>();
                    for (int i = 0; i < settleAccountBeanList.size(); i++) {
                        CartBean cartBean = new CartBean();
                        cartBean.setSkuId(settleAccountBeanList.get(i).getSkuid());
                        cartBean.setBrandId(settleAccountBeanList.get(i).getBrandId());
                        cartBean.setQuantity(settleAccountBeanList.get(i).getGoodNum());
                        cartBeanList2.add(cartBean);
                    }
                    carts = XhrCommonUtils.List2Json2(cartBeanList2).toString();
                }

                showTypeDifferent();
            }
        }

        mPresenter.adressInfo(Message.obtain(this, "msg"));
    }

    /**
     * Multi-item layout: hides the single-goods card, the group-buy block and its divider, shows
     * the list, and shows the coupon row only for pageType 0.
     */
    private void showTypeDifferent() {
        if (pageType == 0) {
            llPay.setVisibility(View.VISIBLE);
        } else {
            llPay.setVisibility(View.GONE);
        }
        cl_pin.setVisibility(View.GONE);
        tv_pin_status.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        llGoodsOne.setVisibility(View.GONE);
        noScollList.setVisibility(View.VISIBLE);
    }

    /**
     * Single-item layout: the coupon row appears only for pageType 0, and the group-buy block with
     * countdown and member grid only for pageType 1. The goods card is then filled from
     * settleAccountBean.
     */
    private void showUI() {

        if (pageType == 0) {
            llPay.setVisibility(View.VISIBLE);
        } else {
            llPay.setVisibility(View.GONE);
        }



        if (pageType == 1) {
            cl_pin.setVisibility(View.VISIBLE);
            tv_pin_status.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            showCountView(settleAccountBean.geteTime());
            // Must run before setNewData below, because it is what creates baseQuickAdapter.
            initList();
            // getNumber sets the slot count; for example, 3 gives "0", "1", "2" and three grid
            // cells.
            for (int i = 0; i < settleAccountBean.getNumber(); i++) {
                list.add(String.valueOf(i));
            }
            baseQuickAdapter.setNewData(list);
        } else {
            cl_pin.setVisibility(View.GONE);
            tv_pin_status.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        llGoodsOne.setVisibility(View.VISIBLE);
        noScollList.setVisibility(View.GONE);

        tv_count.setText(settleAccountBean.getGroupBuyNumber());
        GlideUtils.cornerWith11(this, settleAccountBean.getGoodIcon(), ivImage, 10);
        tvTitle.setText(settleAccountBean.getGoodName());
        tvNumber.setText("X" + settleAccountBean.getGoodNum());
    }


    private void initList() {
        // Five-column vertical grid of member avatars.
        rvUser.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pin_settle) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                ImageView imageView = baseViewHolder.getView(R.id.iv_image);
                TextView textView = baseViewHolder.getView(R.id.tv_infor);
                if (settleAccountBean != null && settleAccountBean.getGroupBuyListBeanList() != null) {
                    List<PinResultBean.GroupBuyListBean> groupBuyListBeanList = settleAccountBean.getGroupBuyListBeanList();
                    // Slots inside the joined-member list show that member's avatar, and later
                    // slots show the placeholder. For example, with 2 members and 3 slots, slot 2
                    // gets the placeholder.
                    if (baseViewHolder.getAdapterPosition() < groupBuyListBeanList.size()) {
                        GlideUtils.headRound(SettlementAmountActivity.this, groupBuyListBeanList.get(baseViewHolder.getAdapterPosition()).getUserAvatar(), imageView);
                    } else {
                        GlideUtils.headRound(SettlementAmountActivity.this, R.drawable.placeholder_pin, imageView);
                    }

                    // The tv_infor label shows on slot 0 only, and only when at least one member
                    // exists.
                    if (groupBuyListBeanList.size() > 0 && baseViewHolder.getAdapterPosition() == 0) {
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    GlideUtils.headRound(SettlementAmountActivity.this, R.drawable.placeholder_pin, imageView);
                    textView.setVisibility(View.GONE);
                }
            }
        };
        rvUser.setAdapter(baseQuickAdapter);
    }

    /**
     * Days are folded into the hour field. The countdown starts from the time passed in, and its
     * end listener does nothing.
     */
    private void showCountView(long time) {
        XhrLogUtil.d(this.getClass().getName() + "--showCountView--" + time);
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        builder.setConvertDaysToHours(true);
        DynamicConfig dynamicConfig = builder.build();
        countDownView.dynamicShow(dynamicConfig);
        countDownView.start(time);
        // 设置结束时监听
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {

            }
        });
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settlement_amount;
    }

    @Override
    public SettlementAmountPresenter obtainPresenter() {
        // Presenter built from the application component. Every call passes a Message aimed at
        // this view, which handleMessage then reads.
        return new SettlementAmountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * what 0 carries a priced OrderBean to display, what 1 a SelectXhrAddressBean, and what 2 a
     * created OrderBean to pay for; other values are ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                OrderBean orderBean = (OrderBean) message.obj;
                if (orderBean != null) {
                    if (listType == 0 && settleAccountBean != null) {
                        // pageType 0 to 4 are priced in cash. 5 and 6 mix 积分 or 汤圆 with cash and
                        // use the tax row instead of the unit price.
                        if (pageType < 5) {
                            tvTag.setVisibility(View.VISIBLE);
                            int colorStyle = ContextCompat.getColor(this, R.color.main_title_content);
                            int colorStyleRed = ContextCompat.getColor(this, R.color.xhr_money);
                            //钱
                            String zfje = "";
                            // For a pre-sale order in state "0" only the deposit is due; otherwise
                            // the rest is due. For example, payAmount "100" and deposit "30" give
                            // 70.0, which then goes through format2Decimal.
                            if (pageType == 4) {
                                if (TextUtils.equals(orderBean.getOrderState(), "0")) {//未付定金
                                    zfje = orderBean.getDeposit();
                                } else {//已付定金
                                    double sub = Double.valueOf(orderBean.getPayAmount()) - Double.valueOf(orderBean.getDeposit());
                                    zfje = sub + "";
                                }
                            } else {
                                zfje = orderBean.getPayAmount();
                            }
                            tvMoney.setText(new TextColorBuilder()
                                    .addTextPart(colorStyle, "应付金额:")
                                    .addTextPart(colorStyleRed, "¥" + XhrCommonUtils.format2Decimal(zfje))
                                    .build());
                            // Goods total after promotions, before the coupon is taken off.
                            tv_settle_total_price.setText("¥" + XhrCommonUtils.format2Decimal((orderBean.getTotalAmount() - orderBean.getPromotionAmount()) + ""));
                            // Total after promotion and coupon, rounded to two decimals. For
                            // example, 100 - 10 - 5.5 = 84.5, times 100 is 8450, which is rounded
                            // and divided back to 84.5.
                            tvOriginalPrice.setText("共" + settleAccountBean.getGoodNum() + "件商品，合计:" + "¥" + Math.round((orderBean.getTotalAmount() - orderBean.getPromotionAmount() - orderBean.getDiscountAmount()) * 100f) / 100f);
                            tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                            tv_settle_discount_price.setText("-¥" + XhrCommonUtils.format2Decimal(orderBean.getDiscountAmount() + ""));
                            // Keeps the coupon the server applied, so that submit and later
                            // previews send the same one.
                            discountId = orderBean.getDiscountId();
                            // Reads the first order item, so the reply must hold at least one.
                            // Spec parts joined by "|" are shown separated by spaces.
                            tvSpecification.setText("已选:" + orderBean.getOrderItems().get(0).getSpecLabelKey().replace("|", " "));
                            // Uses the real price when it is non-empty, else the list price.
                            tvCurrentPrice.setText(orderBean.getOrderItems().get(0).getProductRealPrice().length() > 0 ? orderBean.getOrderItems().get(0).getProductRealPrice() : orderBean.getOrderItems().get(0).getProductPrice());


                        } else {
                            // Points-style types hide the cash unit price and tag and show the
                            // amount label and the tax row instead.
                            tvTag.setVisibility(View.GONE);
                            tvCurrentPrice.setVisibility(View.GONE);
                            tvJf.setVisibility(View.VISIBLE);
                            llSuiPrice.setVisibility(View.VISIBLE);

                            if (pageType == 5) {
                                int colorStyle = ContextCompat.getColor(this, R.color.main_title_content);
                                int colorStyleRed = ContextCompat.getColor(this, R.color.xhr_money);

                                tvMoney.setText(new TextColorBuilder()
                                        .addTextPart(colorStyle, "应付金额:")
                                        .addTextPart(colorStyleRed, orderBean.getUserCodeAmount() + "积分 + ¥" + orderBean.getPayAmount())
                                        .build());

                                // The 积分 amount and the cash part are shown as returned; only
                                // freight and tax go through format2Decimal.
                                tv_settle_total_price.setText(orderBean.getUserCodeAmount() + "积分 + ¥" + orderBean.getPayAmount());
                                tvOriginalPrice.setText("共" + settleAccountBean.getGoodNum() + "件商品，合计:" + orderBean.getUserCodeAmount() + "积分 + ¥" + orderBean.getPayAmount());
                                tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                                tvSpecification.setText("已选:" + orderBean.getOrderItems().get(0).getSpecLabelKey());
                                tvJf.setText(orderBean.getUserCodeAmount() + "积分");
                                tvSuiPrice.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTaxAmount() + ""));
                            } else if (pageType == 6) {
                                int colorStyle = ContextCompat.getColor(this, R.color.main_title_content);
                                int colorStyleRed = ContextCompat.getColor(this, R.color.xhr_money);

                                tvMoney.setText(new TextColorBuilder()
                                        .addTextPart(colorStyle, "应付金额:")
                                        .addTextPart(colorStyleRed, orderBean.getUserSweetAmount() + "汤圆 + ¥" + orderBean.getPayAmount())
                                        .build());
                                tv_settle_total_price.setText(orderBean.getUserSweetAmount() + "汤圆 + ¥" + orderBean.getPayAmount());
                                tvOriginalPrice.setText("共" + settleAccountBean.getGoodNum() + "件商品，合计:" + orderBean.getUserSweetAmount() + "汤圆 + ¥" + orderBean.getPayAmount());
                                tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                                tvSpecification.setText("已选:" + orderBean.getOrderItems().get(0).getSpecLabelKey());
                                tvJf.setText(orderBean.getUserSweetAmount() + "汤圆");
                                tvSuiPrice.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTaxAmount() + ""));
                            }
                        }
                    } else {
                        // Several items: only pageType 0, 5 and 6 fill anything here, and any
                        // other pageType leaves the views as they were.
                        if (pageType == 0) {

                            // The list adapter is built anew on each preview reply from the same
                            // settleAccountBeanList.
                            goodsIntegralAdapter = new GoodsIntegralAdapter(this, pageType, settleAccountBeanList);
                            noScollList.setAdapter(goodsIntegralAdapter);

                            int colorStyle = ContextCompat.getColor(this, R.color.main_title_content);
                            int colorStyleRed = ContextCompat.getColor(this, R.color.xhr_money);
                            tvMoney.setText(new TextColorBuilder()
                                    .addTextPart(colorStyle, "应付金额:")
                                    .addTextPart(colorStyleRed, "¥" + orderBean.getPayAmount())
                                    .build());

                            // Same totals as the single-item path, but the payable amount is shown
                            // unformatted and no item-count line is written.
                            tv_settle_total_price.setText("¥" + XhrCommonUtils.format2Decimal((orderBean.getTotalAmount() - orderBean.getPromotionAmount()) + ""));
                            tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                            tv_settle_discount_price.setText("-¥" + XhrCommonUtils.format2Decimal(orderBean.getDiscountAmount() + ""));
                            discountId = orderBean.getDiscountId();
                        } else {
                            if (pageType == 5) {
                                tvTag.setVisibility(View.GONE);
                                tvCurrentPrice.setVisibility(View.GONE);
                                tvJf.setVisibility(View.VISIBLE);
                                llSuiPrice.setVisibility(View.VISIBLE);

                                goodsIntegralAdapter = new GoodsIntegralAdapter(this, pageType, settleAccountBeanList);
                                noScollList.setAdapter(goodsIntegralAdapter);


                                tv_settle_total_price.setText(orderBean.getUserCodeAmount() + "积分" + " + ¥" + orderBean.getPayAmount());
                                tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                                tvSuiPrice.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTaxAmount() + ""));
                                int colorStyle = ContextCompat.getColor(this, R.color.main_title_content);
                                int colorStyleRed = ContextCompat.getColor(this, R.color.xhr_money);
                                tvMoney.setText(new TextColorBuilder()
                                        .addTextPart(colorStyle, "应付金额:")
                                        .addTextPart(colorStyleRed, orderBean.getUserCodeAmount() + "积分 + ¥" + orderBean.getPayAmount())
                                        .build());
                            } else if (pageType == 6) {

                                tvTag.setVisibility(View.GONE);
                                tvCurrentPrice.setVisibility(View.GONE);
                                tvJf.setVisibility(View.VISIBLE);
                                llSuiPrice.setVisibility(View.VISIBLE);

                                goodsIntegralAdapter = new GoodsIntegralAdapter(this, pageType, settleAccountBeanList);
                                noScollList.setAdapter(goodsIntegralAdapter);

                                tv_settle_total_price.setText(orderBean.getUserSweetAmount() + "汤圆" + " + ¥" + orderBean.getPayAmount());
                                tv_settle_freight_price.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getFreightAmount()));
                                tvSuiPrice.setText("¥" + XhrCommonUtils.format2Decimal(orderBean.getTaxAmount() + ""));
                                int colorStyle = ContextCompat.getColor(this, R.color.main_title_content);
                                int colorStyleRed = ContextCompat.getColor(this, R.color.xhr_money);
                                tvMoney.setText(new TextColorBuilder()
                                        .addTextPart(colorStyle, "应付金额:")
                                        .addTextPart(colorStyleRed, orderBean.getUserSweetAmount() + "汤圆 + ¥" + orderBean.getPayAmount())
                                        .build());
                            }
                        }
                    }
                }
                break;
            case 1:
                // Address fields are shown only when the id is non-empty. Either way, the preview
                // is requested so the prices follow the address.
                SelectXhrAddressBean address = (SelectXhrAddressBean) message.obj;
                if (address != null) {
                    String addressName = "";
                    if (address != null) {
                        addressId = address.getId();
                        // Written as province-city-district, then a space and the street address.
                        addressName = address.getProvince() + "-" + address.getCity() + "-" + address.getDistrict() + " " + address.getAddress();
                        tvName.setText(address.getName());
                        tvPhone.setText(address.getPhone());
                    }


                    if (!TextUtils.isEmpty(addressId)) {
                        tvAddress.setText(addressName);
                        tvName.setVisibility(View.VISIBLE);
                        tvAddress.setVisibility(View.VISIBLE);
                        tvPhone.setVisibility(View.VISIBLE);
                        tv_no_address.setVisibility(View.GONE);
                    } else {
                        tv_no_address.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                    }

                    requestHttpData();
                }
                break;
            case 2:
                // Applies the same deposit rule as the preview display, so the amount handed to
                // payment matches the 应付金额 shown.
                OrderBean orderBean1 = (OrderBean) message.obj;
                if (orderBean1 != null) {
                    String payAmount = orderBean1.getPayAmount();
                    String lastPayAmount = "";
                    if (pageType == 4) {
                        String orderState = orderBean1.getOrderState();
                        if (TextUtils.equals(orderState, "0")) {//未支付定金
                            lastPayAmount = orderBean1.getDeposit();
                        } else {//已支付定金
                            double sub = Double.valueOf(orderBean1.getPayAmount()) - Double.valueOf(orderBean1.getDeposit());
                            lastPayAmount = sub + "";
                        }

                    } else {
                        lastPayAmount = payAmount;
                    }

                    // Payment continues with the order id, the due amount, the pay time limit and
                    // pageType.
                    PayTypeActivity.jumpToPayTypeActivity(this, orderBean1.getId(), lastPayAmount, orderBean1.getPayLimitSeconds(), pageType);
                }


                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that submit opens before newOrder.
        LoadingDialogUtil.cancel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Request codes 10000 and 20000 are matched again in onActivityResult.
     */
    @OnClick({R.id.cl_address, R.id.ll_pay, R.id.tv_submit, R.id.ll_back_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_address:
                AddressAdministrationActivity.jumpToAddressAdministrationActivityForResult(this, 10000);
                break;
            case R.id.ll_pay:
                ShoppingCartCouponActivity.jumpToShoppingCartCouponActivityForResult(this, pageType, carts, 20000);
                break;
            case R.id.tv_submit:

                // Goes on only when XhrCommonUtils.ClickOnce returns true, and only with an
                // address chosen.
                if (XhrCommonUtils.ClickOnce()) {
                    if (TextUtils.isEmpty(addressId)) {
                        XhrToastUtil.TextToast("请填写收货地址");
                        return;
                    }
                    LoadingDialogUtil.show(this);
                    // The cart ids come from toCarId; the empty string fills the argument between
                    // groupId and them.
                    mPresenter.newOrder(Message.obtain(this, "msg"), pageType, cartItems, discountId, addressId, promotionId, groupId, "", toCarId(settleAccountBeanList));
                }
                break;
            case R.id.ll_back_click:
                finish();
                break;

        }
    }

    /**
     * Joins the non-empty cart ids with commas: "a", "", "b" gives "a,b", and a list with no ids
     * gives an empty string.
     */
    private String toCarId(List<SettleAccountBean> settleAccountBeanList) {
        StringBuilder carId = new StringBuilder();
        for (int i = 0; i < settleAccountBeanList.size(); i++) {
            String carId_ = settleAccountBeanList.get(i).getCarId();
            if (!TextUtils.isEmpty(carId_)) {
                if (TextUtils.isEmpty(carId)) {
                    carId.append(carId_);
                } else {
                    carId.append("," + carId_);
                }
            }
        }
        return carId.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and they read their values from data's extras.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    // The address chosen on the address page replaces the one shown, and prices
                    // are then previewed again with it.
                    addressId = data.getStringExtra("addressId");
                    String addressName_ = data.getStringExtra("addressName");
                    String nick = data.getStringExtra("nick");
                    String phone = data.getStringExtra("phone");

                    tv_no_address.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);

                    tvName.setText(nick);
                    tvPhone.setText(phone);
                    tvAddress.setText(addressName_);


                    requestHttpData();
                    break;
                case 20000:
                    // A null discountId clears the discount text; otherwise the discountMoney
                    // extra is shown as returned. The preview below then reprices using this id.
                    discountId = data.getStringExtra("discountId");
                    if (discountId != null) {
                        tv_settle_discount_price.setText(data.getStringExtra("discountMoney"));
                    } else {
                        tv_settle_discount_price.setText("");
                    }


                    requestHttpData();
                    break;
            }
        }
    }

    private void requestHttpData() {
        // Cash types send the coupon, promotion and group ids. Types 5 and 6 send only the type as
        // text, the address and the items.
        if (pageType < 5) {
            mPresenter.previewOrder(Message.obtain(this, "msg"), pageType, cartItems, discountId, addressId, promotionId, groupId);
        } else {
            mPresenter.previewOrder(Message.obtain(this, "msg"), pageType + "", addressId, cartItems);
        }
    }

    /**
     * Numbers that pageType takes. The code compares pageType with literal values that match
     * these, and SOURCE retention keeps the annotation out of the compiled class.
     */
    @IntDef({AmountType.Normal, AmountType.Pin, AmountType.Seckill, AmountType.Kan, AmountType.Pre, AmountType.integral, AmountType.sweet})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AmountType {
        int Normal = 0;
        int Pin = 1;
        int Seckill = 2;
        int Kan = 3;
        int Pre = 4;//预售
        int integral = 5;//积分
        int sweet = 6;//汤圆
    }
}
