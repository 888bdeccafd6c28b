/*
 * Shows a screen where the user applies for a refund (type 0) or an exchange (any other type) on a
 * whole order or one item of it. jumToOrderRefundActivity packs the order, optional item id and
 * type into the intent; initData reads them back, adapts the form, fills the goods list and asks
 * the presenter for the reason list. Replies arrive through handleMessage, which stores the
 * reasons or shows the success dialog. Clicks reach onViewClicked through the view binding;
 * submitting needs a chosen reason, and for type 1 a remark, before the presenter is called for
 * the whole order or the single item.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderGoods;
import com.rensalor.xhr.mvp.entity.ServeReasonBean;
import com.rensalor.xhr.mvp.presenter.OrderRefundPresenter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
import com.rensalor.xhr.mvp.ui.dialog.OrderServeReasonDialog;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @description 订单退款界面
 **/
public class OrderRefundActivity extends BaseActivity<OrderRefundPresenter> implements IView {

    /**
     * These views are not private so the generated binding class can assign them.
     */
    TextView titleName;                 //标题
    RecyclerView rvRecyclerView;        //商品列表
    TextView tvReason;                  //退款原因
    TextView tvMoney;                   //退款金额
    LinearLayout llMoney;               //金额模块
    EditText etRemarks;                 //退货原因
    LinearLayout llRemarks;             //额外说明
    TextView tvReasonTitle;

    private BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder> baseQuickAdapter;
    /**
     * 0 means refund; initData treats any other value as an exchange, while onViewClicked requires
     * a remark only when it is exactly 1.
     */
    private int mType;                  //申请类型
    /**
     * Null when the whole order is the subject; otherwise compared against each item's id
     * converted to a string.
     */
    private String mOrderItemId;        //订单中的子订单Id
    private OrderDetailBean mOrder;
    private List<ServeReasonBean> mReasonList;
    private OrderServeReasonDialog mDialog;
    /**
     * Stays null until a reason is picked in the dialog; submission is refused while it is null.
     */
    private ServeReasonBean mReason;            //申请退款的原因
    private CommonSelectDialog mConfirmDialog;  //询问弹窗

