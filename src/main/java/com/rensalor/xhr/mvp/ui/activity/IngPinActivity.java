/*
 * Shows the group-buy entries for one promoted item as a vertical list. Each row has an avatar, a
 * name, a count, a link to the group detail screen and a countdown to the entry's end time. The
 * item id arrives as an intent extra, and initData builds the adapter first, then reads the id and
 * asks the presenter for the list. The presenter answers through handleMessage, where what == 1
 * carries the rows. Each row's countdown is the entry's end time minus the device clock; it starts
 * when the row is bound or attached and stops when it is detached.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.IngPInBean;
import com.rensalor.xhr.mvp.presenter.GoodsCommentPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 拼团记录
 */
public class IngPinActivity extends BaseActivity<GoodsCommentPresenter> implements IView {

    private BaseQuickAdapter<IngPInBean, BaseViewHolder> baseQuickAdapter;
    private String promotionGoodsId;

    /**
     * Starts this screen with the id stored under the "promotionGoodsId" extra, which initData
     * reads back.
     */
    public static void jumpToActivity(Activity activity, String promotionGoodsId) {
        Intent intent = new Intent(activity, IngPinActivity.class);
        intent.putExtra("promotionGoodsId", promotionGoodsId);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The adapter must exist before the request goes out, because handleMessage calls
        // setNewData on it.
        initRecyclerView();
        promotionGoodsId = getIntent().getStringExtra("promotionGoodsId");
        requestListData();
    }

    private void requestListData() {
        // The Message built from this view lets the presenter deliver its reply to handleMessage.
        mPresenter.groupBuyByGoodsId(Message.obtain(this, "msg"), promotionGoodsId);
    }

    private void initRecyclerView() {
        rlComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<IngPInBean, BaseViewHolder>(R.layout.item_pin_ing) {

            @Override
            protected void convert(BaseViewHolder helper, IngPInBean item) {
                GlideUtils.headRound(IngPinActivity.this, item.getUserAvatar(), (ImageView) helper.getView(R.id.iv_pin_avator));
                helper.setText(R.id.tv_pin_nick, item.getUserName());
                helper.setText(R.id.tv_pin_count, item.getNumber());
                helper.getView(R.id.tv_go_pin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GroupBookingInforActivity.jumpToGroupBookingInforActivity(IngPinActivity.this, item.getId());
                    }
                });
                // Remaining milliseconds are the parsed end time minus now. For example, an end at
                // 1,000,000 ms with now at 940,000 ms gives 60,000, a one-minute countdown; a
                // negative value shows zero instead.
                long timeDifference = getHttpTime(item.geteTime()) - System.currentTimeMillis();
                CountdownView pinCountDownView = helper.getView(R.id.pinCountDownView);
                if (timeDifference < 0) {
                    //如果拿出来的时间小于零的话说明当前倒计时结束
                    pinCountDownView.updateShow(0);
                } else {
                    //如果倒计时没有结束 按照当前时间继续走
                    pinCountDownView.start(timeDifference);
                }
            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Skips positions for which the adapter returns no item.
                if (baseQuickAdapter.getItem(holder.getAdapterPosition()) != null) {
                    // The value is recomputed on attach rather than reused from convert, because
                    // time has passed since the row was bound.
                    long hearTime = getHttpTime(baseQuickAdapter.getItem(holder.getAdapterPosition()).geteTime());
                    long clientSystemTime = System.currentTimeMillis();
                    long timeDifference = hearTime - clientSystemTime;
                    //传递剩余时间并更新倒计时
                    refreshTime(holder, timeDifference);
                }
            }


            // The countdown is stopped on detach, so an off-screen or recycled row does not keep
            // a running timer; attach restarts it.
            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                //关闭定时器
                ((CountdownView) holder.getView(R.id.pinCountDownView)).stop();
            }

            // Zero or negative remaining time stops any running timer and shows all zeros, so an
            // expired group shows no stale value.
            private void refreshTime(BaseViewHolder holder, long timeDifference) {
                if (timeDifference > 0) {
                    CountdownView pinCountDownView = holder.getView(R.id.pinCountDownView);
                    pinCountDownView.start(timeDifference);
                } else {
                    //关闭定时器
                    ((CountdownView) holder.getView(R.id.pinCountDownView)).stop();
                    //全部为0
                    ((CountdownView) holder.getView(R.id.pinCountDownView)).allShowZero();
                }
            }

        };
        rlComment.setAdapter(baseQuickAdapter);

    }

    private long getHttpTime(String eTime) {
        return XhrCommonUtils.getHttpTime(eTime);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pin_ing;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public GoodsCommentPresenter obtainPresenter() {
        return new GoodsCommentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 1) {
            List<IngPInBean> records = (List<IngPInBean>) message.obj;
            // setNewData replaces the whole list; every other message code is ignored.
            baseQuickAdapter.setNewData(records);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rlComment and wires the back row through IngPinActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binding when the back row is tapped.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Set by the view binding from R.id.rl_comment and set back to null on unbind.
     */
    RecyclerView rlComment;
}
