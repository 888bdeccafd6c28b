/*
 * Checkout screen for buying one unit of an item, where the intent's type 5 labels amounts "积分"
 * and type 6 labels them "汤圆". Each onResume asks the presenter for the address. That reply (what
 * 0) stores the address id, builds a one-item cart JSON from the first spec's id and requests an
 * order preview, whose reply (what 1) fills in the prices. Tapping tv_change places the order with
 * the same type, address, cart and remark. Its reply (what 2) opens the payment screen with the
 * order's id, pay amount and pay time limit.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.OrderBean;
import com.rensalor.xhr.mvp.entity.SelectXhrAddressBean;
import com.rensalor.xhr.mvp.presenter.IntegralAccountPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * （积分结算 || 汤圆 结算）
 */
public class IntegralAccountActivity extends BaseActivity<IntegralAccountPresenter> implements IView {

    /**
     * Stays empty until an address reply sets it, and an empty value blocks placing the order.
     */
    private String addrId = "";
    private String address = "";
    /**
     * Holds the id of the item's first spec setting, or stays empty when there is none.
     */
    private String skuId = "";
    /**
     * Cart JSON built in handleMessage case 0 and sent to both the preview call and the new-order
     * call.
     */
    private String cartItems = "";
    private GoodDetailBean goodDetailBean;
    /**
     * A value of 5 or 6 picks the label; any other value leaves the labels and prices unset in
     * initData and showUI.
     */
    private int type;

    public static void jumpToIntegralAccountActivity(Activity activity, GoodDetailBean goodDetailBean, int type) {
        Intent intent = new Intent(activity, IntegralAccountActivity.class);
        intent.putExtra("bean", goodDetailBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 查询地址信息
         */
        mPresenter.adressInfo(Message.obtain(this, "msg"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        goodDetailBean = (GoodDetailBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 5) {
            tvType.setText("积分");
        } else if (type == 6) {
            tvType.setText("汤圆");
        }
        // The guard means a missing bean or an empty spec list leaves skuId empty instead of
        // throwing.
        if (goodDetailBean != null && goodDetailBean.getSpecSetting() != null && goodDetailBean.getSpecSetting().size() > 0) {
            skuId = goodDetailBean.getSpecSetting().get(0).getId();
        }
    }

    public void onViewClicked(View condition) {
        switch (condition.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_change:
                // Ordering is refused with a toast until an address id is known.
                if (TextUtils.isEmpty(addrId)) {
                    ToastUtils.showShortToast(this, "请先选择默认地址！");
                    return;
                }
                // The type is sent as text, so 5 becomes "5"; the remark comes from etTxt.
                mPresenter.newOrder(Message.obtain(this, "msg"), type + "", addrId, cartItems, etTxt.getText().toString());
                break;
            case R.id.rl_address:
                AddressAdministrationActivity.jumpToAddressAdministrationActivity(this);
                break;

        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_integral_account;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public IntegralAccountPresenter obtainPresenter() {
        return new IntegralAccountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                SelectXhrAddressBean selectXhrAddressBean = (SelectXhrAddressBean) message.obj;
                // A null reply keeps the previous addrId and address, and the preview below still
                // runs with them.
                if (selectXhrAddressBean != null) {
                    addrId = selectXhrAddressBean.getId();
                    address = selectXhrAddressBean.getProvince() + "-" + selectXhrAddressBean.getCity() + "-" + selectXhrAddressBean.getDistrict() + " " + selectXhrAddressBean.getAddress();
                }
                llUpDateClick.setVisibility(View.VISIBLE);
                // For example, a skuId of 123 gives [{"skuId":123,"quantity":1}]; the quantity is
                // always 1.
                cartItems = "[{\"skuId\":" + skuId + ",\"quantity\":1}]";
                // An empty addrId shows the prompt to add a delivery address instead.
                if (!TextUtils.isEmpty(addrId)) {
                    tvAddress.setText(address);
                } else {
                    tvAddress.setText("+请填写收货地址");
                }
                /**
                 * 预览订单接口
                 */
                mPresenter.previewOrder(Message.obtain(this, "msg"), type + "", addrId, cartItems);
                break;
            //预览订单
            case 1:
                OrderBean orderBean = (OrderBean) message.obj;
                // A null reply ends handling without touching the UI.
                if (orderBean == null) {
                    return;
                }
                showUI(orderBean);
                break;
            //新建订单
            case 2:
                OrderBean orderInfo = (OrderBean) message.obj;
                if (orderInfo == null) {
                    return;
                }
                //订单支付
                PayTypeActivity.jumpToPayTypeActivity(this, orderInfo.getId(), orderInfo.getPayAmount(), orderInfo.getPayLimitSeconds());
                break;
        }
    }

    private void showUI(OrderBean orderBean) {
        // Reads goodDetailBean directly, so it depends on the intent having carried the bean.
        GlideUtils.cornerWith11(this, goodDetailBean.getGoods().getThumbnail(), iv_commodity, 10);
        tv_title.setText(goodDetailBean.getGoods().getName());
        if (type == 5) {
            tvNumber.setVisibility(View.VISIBLE);
            tvSpecification.setVisibility(View.VISIBLE);
            // For example, with type 5, 200 points and a pay amount of 9.9, tv_tag shows "200积分"
            // and both totals show "200积分 + ￥:9.9".
            tv_tag.setText(orderBean.getUserCodeAmount() + "积分");
            tJiTang.setText(orderBean.getUserCodeAmount() + "积分");
            tvTotal.setText(orderBean.getUserCodeAmount() + "积分 + ￥:" + orderBean.getPayAmount());
            tvTyCount.setText(orderBean.getUserCodeAmount() + "积分 + ￥:" + orderBean.getPayAmount());
        } else if (type == 6) {
            tvNumber.setVisibility(View.VISIBLE);
            tvSpecification.setVisibility(View.VISIBLE);
            tv_tag.setText(orderBean.getUserSweetAmount() + "汤圆");
            tJiTang.setText(orderBean.getUserSweetAmount() + "汤圆");
            tvTotal.setText(orderBean.getUserSweetAmount() + "汤圆 + ￥:" + orderBean.getPayAmount());
            tvTyCount.setText(orderBean.getUserSweetAmount() + "汤圆 + ￥:" + orderBean.getPayAmount());
        }
        // Freight and tax are shown with the yuan sign for either type.
        tvPeisong.setText("￥" + orderBean.getFreightAmount());
        tvSuijin.setText("￥" + orderBean.getTaxAmount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * These fields are filled by IntegralAccountActivity_ViewBinding from the layout; several,
     * such as tvCurrentPrice, tvJine and tvJia, are bound but not read in this class.
     */
    RelativeLayout tlTitleView;
    ImageView iv_commodity;
    TextView tv_title;
    TextView tv_tag;
    LinearLayout llBack;
    View vLine;
    TextView tvAddress;
    ImageView ivAddress;
    TextView tvNumber;
    TextView tvSpecification;
    TextView tvCurrentPrice;
    LinearLayout llUpDateClick;
    TextView tvJine;
    TextView tvTyCount;
    TextView tvJia;
    TextView tvChange;
    TextView tvType;
    RelativeLayout rlAddress;
    TextView tJiTang;
    TextView tvPeisong;
    TextView tvSuijin;
    EditText etTxt;
    TextView tvTotal;
}