    /**
     * initData reads these extras back under the same keys, the order with getSerializableExtra,
     * so the keys here and there must match.
     */
    public static void jumToOrderRefundActivity(Activity activity, OrderDetailBean orderDetailBean,String orderItemId,int type) {
        Intent intent =new Intent(activity,OrderRefundActivity.class);
        intent.putExtra("order",orderDetailBean);
        intent.putExtra("itemId",orderItemId);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // what 0 carries the reason list in obj, cast without a check; what 1 opens the submitted
        // dialog; any other code is ignored.
        switch (msg.what) {
            case 0:
                mReasonList = (List<ServeReasonBean>)msg.obj;
                break;
            case 1:
                showConfirmDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XhrCommonUtils.setStatusBarMode(this,1);
    }



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent =getIntent();
        mOrder = (OrderDetailBean)intent.getSerializableExtra("order");
        mOrderItemId = intent.getStringExtra("itemId");
        // A missing type extra defaults to 0, which is treated as a refund.
        mType = intent.getIntExtra("type",0);

        // Refunds hide the remarks block and exchanges hide the amount block; the title text set
        // here is also reused in the missing-reason prompt in onViewClicked.
        if (mType ==0) {
            titleName.setText("申请退款");
            llRemarks.setVisibility(View.GONE);
        }else {
            titleName.setText("申请换货");
            llMoney.setVisibility(View.GONE);
        }

        // A one-column grid with 13dp spacing, converted to pixels, acts as a spaced vertical
        // list.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        int padding = XhrCommonUtils.dip2px(13);
        rvRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, padding, true));
        //设置adapter
        baseQuickAdapter =new BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemsBean item) {
                Gson gson = new Gson();
                // The item's goods detail is a JSON string parsed again on every bind; goods and
                // its sku must be present, since their getters are called without checks.
                OrderGoods goods = gson.fromJson(item.getGoodsDetail(), OrderGoods.class);

                ImageView imageView = helper.getView(R.id.iv_image);
                GlideUtils.cornerWith11(OrderRefundActivity.this, goods.getThumbnail(), imageView, XhrCommonUtils.dp2px(mContext, 5)); //设置圆角

                helper.setText(R.id.tv_title, goods.getName()); //名字
                helper.setText(R.id.tv_specs, "已选：" + goods.getSku().getSpecLabelValue()); //已选
                // Shows the real price when its length is above 0, otherwise falls back to the
                // list price.
                helper.setText(R.id.tv_current_price, item.getProductRealPrice().length() > 0 ? item.getProductRealPrice() : item.getProductPrice());
                helper.setText(R.id.tv_sum, "X" + item.getProductQuantity());       //购买数量

                // The comment button is shown only when the order state is 5 or 7 and the item has
                // an isComment value of 0.
                if ((mOrder.getOrderState() == 5 || mOrder.getOrderState() == 7) && item.getIsComment() == 0) {
                    TextView tvComment = helper.getView(R.id.tv_comment);
                    tvComment.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.tv_comment);
                }
            }
        };
        rvRecyclerView.setAdapter(baseQuickAdapter);

        // For a single item only the first item whose id matches is listed; if none matches, the
        // list is empty.
        if (mOrderItemId !=null) {
            //退款子订单
            List<OrderDetailBean.OrderItemsBean> list = new ArrayList<>();
            List<OrderDetailBean.OrderItemsBean> temp = mOrder.getOrderItems();
            for (OrderDetailBean.OrderItemsBean item : temp) {
                if (mOrderItemId.equals(String.valueOf(item.getId()))) {
                    list.add(item);
                    break;
                }
            }
            baseQuickAdapter.setNewData(list);
        }else {
            //退款整笔订单
            baseQuickAdapter.setNewData(mOrder.getOrderItems());
        }

        // Displays the order's pay amount after the yuan sign.
        tvMoney.setText("¥"+mOrder.getPayAmount());

        //拉取原因列表
        mPresenter.afterSale_reasonList(Message.obtain(this,"msg"));
    }

    @Override
    public OrderRefundPresenter obtainPresenter() {
        return new OrderRefundPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * The view binding connects the back row, the reason text and the pay button to this method,
     * so the case labels must match those ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                //返回
                this.onBackPressed();
                break;
            case R.id.tv_reason:
                //选择退款原因
                showReasonList();
                break;
            case R.id.tv_pay:
                //提交申请
                if (mReason ==null) {
                    showMessage("请选择"+titleName.getText().toString()+"原因");
                    return;
                }

                // A remark is mandatory only when the type is exactly 1, and the prompt reuses the
                // field's hint text.
                if (mType ==1 && etRemarks.getText().toString().length()==0) {
                    showMessage(etRemarks.getHint().toString());
                    return;
                }

                // Whole-order and single-item requests go to different presenter calls; both send
                // the chosen reason's id and name plus the remark text.
                if (mOrderItemId ==null) {
                    mPresenter.applyReturnWhole(Message.obtain(this,"msg"), String.valueOf(mOrder.getId()), mType, mReason.getId(), mReason.getName(), etRemarks.getText().toString());
                }else {
                    mPresenter.applyReturn(Message.obtain(this,"msg"), String.valueOf(mOrder.getId()), mOrderItemId, mType, mReason.getId(), mReason.getName(), etRemarks.getText().toString());
                }
                break;
        }
    }

    //原因列表
    private void showReasonList() {
        // The list is null until the presenter delivers it, so a tap before then, or after an
        // empty reply, only shows an error.
        if (mReasonList ==null || mReasonList.size()==0) {
            showMessage("原因列表获取失败");
            return;
        }

        // The dialog is built once with the list held at that moment; a later reply that replaces
        // mReasonList does not reach an existing dialog.
        if (mDialog ==null) {
            mDialog =new OrderServeReasonDialog(this);
            mDialog.setReasonList(mReasonList);
            mDialog.setListener(new OrderServeReasonDialog.OnChangeListener() {
                @Override
                public void onChange(ServeReasonBean bean) {
                    // Stores the choice for submission and shows its name, switching the text to
                    // dark grey.
                    mReason = bean;
                    tvReason.setText(mReason.getName());
                    tvReason.setTextColor(0xFF333333);
                }
            });
        }
        mDialog.show();
    }

    //退款提交成功弹窗
    private void showConfirmDialog() {
        // A new dialog is created for each success message; both buttons only dismiss it, leaving
        // the user on this screen.
        mConfirmDialog =new CommonSelectDialog(this,"提交成功","您的退款申请已提交，请耐心等待处理！","取消","确定");
        mConfirmDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
            @Override
            public void onSureClick(CommonSelectDialog dialog) {
                mConfirmDialog.dismiss();
            }
            @Override
            public void onCancelClick(CommonSelectDialog dialog) {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

}
