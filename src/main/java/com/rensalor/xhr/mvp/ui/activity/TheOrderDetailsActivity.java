/*
 * Shows one order's details and lets the user act on it according to its state. onResume reads the
 * order id, after-sale record id and after-sale status from the launching intent and asks the
 * presenter for the detail. The presenter answers through handleMessage: what 0 stores the
 * OrderDetailBean in mOrder, fills the address, totals and item list, then sets the header tag and
 * the two bottom buttons. A non-negative after-sale status takes precedence over the order state,
 * both for that header and for onLeftClick and onRightClick, which turn taps into presenter calls
 * or navigation whose results return as what codes 1 to 7. Unpaid orders run a one-second Timer
 * countdown over mLimitSeconds that posts text to the UI thread and is stopped when the order is
 * shown cancelled or the activity is destroyed.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.mvp.entity.OrderAddress;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderGoods;
import com.rensalor.xhr.mvp.entity.PromotionBean;
import com.rensalor.xhr.mvp.presenter.TheOrderDetailsPresenter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
import com.rensalor.xhr.mvp.ui.dialog.OrderServeDialog;
import com.rensalor.xhr.mvp.ui.dialog.ReturnSnDialog;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * ================================================
 * 订单详情
 * ================================================
 */
public class TheOrderDetailsActivity extends BaseActivity<TheOrderDetailsPresenter> implements IView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tag_infor)
    TextView tvTagInfor;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_to)
    TextView tvAmountTo;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_mode_of_payment)
    TextView tvModeOfPayment;
    @BindView(R.id.tv_time_of_delivery)
    TextView tvTimeOfDelivery;
    @BindView(R.id.tv_submission_time)
    TextView tvSubmissionTime;
    @BindView(R.id.tv_control_left)
    TextView tvControlLeft;
    @BindView(R.id.tv_control_right)
    TextView tvControlRight;
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.iv_bg)
    AutoScaleWidthImageView ivBg;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    /**
     * orderId keys every detail, cancel, delete and confirm request; serveId identifies the
     * after-sale record used by cancelReturn, deleteAftersale and addAftersaleExpress.
     */
    private String orderId, serveId;
    private List<String> list = new ArrayList<>();
    private BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Null until the first what-0 message arrives; the adapter, the copy button and both button
     * handlers read it, so the handlers check for null before using it.
     */
    private OrderDetailBean mOrder;
    private CommonSelectDialog mDialog;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining seconds of the payment countdown. It is written by handleMessage on the UI thread
     * and decremented by the Timer thread under the activity's monitor.
     */
    private long mLimitSeconds;
    /**
     * Negative (the -1 default in onResume) means a plain order view; 0 and up selects the
     * after-sale branch in handleMessage and in both click handlers.
     */
    private int applystatus;

    /**
     * The extra keys here must match the ones onResume reads; a caller passes a negative
     * applystatus to show the order by its own state.
     */
    public static void jumToTheOrderDetailsActivity(Activity activity, String orderId, String serveId, int applystatus) {
        Intent intent = new Intent(activity, TheOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("serveId", serveId);
        intent.putExtra("applystatus", applystatus);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again on every resume and the detail is re-requested, so the screen
        // refreshes after returning from payment, refund or review screens.
        orderId = getIntent().getStringExtra("orderId");
        serveId = getIntent().getStringExtra("serveId");
        applystatus = getIntent().getIntExtra("applystatus", -1);
        mPresenter.orderDetail(Message.obtain(this, "msg"), orderId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A one-column grid is used so GridSpacingItemDecoration can add 13dp gaps, edges
        // included, around each goods card.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        int spanCount = 1;
        int spacing = XhrCommonUtils.dip2px(13);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        baseQuickAdapter = new BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemsBean item) {
                // Each item carries its goods snapshot as a JSON string in goodsDetail, parsed
                // again on every bind.
                OrderGoods good = new Gson().fromJson(item.getGoodsDetail(), OrderGoods.class);
                ImageView ivImag = helper.getView(R.id.iv_image);
                ivImag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsDetailActivity.jumpToGoodsDetailActivity(TheOrderDetailsActivity.this, good.getId(), -1);
                    }
                });
                // The SKU icon is preferred; an empty or null icon falls back to the goods
                // thumbnail.
                if (good.getSku().getIcon() != null&&!good.getSku().getIcon().equalsIgnoreCase("")) {
                    GlideUtils.cornerWith11(TheOrderDetailsActivity.this, good.getSku().getIcon(), ivImag, XhrCommonUtils.dp2px(mContext, 5));
                }else {
                    GlideUtils.cornerWith11(TheOrderDetailsActivity.this, good.getThumbnail(), ivImag, XhrCommonUtils.dp2px(mContext, 5));
                }
                helper.setText(R.id.tv_title, good.getName());
                helper.setText(R.id.tv_specs, "已选：" + good.getSku().getSpecLabelValue());
                // The real price wins when it is a non-empty string, otherwise the list price is
                // formatted to two decimals.
                helper.setText(R.id.tv_current_price, XhrCommonUtils.format2Decimal(item.getProductRealPrice().length() > 0 ? item.getProductRealPrice() : item.getProductPrice()));
                helper.setText(R.id.tv_sum, "X" + item.getProductQuantity());
                TextView tvComment = helper.getView(R.id.tv_comment);
                // convert reads mOrder, which handleMessage assigns before calling setNewData, so
                // the buttons reflect the order being shown. The review button appears only in
                // states 5 and 7, and only for items not yet reviewed (isComment 0).
                if(mOrder.getOrderState() == 5||mOrder.getOrderState() == 7) {
                    if(item.getIsComment()==0){
                        tvComment.setVisibility(View.VISIBLE);
                        // addOnClickListener registers the child view so taps reach
                        // onItemChildClick below with the row position.
                        helper.addOnClickListener(R.id.tv_comment);
                    }else {
                        tvComment.setVisibility(View.GONE);
                    }
                }else {
                    tvComment.setVisibility(View.GONE);
                }
                TextView tvControl = helper.getView(R.id.tv_control);
                // The per-item after-sale button appears only in state 5 and only when the order
                // has no discountId (null or empty).
                if(mOrder.getOrderState() == 5&&(mOrder.getDiscountId()==null||mOrder.getDiscountId().length()==0)) {
                    tvControl.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.tv_control);
                }else {
                    tvControl.setVisibility(View.GONE);
                }
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_comment:
                        // position indexes mOrder.getOrderItems(), the same list handed to
                        // setNewData, so it matches the tapped row.
                        ImmediateEvaluationActivity.jumpToImmediateEvaluationActivity(TheOrderDetailsActivity.this,String.valueOf(mOrder.getId()),String.valueOf(mOrder.getOrderItems().get(position).getGoodsId()),mOrder.getOrderItems().get(position));
                        break;
                    case R.id.tv_control:
                        // Passes this item's id, unlike the bottom right button, which opens the
                        // same dialog with a null item id.
                        showOrderServeDialog(String.valueOf(mOrder.getOrderItems().get(position).getId()));
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public TheOrderDetailsPresenter obtainPresenter() {
        return new TheOrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_the_order_details;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://订单详情
                mOrder = (OrderDetailBean) message.obj;
                Gson gson = new Gson();
                // The address is stored as JSON in addrDetail; when it parses to null the name and
                // address views keep their layout text.
                OrderAddress address = gson.fromJson(mOrder.getAddrDetail(), OrderAddress.class);
                if (address != null) {
                    tvName.setText(address.getName() + " " + address.getPhone());
                    // When province and city are equal only the city is written once, e.g.
                    // province "A", city "A", district "B", address "C" gives "ABC"; when they
                    // differ, all four are concatenated.
                    tvAddress.setText((address.getProvince().equals(address.getCity()) ? address.getCity() : address.getProvince() + address.getCity()) + address.getDistrict() + address.getAddress());
                }
                baseQuickAdapter.setNewData(mOrder.getOrderItems());
                // Type 5 shows points plus cash, type 6 shows the 汤圆 amount plus cash, and every
                // other type shows only the cash total.
                switch (mOrder.getType()) {
                    case 5:
                        tvAmountTo.setText("共" + mOrder.getGoodsCount() + "件，合计" + mOrder.getUserCodeAmount() + "积分 + ¥" + mOrder.getPayAmount());
                        break;
                    case 6:
                        tvAmountTo.setText("共" + mOrder.getGoodsCount() + "件，合计" + mOrder.getUserSweetAmount() + "汤圆 + ¥" + mOrder.getPayAmount());
                        break;
                    default:
                        tvAmountTo.setText("共" + mOrder.getGoodsCount() + "件，合计¥" + mOrder.getPayAmount());
                        break;
                }
                tvDiscount.setText("-¥" + mOrder.getDiscountAmount());
                tvFreight.setText("¥" + mOrder.getFreightAmount());
                tvMoney.setText("¥" + mOrder.getPayAmount());
                tvOrderId.setText("订单编号：" + mOrder.getSn());
                tvOrderTime.setText("下单时间：" + mOrder.getCreateTime());
                String payName = "";
                // Pay types 0, 1 and 2 map to unpaid, Alipay and WeChat; any other value leaves
                // the payment label empty after the prefix.
                switch (mOrder.getPayType()) {
                    case 0:
                        payName = "未支付";
                        break;
                    case 1:
                        payName = "支付宝";
                        break;
                    case 2:
                        payName = "微信";
                        break;
                }
                tvModeOfPayment.setText("支付方式：" + payName);
                // Delivery and completion times are set only when present; otherwise those views
                // keep whatever text they already have.
                if(mOrder.getExpressTime()!=null)
                tvTimeOfDelivery.setText("发货时间：" + mOrder.getExpressTime());
                if(mOrder.getConfirmReceiptTime()!=null)
                tvSubmissionTime.setText("成交时间：" + mOrder.getConfirmReceiptTime());
                // For after-sale views the tag and buttons come from applystatus alone, and the
                // break ends case 0 before the order-state switch. As a result no background image
                // is chosen and no countdown starts on that path.
                if (applystatus >= 0) {
                    switch (applystatus) {
                        case 0://待审核
                        case 6://待审核
                            tvTag.setText("退款处理中...");
                            tvControlLeft.setVisibility(View.GONE);
                            tvControlRight.setText("取消申请");
                            break;
                        case 1://已审核
                            tvTag.setText("已处理");
                            // Only status 1 shows the left button as a waybill entry, which
                            // onLeftClick turns into the return-shipping dialog.
                            tvControlLeft.setText("物流单号");
                            tvControlRight.setText("取消申请");
                            break;
                        case 2:
                            tvTag.setText("已处理");
                            tvControlLeft.setVisibility(View.GONE);
                            tvControlRight.setText("取消申请");
                            break;
                        case 3://已完成
                        case 7://已完成
                            tvTag.setText("已完成");
                            tvControlLeft.setText("删除订单");
                            tvControlRight.setVisibility(View.GONE);
                            break;
                        case 4://已拒绝
                            tvTag.setText("已拒绝");
                            tvControlLeft.setText("删除订单");
                            tvControlRight.setVisibility(View.GONE);
                            break;
                        case 5://取消
                            tvTag.setText("已取消");
                            tvControlLeft.setText("删除订单");
                            tvControlRight.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                switch (mOrder.getOrderState()) {
                    case 0://未付款
                    case 1://待支付
                        tvTag.setText("等待支付");
                        // The server-given pay limit seeds the countdown; prepaid orders may
                        // replace it further down with time until their final-payment window
                        // closes.
                        mLimitSeconds = mOrder.getPayLimitSeconds();
                        ivBg.setImageResource(R.drawable.the_order_details_bg2);
                        tvControlLeft.setText("取消订单");
                        tvControlRight.setText("立即支付");
                        tvModeOfPayment.setVisibility(View.GONE);
                        tvTimeOfDelivery.setVisibility(View.GONE);
                        tvSubmissionTime.setVisibility(View.GONE);
                        // Prepaid orders (type 4) are driven by the promotion's eTime and by
                        // remark, which is parsed as a whole number of days the final-payment
                        // window stays open after eTime.
                        if(mOrder.getType()==4){//预付款订单
                            PromotionBean promotionBean = gson.fromJson(mOrder.getPromotionDetail(), PromotionBean.class);

                            if(promotionBean.geteTime()!=null&&!promotionBean.geteTime().equalsIgnoreCase("")){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date dateStr=new Date();
                                try {
                                    // If parsing fails, dateStr keeps the current time it was
                                    // created with, and the comparisons below run against that.
                                    dateStr = sdf.parse(promotionBean.geteTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Before eTime the pay button is hidden and the tag shows the
                                // amount due and when final payment opens.
                                if(dateStr.after(new Date())){
                                    tvControlRight.setVisibility(View.GONE);
                                    tvTagInfor.setText("需付金额："+"￥"+mOrder.getPayAmount()+" 支付尾款时间："+promotionBean.geteTime());
                                }
                                Calendar calendar=Calendar.getInstance();
                                calendar.setTime(dateStr);
                                calendar.add(Calendar.DATE, Integer.parseInt(mOrder.getRemark()));
                                // Window end is eTime plus remark days; e.g. eTime 10:00 on day D
                                // with remark "3" ends at 10:00 on day D+3, and after that the pay
                                // button is hidden with a timeout message.
                                if(calendar.getTime().before(new Date())){
                                    tvControlRight.setVisibility(View.GONE);
                                    tvTagInfor.setText("尾款支付已超时");
                                }
                                // Only inside the window (eTime passed, window end still ahead) is
                                // the pay button shown and the countdown started.
                                if(dateStr.before(new Date())&&calendar.getTime().after(new Date())){
                                    tvControlRight.setVisibility(View.VISIBLE);
                                    // Seconds left until the window end, with the fraction
                                    // truncated by the cast: 90,061,500 ms remaining gives 90061.
                                    mLimitSeconds =(long) ((calendar.getTime().getTime()-System.currentTimeMillis())/1000f);
                                    startTimer();
                                }
                            }
                        }else {
                            // Ordinary unpaid orders count down from payLimitSeconds and always
                            // show the pay button.
                            startTimer();
                            tvControlRight.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://待发货
                    case 3://待发货
                        tvTag.setText("已付款，等待发货...");
                        ivBg.setImageResource(R.drawable.the_order_details_bg3);
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("提醒发货");
                        tvTimeOfDelivery.setVisibility(View.GONE);
                        tvSubmissionTime.setVisibility(View.GONE);
                        break;
                    case 4://待收货
                        tvTag.setText("已发货，物流状态实时更新中...");
                        ivBg.setImageResource(R.drawable.the_order_details_bg4);
                        tvControlLeft.setText("查看物流");
                        tvControlRight.setText("确认收货");
                        tvSubmissionTime.setVisibility(View.GONE);
                        break;
                    case 7://待确认
                    case 5://交易完成
                        tvTag.setText("交易完成");
                        ivBg.setImageResource(R.drawable.the_order_details_bg1);
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setText("发起售后");
                        tvSubmissionTime.setVisibility(View.VISIBLE);
                        // State 7 shares this layout, but its after-sale button stays hidden; only
                        // state 5 shows it.
                        tvControlRight.setVisibility(mOrder.getOrderState()==7?View.GONE:View.VISIBLE);
                        break;
                    case 6://已取消
                        tvTag.setText("订单已取消");
                        // A cancelled order, e.g. after the what-1 reload that follows cancelling,
                        // stops any countdown still running.
                        stopTimer();
                        ivBg.setImageResource(R.drawable.the_order_details_bg1);
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
                break;

            case 1:
                showMessage("取消订单成功");
                // Cancelling reloads the detail, so the header redraws in the cancelled state.
                mPresenter.orderDetail(Message.obtain(this, "msg"), orderId);
                break;

            case 2:
                // Deleting only shows a message; the screen neither reloads nor closes.
                showMessage("删除订单成功");
                break;

            case 3:
                showMessage("提醒发货成功");
                break;

            case 4:
                showMessage("确认收货成功");
                // After confirming receipt the detail is reloaded so the new state's buttons
                // appear.
                mPresenter.orderDetail(Message.obtain(this, "msg"), orderId);
                break;

            case 5://售后申请取消
                showMessage("取消申请成功");
                // The detail holds no after-sale status, so the withdrawn state (5) is kept here
                // and in the extras that every resume reads again.
                applystatus = 5;
                getIntent().putExtra("applystatus", applystatus);
                // Reloading redraws the header through the after-sale branch, which for 5 shows
                // the cancelled tag with only a delete action.
                mPresenter.orderDetail(Message.obtain(this, "msg"), orderId);
                break;
            case 6://删除售后记录
                showMessage("删除订单成功");
                break;

            case 7://回寄物流
                showMessage("物流单号输入成功");
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the Timer thread so no countdown tick posts text after the activity is gone.
        stopTimer();
    }

    @OnClick({R.id.tv_service, R.id.iv_service, R.id.ll_left_click, R.id.tv_control_left, R.id.tv_control_right, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
            case R.id.iv_service:
                // Customer service is reachable only when the Application is MyApplication;
                // otherwise the tap does nothing.
                if (getApplication() instanceof MyApplication) {
                    ((MyApplication) getApplication()).goToCustomerService();
                }
                break;
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.tv_control_left:
                onLeftClick();
                break;
            case R.id.tv_control_right:
                onRightClick();
                break;
            case R.id.tv_copy:
                // Copying is ignored until the detail has loaded, since the order number comes
                // from mOrder.
                if (mOrder == null) {
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the order number on the system clipboard as plain text.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mOrder.getSn()));
                showMessage("订单编号复制成功");
                break;
        }
    }

    /**
     * Asks before confirming receipt; the presenter's reply arrives as what 4, which reloads the
     * detail.
     */
    private void confirmOrder() {
        mDialog = new CommonSelectDialog(this, "确认收货", "为了保证您的售后权益，请收到货确认无误后再确认收货哦", "取消", "确定");
        mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
            @Override
            public void onSureClick(CommonSelectDialog dialog) {
                mPresenter.confirmOrder(Message.obtain(TheOrderDetailsActivity.this, "msg"), String.valueOf(mOrder.getId()));
                mDialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonSelectDialog dialog) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Restarts the countdown: stopTimer runs first, so at most one Timer and task are active at a
     * time.
     */
    public synchronized void startTimer() {
        stopTimer();
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                final long left;
                synchronized (TheOrderDetailsActivity.this) {
                    // A task replaced by a later startTimer call may still fire once; comparing
                    // against the current timerTask makes such stale runs exit without touching
                    // the count.
                    if (timerTask != this) {
                        return;
                    }
                    // The count is decremented under the activity's monitor, shared with
                    // startTimer and stopTimer. With the task firing immediately and then every
                    // second, a start value of 3 ticks to 2, 1, then 0, where the timer stops
                    // itself.
                    left = --mLimitSeconds;
                    if (left <= 0) {
                        stopTimer();
                    }
                }
                if (left <= 0) {
                    // Views can only be changed on the UI thread, so each tick posts its text
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvTagInfor != null) {
                                tvTagInfor.setText("需付金额："+"￥" + mOrder.getPayAmount() + " " + "支付剩余：" + "0分0秒");
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvTagInfor != null) {
                                // Splits the remaining seconds into parts, e.g. 90061 gives 1 day,
                                // 1 hour, 1 minute, 1 second.
                                long day = mLimitSeconds / (24 * 60 * 60);
                                long hour = (mLimitSeconds % (24 * 60 * 60)) / 3600;
                                long min = (mLimitSeconds % (24 * 60 * 60)) % 3600 / 60;
                                long sec = mLimitSeconds % 60;
                                if(mOrder.getType()==4){//预付款订单
                                    tvTagInfor.setText("剩余尾款支付时间：" + day + "天" + " " + hour + "时" + " " + min + "分" + " " + sec + "秒");
                                }else {
                                    // Ordinary orders show hours and minutes while at least an
                                    // hour remains, otherwise minutes and seconds: 3661 shows
                                    // 1时1分, 125 shows 2分5秒.
                                    tvTagInfor.setText("需付金额："+"￥" + mOrder.getPayAmount() + " " + "支付剩余：" + (hour>0?hour + "时" + min + "分":min + "分" + sec + "秒"));
                                }
                            }
                        }
                    });
                }
            }
        };
        //立即开始，每1秒执行一次task
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Synchronized with startTimer and the task's check, so a stopped or replaced task sees the
     * change before its next decrement.
     */
    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * id is an order-item id, or null when opened from the bottom button for the whole order. The
     * chosen workType is forwarded to the refund screen along with mOrder.
     */
    private void showOrderServeDialog(String id) {
        String orderItemId = id;
        OrderServeDialog dialog = new OrderServeDialog(this);
        dialog.setListener(new OrderServeDialog.OnChangeListener() {
            @Override
            public void onChange(int workType) {
                OrderRefundActivity.jumToOrderRefundActivity(TheOrderDetailsActivity.this, mOrder, orderItemId, workType);
            }
        });
        dialog.show();
    }

    /**
     * The entered waybill number is sent against serveId; success comes back as what 7.
     */
    private void showReturnSnDialog() {
        ReturnSnDialog dialog = new ReturnSnDialog(this, new ReturnSnDialog.OnControlListener() {
            @Override
            public void onConfirmClick(String sn) {
                mPresenter.addAftersaleExpress(Message.obtain(TheOrderDetailsActivity.this, "msg"), serveId, sn);
            }
        });
        dialog.show();
    }

    private void onRightClick() {
        // In after-sale mode the right button cancels the request for statuses 0, 1, 2 and 6, the
        // ones where handleMessage labels it as cancel; other statuses have the button hidden.
        if (applystatus >= 0) {
            switch (applystatus) {
                case 0://待审核
                case 1://已审核
                case 2:
                case 6://待审核
                    mPresenter.cancelReturn(Message.obtain(this, "msg"), serveId);
                    break;
            }
        } else if (mOrder != null) {
            switch (mOrder.getOrderState()) {
                case 0:
                case 1://待支付
                    if(mOrder.getType() == 4){//预付款订单
                        // For prepaid orders the amount passed on is payAmount minus the parsed
                        // deposit, e.g. 100 minus "30" gives 70, turned into text by
                        // String.valueOf.
                        PayTypeActivity.jumpToPayTypeActivity(this,String.valueOf(mOrder.getId()),String.valueOf(mOrder.getPayAmount()-Float.parseFloat(mOrder.getDeposit())),mOrder.getPayLimitSeconds());
                    }else {
                        PayTypeActivity.jumpToPayTypeActivity(this, String.valueOf(mOrder.getId()), String.valueOf(mOrder.getPayAmount()), mOrder.getPayLimitSeconds());
                    }
                    break;
                case 2:
                case 3://待发货
                    mPresenter.remindDelivery(Message.obtain(this, "msg"), String.valueOf(mOrder.getId()));
                    break;
                case 4: //待收货
                    confirmOrder();
                    break;
                case 7://待确认
                case 5://交易完成
                    showOrderServeDialog(null);
                    break;
            }
        }
    }

    private void onLeftClick() {
        // Status 1 opens the return-waybill entry; every other after-sale status deletes the
        // record. The left button is hidden for 0, 2 and 6, so in use this default is reached for
        // 3, 4, 5 and 7.
        if (applystatus >= 0) {
            switch (applystatus) {
                case 1://已审核
                    showReturnSnDialog();
                    break;
                default:
                    mPresenter.deleteAftersale(Message.obtain(this, "msg"), serveId);
                    break;
            }
        }else if (mOrder != null) {
            switch (mOrder.getOrderState()) {
                case 0:
                case 1://待支付
                    mPresenter.cancelOrder(Message.obtain(this, "msg"), String.valueOf(mOrder.getId()));
                    break;
                // States 2 and 3 have the left button hidden, so taps are ignored.
                case 2:
                case 3:
                    break;
                case 4://待收货
                    LogisticsInformationActivity.jumpToLogisticsInformationActivity(this, String.valueOf(mOrder.getId()));
                    break;
                case 7://待确认
                case 5://交易完成
                    mPresenter.deleteOrder(Message.obtain(this, "msg"), String.valueOf(mOrder.getId()));
                    break;
            }
        }
    }
}
