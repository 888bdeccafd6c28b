/*
 * Shows group-buy orders from the presenter's myGroupBuyList for one status filter as a paged,
 * pull-to-refresh list, with a live countdown on each group still in progress. initData reads the
 * filter back from the arguments, builds the adapter and requests page 1. Replies come back
 * through handleMessage, which fixes end times and hands the page to BaseQuickPageListUtils. End
 * times live in endTimes, so countdowns keep running across rebinds and are reset only on refresh.
 * Row buttons either open a share dialog for the group or open its detail screen.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyGroupBuyListBean;
import com.rensalor.xhr.mvp.presenter.GroupBuyingAllPresenter;
import com.rensalor.xhr.mvp.ui.activity.DetailsOfMyGroupActivity;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GroupBuyingAllFragment extends BaseFragment<GroupBuyingAllPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    private BaseQuickAdapter<MyGroupBuyListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Next page number to request. It starts at 1 and is moved on by the paging callbacks in
     * handleMessage.
     */
    private int page = 1;
    /**
     * Tells handleMessage whether a reply answers a refresh or a load-more. Its initial value of
     * true makes the first load count as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * Status filter sent with every list request. newInstance sets it, and initData reads it again
     * from the arguments.
     */
    private String success;
    /**
     * End time of each row's countdown on the elapsedRealtime clock. IdentityHashMap keys by
     * object identity, so two beans with equal contents still get separate entries, and each bean
     * from a new response gets its own end time.
     */
    private final Map<MyGroupBuyListBean, Long> endTimes = new IdentityHashMap<>();

    public static GroupBuyingAllFragment newInstance(String success) {
        GroupBuyingAllFragment fragment = new GroupBuyingAllFragment();
        // The value goes into both the field and the arguments bundle. Only the bundle survives
        // the system recreating the fragment, which is why initData reads it back.
        fragment.success = success;
        Bundle args = new Bundle();
        args.putString("success", success);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_buying_all, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            success = getArguments().getString("success");
        }
        // The adapter has to exist before loadData, because replies to the first request are
        // applied to it.
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        // The first request always asks for page 1 with a page size of 20, the same size
        // handleMessage passes to BaseQuickPageListUtils.
        page = 1;
        mPresenter.myGroupBuyList(Message.obtain(this, "msg"), success, "20", page + "");
        // Load-more reuses the current page value, while refresh resets it to 1 before requesting.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Setting isRefresh before the request lets handleMessage append this reply
                // instead of replacing the list.
                isRefresh = false;
                mPresenter.myGroupBuyList(Message.obtain(GroupBuyingAllFragment.this, "msg"), success, "20", page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.myGroupBuyList(Message.obtain(GroupBuyingAllFragment.this, "msg"), success, "20", page + "");
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<MyGroupBuyListBean, BaseViewHolder>(R.layout.item_groupbuying) {
            @Override
            protected void convert(BaseViewHolder helper, MyGroupBuyListBean item) {
                GlideUtils.cornerWith11(GroupBuyingAllFragment.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv_image), XhrCommonUtils.dip2px(6));
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_specification, "已选：" + item.getSpecLabelValue());
                helper.setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()));
                helper.setText(R.id.tv_original_price, "¥" + XhrCommonUtils.formatDouble(item.getOprice()));
                helper.setText(R.id.tv_title, item.getName());
                // Both buttons are routed to the item child click listener set further down.
                helper.addOnClickListener(R.id.tv_pin_detail).addOnClickListener(R.id.tv_join);
                helper.setText(R.id.tv_pin_count, item.getGroupBuyNumber() + "人拼");
                // The invite button shows only for groups still in progress (success 0); the
                // detail button is always shown.
                helper.setGone(R.id.tv_join, item.getSuccess() == 0);
                helper.setText(R.id.tv_join, "邀请好友");
                helper.setGone(R.id.tv_pin_detail, true);
                helper.setText(R.id.tv_pin_detail, "拼购详情");
                //0-拼团中 1-拼团成功 2-拼团失败
                //设置时间
                CountdownView mCvTime = helper.getView(R.id.countDownView);
                // The parts used only by in-progress rows are hidden first. Without this, a
                // recycled view that last held an in-progress item would keep its countdown and
                // people count when rebound to a finished one.
                mCvTime.setVisibility(View.GONE);
                helper.getView(R.id.tv_reset_people).setVisibility(View.GONE);
                helper.getView(R.id.tv_sign).setVisibility(View.GONE);
                // Case 0 shows the remaining people and the countdown, case 1 the success time,
                // and case 2 a cancellation note. Any other success value throws
                // IllegalStateException.
                switch (item.getSuccess()) {
                    case 0:
                        helper.setText(R.id.tv_pin_number, "距离结束剩余");
                        helper.getView(R.id.tv_reset_people).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_sign).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_reset_people, item.getNumber() + "人");
                        mCvTime.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_state, "进行中");
                        DynamicConfig.Builder builder = new DynamicConfig.Builder();
                        builder.setConvertDaysToHours(true);
                        mCvTime.dynamicShow(builder.build());
                        // getDelay is in seconds and start takes milliseconds. getRemainTime
                        // uses a long multiply so large delays do not wrap; 90 s becomes 90000 ms.
                        refreshTime(helper, item);
                        mCvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                            }
                        });
                        break;
                    case 1:
                        helper.getView(R.id.tv_sign).setVisibility(View.GONE);
                        helper.getView(R.id.tv_reset_people).setVisibility(View.GONE);
                        helper.setText(R.id.tv_state, "成功");
                        helper.setText(R.id.tv_pin_number, "成团时间：" + item.getSuccessTime());
                        break;
                    case 2:
                        helper.getView(R.id.tv_sign).setVisibility(View.GONE);
                        helper.getView(R.id.tv_reset_people).setVisibility(View.GONE);
                        helper.setText(R.id.tv_state, "失败");
                        helper.setText(R.id.tv_pin_number, "拼团人数不足，自动取消订单");

                        break;
                    default:
                        throw new IllegalStateException("这文档写的那叫一个好");
                }
            }

            // The countdown is restarted from the item's remaining time whenever a row is
            // attached, so a recycled view shows its own item's timer.
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The null check skips rows whose adapter position no longer maps to an item.
                if (null != baseQuickAdapter.getItem(holder.getAdapterPosition())) {
                    refreshTime(holder, baseQuickAdapter.getItem(holder.getAdapterPosition()));
                }
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // Detaching also re-applies the stored end time, so the timer stays in step with
                // getRemainTime instead of starting over.
                if (null != baseQuickAdapter.getItem(holder.getAdapterPosition())) {
                    refreshTime(holder, baseQuickAdapter.getItem(holder.getAdapterPosition()));
                }
            }

            // Acts only on in-progress items. A remaining time of zero or less stops the timer and
            // shows all zeros instead of counting.
            private void refreshTime(BaseViewHolder helper, MyGroupBuyListBean item) {
                if (item.getSuccess() == 0) {
                    long remainTime = getRemainTime(item);
                    if (remainTime > 0) {
                        ((CountdownView) helper.getView(R.id.countDownView)).start(remainTime);
                    } else {
                        ((CountdownView) helper.getView(R.id.countDownView)).stop();
                        ((CountdownView) helper.getView(R.id.countDownView)).allShowZero();
                    }
                }
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick(1000)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The bean is read from the adapter's data at the clicked position, so the button
                // acts on the row's current item.
                MyGroupBuyListBean myGroupBuyListBean = (MyGroupBuyListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_join:
                        // The share link carries the group's piId, the user's invite code and id,
                        // the nickname passed through stringToUnicode, the head icon encoded with
                        // Uri.encode, and productType 1.
                        String shareUrl = "https://xhr.example/stage-api/order/page/tuan?busId=" +
                                myGroupBuyListBean.getPiId() + "&inviteCode=" +
                                XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode()
                                + "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()
                                + "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname())
                                + "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon())
                                + "&productType=1";
                        String shareContent = myGroupBuyListBean.getName();
                        String shareIocn = myGroupBuyListBean.getThumbnail();
                        new BargainShareAPPDialog(getActivity(), new BargainShareAPPDialog.OnCloseListener() {
                            @Override
                            public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String text) {
                                // The dialog reports the label of the chosen option. The save-link
                                // option copies the link; every other option shares it to the
                                // chosen platform, with the item's name as text and its thumbnail
                                // as the icon.
                                if (TextUtils.equals("保存链接", text)) {
                                    copyUrl(shareUrl);
                                } else {
                                    EasyThirdParty.getInstance().shareUrl(getActivity(), share_media, "拼拼，更实惠。", shareContent, shareUrl, shareIocn, new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });
                                }
                                // The dialog closes on either path, before any share result
                                // arrives.
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_pin_detail:
                        // isjin is false only for failed groups (success 2). It goes to the detail
                        // screen together with the piId turned into a string.
                        boolean isjin = myGroupBuyListBean.getSuccess() != 2;
                        DetailsOfMyGroupActivity.jumToDetailsOfMyGroupActivity(getActivity(), myGroupBuyListBean.getPiId() + "", isjin);
                        break;
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Returns the milliseconds left for the item. The first call fixes the end time as now plus
     * getDelay seconds, and later calls measure against that same end, so the value keeps falling.
     * With getDelay 90 at elapsedRealtime 1,000,000 the end is 1,090,000, and a call 30,000 ms
     * later returns 60,000. elapsedRealtime counts from boot, so changes to the wall clock do not
     * move it.
     */
    private long getRemainTime(MyGroupBuyListBean item) {
        Long endTime = endTimes.get(item);
        if (endTime == null) {
            endTime = SystemClock.elapsedRealtime() + item.getDelay() * 1000L;
            endTimes.put(item, endTime);
        }
        return endTime - SystemClock.elapsedRealtime();
    }

    private long getHttpTime(String startTime) {
        return XhrCommonUtils.getHttpTime(startTime);

    }

    /**
     * Copies the share link to the system clipboard and confirms with a short toast. It needs an
     * attached activity, since it goes through getActivity.
     */
    private void copyUrl(String url) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(url);
        XhrToastUtil.showTextToastShort(getActivity(), "已复制到剪切板");
    }


    @Override
    public GroupBuyingAllPresenter obtainPresenter() {
        return new GroupBuyingAllPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animation, whichever was running. The null check
        // covers calls made while the views are unbound. LoadingDialogUtil.cancel then closes any
        // loading dialog.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<MyGroupBuyListBean> myGroupBuyListBeanList = (List<MyGroupBuyListBean>) message.obj;
                if (isRefresh) {
                    // On refresh the old end times are dropped, so reloaded items start their
                    // countdowns from the new delays.
                    endTimes.clear();
                }
                if (myGroupBuyListBeanList != null) {
                    for (MyGroupBuyListBean bean : myGroupBuyListBeanList) {
                        // Calling getRemainTime here fixes each item's end time when the reply
                        // arrives rather than when its row is first shown. Rows scrolled into view
                        // later therefore do not start from their full delay.
                        getRemainTime(bean);
                    }
                }
                // setListData gets isRefresh and the same page size of 20 that the requests use,
                // and decides from these how to apply the page.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, myGroupBuyListBeanList, smallLayout
                        , new BaseQuickPageListUtils.OnNextPageListener() {
                            // page keeps pointing at the next page to fetch. After a refresh of
                            // page 1 it becomes 2, and each loaded page moves it on by one.
                            @Override
                            public void onLoadMoreEvent() {
                                page++;
                            }

                            @Override
                            public void onRefreshEvent() {
                                page = 2;
                            }

                            @Override
                            public void onEmptyEvent() {
                            }
                        });
                break;
        }
    }
}
