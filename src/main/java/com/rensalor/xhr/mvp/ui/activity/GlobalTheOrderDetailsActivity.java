/*
 * Shows one order's details and drives its lifecycle actions. A caller opens the screen through
 * jumToTheOrderDetailsActivity with an orderId extra; every onResume asks the presenter for the
 * detail, and the reply comes back to handleMessage with what=0. That reply fills the address, the
 * item list, the amounts and a header and two buttons that change with the order state, and it
 * starts a pay countdown for unpaid orders. The button handlers branch on the same order state and
 * call presenter actions (cancel, delete, remind, confirm), whose replies return as further what
 * codes. The item binder, click handlers and timer all read the shared mOrder, so they rely on a
 * what=0 reply having arrived first.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.rensalor.xhr.mvp.entity.OrderAddress;
import com.rensalor.xhr.mvp.entity.OrderDetailBean;
import com.rensalor.xhr.mvp.entity.OrderGoods;
import com.rensalor.xhr.mvp.presenter.TheOrderDetailsPresenter;
import com.rensalor.xhr.mvp.ui.dialog.CommonSelectDialog;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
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
 * Implements IView so the presenter can push results through handleMessage and text through
 * showMessage.
 */
public class GlobalTheOrderDetailsActivity extends BaseActivity<TheOrderDetailsPresenter> implements IView {

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.iv_bg)
    AutoScaleWidthImageView ivBg;
    @BindView(R.id.tv_tag_infor)
    TextView tvTagInfor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_to)
    TextView tvAmountTo;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_mode_of_payment)
    TextView tvModeOfPayment;
    @BindView(R.id.tv_time_of_delivery)
    TextView tvTimeOfDelivery;
    @BindView(R.id.tv_submission_time)
    TextView tvSubmissionTime;
    @BindView(R.id.iv_agreement)
    ImageView iv_agreement;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.tv_control_left)
    TextView tvControlLeft;
    @BindView(R.id.tv_control_right)
    TextView tvControlRight;



    private List<String> list = new ArrayList<>();
    /**
     * Binds mOrder.getOrderItems() rows; its convert and child-click code also read mOrder for the
     * order state and id.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Last detail received with what=0, replaced on every refresh; null until the first reply
     * arrives.
     */
    private OrderDetailBean mOrder;
    /**
     * Re-read from the launching Intent on each resume and reused for the refetch after a cancel.
     */
    private String orderId;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the detail whenever the user comes
        // back from the pay, evaluation or logistics screens, so the state-dependent header and
        // buttons are redrawn.
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.globalOrderDetail(Message.obtain(this,"msg"),orderId);
    }

    private CommonSelectDialog mDialog;

    @Override
    public void initData(Bundle savedInstanceState) {


        XhrCommonUtils.setStatusBarMode(this, 1);

        LinkMovementMethodReplacement.assistTextView(tv_agreement);
        // Builds the agreement line from a plain part and a part coloured with global_color;
        // tapping the coloured part opens the service agreement screen.
        tv_agreement.setText(new TextColorBuilder()
                .addTextPart("我已阅读并同意")
                .addTextPart("【用户购买协议】", ContextCompat.getColor(this, R.color.global_color), new TextColorBuilder.OnClickListener() {
                    @Override
                    public void onClick(View view, CharSequence text) {
                        GlobalServiceAgreementActivity.jumpServiceAgreementActivity(GlobalTheOrderDetailsActivity.this);
                    }
                })
                .build());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A one-column grid with 13dp item spacing, used as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        int spacing = XhrCommonUtils.dip2px(13);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacing, true));
        baseQuickAdapter = new BaseQuickAdapter<OrderDetailBean.OrderItemsBean, BaseViewHolder>(R.layout.item_order_to_shopping_goods) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemsBean item) {
                // Each order item stores its goods as a JSON string in goodsDetail, so it is
                // parsed again on every bind.
                OrderGoods goodsBean = new Gson().fromJson(item.getGoodsDetail(), OrderGoods.class);

                ImageView iv_image = helper.getView(R.id.iv_image);

                // Prefers the SKU icon when it is non-null and non-empty, otherwise falls back to
                // the goods thumbnail; both get 5dp rounded corners.
                if (goodsBean.getSku().getIcon()!=null&&!goodsBean.getSku().getIcon().equalsIgnoreCase("")){
                    GlideUtils.cornerWith11(GlobalTheOrderDetailsActivity.this, goodsBean.getSku().getIcon(), iv_image, XhrCommonUtils.dp2px(mContext,5));
                }else {
                    GlideUtils.cornerWith11(GlobalTheOrderDetailsActivity.this, goodsBean.getThumbnail(),iv_image, XhrCommonUtils.dp2px(mContext,5));
                }



                helper.setText(R.id.tv_title, goodsBean.getName());
                helper.setText(R.id.tv_specs, "已选：" + goodsBean.getSku().getSpecLabelValue());
                // The real price wins when it is a non-empty string, otherwise the list price is
                // shown.
                helper.setText(R.id.tv_current_price, item.getProductRealPrice().length()>0?item.getProductRealPrice():item.getProductPrice());
                helper.setText(R.id.tv_sum, "X" + item.getProductQuantity());

                // The comment button appears only for states 5 or 7 on items whose isComment is 0;
                // the else branch hides it again because recycled row views keep their last
                // visibility.
                if ((mOrder.getOrderState()==5||mOrder.getOrderState()==7)&&item.getIsComment()==0){
                    ((TextView)helper.getView(R.id.tv_comment)).setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.tv_comment);
                } else {
                    ((TextView)helper.getView(R.id.tv_comment)).setVisibility(View.GONE);
                }

            }
        };

        // The click position is used directly as an index into mOrder.getOrderItems(), the same
        // list handed to setNewData, so rows and indexes line up.
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_comment){
                    GlobalImmediateEvaluationActivity.jumpToImmediateEvaluationActivity(GlobalTheOrderDetailsActivity.this,
                            String.valueOf(mOrder.getId()),
                            String.valueOf(mOrder.getOrderItems().get(position).getGoodsId()),mOrder.getOrderItems().get(position));
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Static launcher; the orderId extra it sets is what onResume reads.
     */
    public static void jumToTheOrderDetailsActivity(Activity activity,String orderId){
        Intent intent = new Intent(activity,GlobalTheOrderDetailsActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }


    @Override
    public TheOrderDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component taken from this context.
        return new TheOrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_the_order_details_global;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter text and local result messages both end up as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what codes: 0 carries the order detail, 1 means the order was cancelled, 2 deleted, 3 a
        // delivery reminder was sent; other codes are ignored.
        switch (message.what) {
            case 0:
                // Assigned before setNewData because the adapter's convert reads mOrder's state
                // while binding rows.
                mOrder = (OrderDetailBean) message.obj;
                // The address is another JSON string; when it parses to null, the name and address
                // views keep their previous text.
                OrderAddress addrDetail = new Gson().fromJson(mOrder.getAddrDetail(), OrderAddress.class);
                if (addrDetail!=null){
                    tvName.setText(addrDetail.getName() + " " + addrDetail.getPhone());
                    // Province and city are joined unless they are equal, so the same name is not
                    // printed twice. Example: province "A", city "A", district "D", address "S"
                    // gives "ADS"; province "A", city "B" gives "ABDS".
                    tvAddress.setText((addrDetail.getProvince().equals(addrDetail.getCity())?addrDetail.getCity():addrDetail.getProvince()+addrDetail.getCity())+addrDetail.getDistrict()+addrDetail.getAddress());
                }


                baseQuickAdapter.setNewData(mOrder.getOrderItems());

                tvAmountTo.setText("共" + mOrder.getGoodsCount() + "件，合计¥" + mOrder.getTotalAmount());
                tvDiscount.setText("-¥" + mOrder.getDiscountAmount());
                tvTariff.setText("¥" + mOrder.getTaxAmount());
                tvFreight.setText("¥" + mOrder.getFreightAmount());
                tvMoney.setText("¥" + mOrder.getPayAmount());

                tvOrderId.setText("订单编号：" + mOrder.getSn());
                tvOrderTime.setText("下单时间：" + mOrder.getCreateTime());
                String mode = "";
                // Pay type 0, 1 and 2 map to labels; any other value leaves mode empty, so only
                // the prefix is shown.
                switch (mOrder.getPayType()){
                    case 0:
                        mode = ("未支付");
                        break;
                    case 1:
                        mode = ("支付宝");
                        break;
                    case 2:
                        mode = ("微信");
                        break;
                }

                tvModeOfPayment.setText("支付方式：" + mode);
                // The delivery and completion times are written only when present; otherwise the
                // views keep whatever they showed before.
                if (mOrder.getExpressTime() != null)
                    tvTimeOfDelivery.setText("发货时间：" + mOrder.getExpressTime());

                if (mOrder.getConfirmReceiptTime() != null)
                    tvSubmissionTime.setText("成交时间：" + mOrder.getConfirmReceiptTime());

                // Resets the header for a fresh state: stops any running countdown, clears the
                // info line, and makes the three time rows and both buttons visible. Each state
                // branch below then only hides what it doesn't use. Without this, views hidden for
                // a previous state would stay hidden after a refresh.
                stopTimer();
                tvTagInfor.setText("");
                tvModeOfPayment.setVisibility(View.VISIBLE);
                tvTimeOfDelivery.setVisibility(View.VISIBLE);
                tvSubmissionTime.setVisibility(View.VISIBLE);
                tvControlLeft.setVisibility(View.VISIBLE);
                tvControlRight.setVisibility(View.VISIBLE);
                // A state outside 0 to 7 falls through with the reset defaults and leaves the tag
                // and button texts unchanged.
                switch ((mOrder.getOrderState())) {
                    case 0://待支付
                    case 1:
                        tvTag.setText("等待支付");
                        ll_agreement.setVisibility(View.VISIBLE);
                        // Seeds the countdown with the server's remaining pay seconds; the timer
                        // task decrements it once a second.
                        mLimitSeconds = mOrder.getPayLimitSeconds();
                        startTimer();
                        tvControlLeft.setText("取消订单");
                        tvControlRight.setText("立即支付");

                        tvModeOfPayment.setVisibility(View.GONE);
                        tvTimeOfDelivery.setVisibility(View.GONE);
                        tvSubmissionTime.setVisibility(View.GONE);
                        break;
                    case 2://待发货
                    case 3:
                        tvTag.setText("已付款，等待发货...");
                        ll_agreement.setVisibility(View.GONE);
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setText("提醒发货");

                        tvTimeOfDelivery.setVisibility(View.GONE);
                        tvSubmissionTime.setVisibility(View.GONE);
                        break;
                    case 4://已发货
                        tvTag.setText("已发货，物流状态实时更新中...");
                        ll_agreement.setVisibility(View.GONE);
                        tvControlLeft.setText("查看物流");
                        tvControlRight.setText("确认收货");
                        tvSubmissionTime.setVisibility(View.GONE);
                        break;
                    case 5://交易完成
                    case 7:
                        tvTag.setText("交易完成");
                        ll_agreement.setVisibility(View.GONE);
                        tvControlLeft.setText("删除订单");
                        tvControlRight.setText("发起售后");
                        // State 7 shares the completed layout but hides the after-sale button.
                        tvControlRight.setVisibility(mOrder.getOrderState()==7?View.GONE:View.VISIBLE);
                        break;
                    case 6://已取消
                        tvTag.setText("订单已取消");
                        ll_agreement.setVisibility(View.GONE);
                        tvControlLeft.setVisibility(View.GONE);
                        tvControlRight.setVisibility(View.GONE);
                        break;
                }
                break;
            case 1:

                // Refetches after cancelling, so the header, buttons and timer are rebuilt from
                // the order's new state.
                showMessage("取消订单成功");
                mPresenter.globalOrderDetail(Message.obtain(this,"msg"),orderId);
                break;
            case 2:
                // Deleting only shows a message; the screen stays on the current detail.
                showMessage("删除订单成功");
                break;
            case 3:
                showMessage("提醒发货成功");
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

        // Stops the countdown so the timer thread no longer posts updates once the activity is
        // gone.
        stopTimer();
    }

    /**
     * One handler for the agreement check, back, copy and the two state buttons.
     */
    @OnClick({R.id.iv_agreement, R.id.tv_copy, R.id.tv_control_left, R.id.tv_control_right,R.id.ll_left_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agreement:
                // Flips the agreement flag, which starts false, and swaps the check icon;
                // onRightClick checks the flag before allowing payment.
                agreement = !agreement;
                iv_agreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                break;
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the order serial number, the same value shown in tvOrderId, as plain
                // text.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mOrder.getSn()));
                showMessage("订单编号复制成功");

                break;
            case R.id.tv_control_left:
                onLeftClick();
                break;
            case R.id.tv_control_right:
                onRightClick();
                break;
        }
    }

    /**
     * Asks the user to confirm receipt in a dialog; only the confirm button calls
     * globalConfirmOrder, and both buttons dismiss the dialog.
     */
    private void confirmOrder() {


        mDialog = new CommonSelectDialog(this,"确认收货","为了保证您的售后权益，请收到货确认无误后再确认收货哦",
                "取消","确定");
        mDialog.setClickListener(new CommonSelectDialog.OnButtonListener() {
            @Override
            public void onSureClick(CommonSelectDialog dialog) {

                mPresenter.globalConfirmOrder(Message.obtain(GlobalTheOrderDetailsActivity.this,"msg"),String.valueOf(mOrder.getId()));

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
     * Whether the purchase agreement box is ticked; it is held only in memory and is not reset by
     * a refresh.
     */
    private boolean agreement;

    /**
     * Both the Timer and its task are replaced by startTimer and nulled by stopTimer.
     */
    private Timer timer;
    private TimerTask timerTask;

    public void startTimer() {
        // 重新加载详情时先停掉上一次的计时
        stopTimer();
        // Starting a new Timer gives the countdown its own background thread, so views are touched
        // only through runOnUiThread below.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // Runs on the timer thread; the first run fires immediately because the delay is
                // 0, so the first display already shows one second less than the server value.
                mLimitSeconds--;//  1s执行 1000毫秒
                // A non-positive value, including a zero or negative starting value, stops the
                // timer and shows a zero remaining time; cancelling the timer from inside its own
                // task ends further runs.
                if (mLimitSeconds <=0) {
                    //刷新UI 停止计时
                    stopTimer();

                    GlobalTheOrderDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvTagInfor!=null)
                                tvTagInfor.setText("需付金额："+"￥"+mOrder.getPayAmount()+" "+"支付剩余：0分0秒");
                        }
                    });
                } else {
                    //刷新UI
                    GlobalTheOrderDetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // tvTagInfor is checked because this Runnable can run after the view
                            // binding has been released.
                            if (tvTagInfor!=null){
                                // Above an hour only hours and minutes are shown, otherwise
                                // minutes and seconds. Example: 3724 gives hou=1, min=(124)/60=2,
                                // so "1时2分"; 124 gives hou=0, min=2, sec=4, so "2分4秒".
                                long hou = mLimitSeconds/3600;
                                //分钟
                                long min = (mLimitSeconds%3600)/60;
                                //秒
                                long sec = mLimitSeconds%60;
                                tvTagInfor.setText("需付金额："+"￥"+mOrder.getPayAmount()+" "+"支付剩余："+
                                        (hou>0?(hou+"时"+min+"分"):(min+"分"+sec+"秒")));
                            }
                        }
                    });
                }
            }
        };
        // Delay 0, period 1000 ms: one decrement per second.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Written on the UI thread when a detail arrives and decremented on the timer thread.
     */
    private long mLimitSeconds;
    /**
     * Does nothing when no timer or task exists, so it can be called repeatedly; handleMessage,
     * startTimer, the task itself and onDestroy all call it.
     */
    private void stopTimer() {
        //计时结束后 置空timer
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
     * Right button by state: 0 or 1 opens payment with the id, pay amount and limit seconds once
     * the agreement is ticked, otherwise shows a toast and returns; 2 or 3 sends a delivery
     * reminder; 4 asks to confirm receipt; 5 to 7 do nothing.
     */
    private void onRightClick() {


        switch ((mOrder.getOrderState())) {
            case 0: //待支付
            case 1:
                if (!agreement){
                    XhrToastUtil.TextToast("请阅读并同意用户购买协议");
                    return;
                }


                GlobalPayTypeActivity.jumpToPayTypeActivity(this,String.valueOf(mOrder.getId()),String.valueOf(mOrder.getPayAmount()),mOrder.getPayLimitSeconds());
                break;
            case 2: //待发货
            case 3:
                mPresenter.globalRemindDelivery(Message.obtain(GlobalTheOrderDetailsActivity.this, "msg"), String.valueOf(mOrder.getId()));
                break;
            case 4: //已发货
                confirmOrder();
                break;
            case 5: //交易完成
                break;
            case 6: //已取消
                break;
            case 7:
                break;
        }
    }

    /**
     * Left button by state: 0 or 1 cancels, 4 opens logistics, 5 or 7 deletes; states 2, 3 and 6
     * do nothing, and handleMessage hides this button for them.
     */
    private void onLeftClick() {
        switch ((mOrder.getOrderState())) {
            case 0: //待支付
            case 1:

                mPresenter.globalCancelOrder(Message.obtain(GlobalTheOrderDetailsActivity.this, "msg"), String.valueOf(mOrder.getId()));
                break;
            case 2: //待发货
            case 3:
                break;
            case 4: //已发货
                GlobalLogisticsInformationActivity.jumpToLogisticsInformationActivity(this, String.valueOf(mOrder.getId()));
                break;
            case 5: //交易完成
            case 7:
                mPresenter.globalDeleteOrder(Message.obtain(GlobalTheOrderDetailsActivity.this, "msg"), String.valueOf(mOrder.getId()));
                break;
            case 6: //已取消
                break;
        }
    }

}
