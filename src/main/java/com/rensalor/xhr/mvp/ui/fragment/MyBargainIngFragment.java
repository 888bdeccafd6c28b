/*
 * Shows a paged list of the user's bargain orders, filtered by the success value the fragment is
 * created with. initData restores that value, builds the adapter and calls loadData. loadData
 * requests page 1 of 20 from the presenter and hooks pull-to-refresh and load-more to the same
 * request. Results come back in handleMessage, which passes them to the shared paging helper. Each
 * row's countdown runs from an end time that getRemainTime fixes the first time it sees a bean;
 * these are kept in endTimes and cleared on refresh, so a row that is rebound or scrolled back
 * into view resumes its count instead of restarting it. Row buttons open payment, reorder,
 * logistics or share actions, depending on success and order status.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.BargainListBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.MyBargainIngPresenter;
import com.rensalor.xhr.mvp.ui.activity.AppointmentDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.BargainActivity;
import com.rensalor.xhr.mvp.ui.activity.LogisticsInformationActivity;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的砍价---砍价中
 */
public class MyBargainIngFragment extends BaseFragment<MyBargainIngPresenter> implements IView {
    /**
     * Assigned in newInstance, kept in the arguments, and passed unchanged as the first argument
     * of every list request.
     */
    private String success;
    /**
     * Holds each loaded bean's end time in elapsedRealtime milliseconds. It is keyed by object
     * identity rather than equals, so two beans with equal fields still get separate entries, and
     * a bean from a new response never picks up an older timer.
     */
    private final Map<BargainListBean, Long> endTimes = new IdentityHashMap<>();
    /**
     * Created in initRecyclerView. handleMessage and the attach and detach hooks all read it, so
     * it must exist before any list result arrives.
     */
    private BaseQuickAdapter<BargainListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Both views are assigned by the view binding class and are null before binding and after
     * unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    Unbinder unbinder;
    /**
     * Holds the link built by the most recent share dialog choice; each choice overwrites it.
     */
    private String shareUrl;
    /**
     * Only errors are acted on, by logging their message. Start, result and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("分享", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Stores the filter both in the field and in the arguments bundle. A fragment the system
     * recreates goes through the no-argument constructor, so only the arguments survive, and
     * initData reads the value back from them.
     */
    public static MyBargainIngFragment newInstance(String success) {
        MyBargainIngFragment fragment = new MyBargainIngFragment();
        fragment.success = success;
        Bundle args = new Bundle();
        args.putString("success", success);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without attaching to viewGroup, because the fragment host adds the returned
        // view itself.
        return layoutInflater.inflate(R.layout.fragment_my_bargain_ing, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // When arguments exist they take priority; otherwise success keeps whatever newInstance
        // set, or stays null.
        if (getArguments() != null) {
            success = getArguments().getString("success");
        }
        // The adapter has to exist before loadData's request can return into handleMessage.
        initRecyclerView();
        loadData();
    }

    /**
     * page is the number sent with the next load-more request. It starts at 1, and the paging
     * callbacks in handleMessage move it forward. isRefresh records whether the latest request was
     * a refresh; handleMessage uses it to clear endTimes and passes it to the paging helper.
     */
    private int page = 1;
    private boolean isRefresh = true;

    private void loadData() {
        page = 1;
        // Arguments are the success filter, the page number and the page size, all as strings. The
        // reply comes back through handleMessage via the Message tied to this fragment.
        mPresenter.myBargainList(Message.obtain(this, "msg"), success, page + "", "20");
        // Registered after the first request, which goes out while isRefresh still has its initial
        // value of true. Load-more reuses page as it stands, because handleMessage has already
        // advanced it; refresh resets page to 1.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                mPresenter.myBargainList(Message.obtain(MyBargainIngFragment.this, "msg"), success, page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.myBargainList(Message.obtain(MyBargainIngFragment.this, "msg"), success, page + "", "20");
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Rows are recycled. For this reason, every success and status branch in convert sets the
        // visibility of both buttons and attaches a listener to each button it shows, so nothing
        // carries over from a previously bound bean.
        baseQuickAdapter = new BaseQuickAdapter<BargainListBean, BaseViewHolder>(R.layout.item_my_bargaining) {

            @Override
            protected void convert(BaseViewHolder holder, final BargainListBean item) {
                // The thumbnail is drawn with a 7dp corner radius, converted to pixels.
                GlideUtils.cornerWith11(MyBargainIngFragment.this, item.getThumbnail(), (ImageView) holder.getView(R.id.iv_image), XhrCommonUtils.dip2px(7f));
                // Rows without an order number hide that line completely instead of showing an
                // empty label.
                if (TextUtils.isEmpty(item.getOrderSn())) {
                    holder.getView(R.id.tv_pin_number).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_pin_number).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_pin_number, "订单编号：" + item.getOrderSn());
                }
                holder.setText(R.id.tv_title, item.getName());
                holder.setText(R.id.tv_specification, "已选：" + item.getSpecLabelValue());
                holder.setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()));
                holder.setText(R.id.tv_original_price, "¥" + XhrCommonUtils.formatDouble(item.getOprice()));
                // The quantity is fixed at one, so the total shown equals the current price.
                holder.setText(R.id.tv_total, "共1件商品，合计¥" +
                        XhrCommonUtils.formatDouble(item.getPrice()));
                final TextView textView = holder.getView(R.id.tv_item_sign);
                final CountdownView countDownView = holder.getView(R.id.countDownView);
                TextView tv_state = holder.getView(R.id.tv_state);
                // success picks the row state. 0 is in progress, with a countdown and an invite
                // button. 1 is succeeded, with buttons chosen by order status. Any other value is
                // failed, with only a reorder button.
                if (item.getSuccess() == 0) {
                    tv_state.setText("进行中");
                    // setGone with true shows the view and with false removes it from layout, so
                    // here only the join button is visible.
                    holder.setGone(R.id.tv_pin_detail, false);
                    holder.setGone(R.id.tv_join, true);
                    holder.setText(R.id.tv_join, "邀请好友");
                    textView.setVisibility(View.VISIBLE);
                    countDownView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            // The dialog reports the chosen platform and a flag. The save-link
                            // flag copies the link instead of sharing it.
                            BargainShareAPPDialog dialog = new BargainShareAPPDialog(getActivity(), new BargainShareAPPDialog.OnCloseListener() {
                                @Override
                                public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String flag) {
                                    // Only the nickname goes through stringToUnicode; the other
                                    // values are appended as they are. Built before the choice,
                                    // so copying and sharing both use this row's link.
                                    shareUrl = "https://shop.example/stage-api/order/page/kanjia?busId=" + item.getPiId() + "&inviteCode=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode()
                                            + "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname())+ "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon());
                                    if (TextUtils.equals("保存链接", flag)) {
                                        copyUrl(shareUrl);
                                    } else {
                                        // Shares the link with the product name as the title, a
                                        // fixed invitation text and the product thumbnail. The
                                        // outcome goes to shareListener.
                                        EasyThirdParty.getInstance().shareUrl(getActivity(), share_media, item.getName(), "来呀，来呀，一起帮我砍价吧。", shareUrl, item.getThumbnail(), shareListener);
                                    }
                                }
                            });
                            dialog.show();
                        }
                    });
                    // Days are folded into hours, so a 30-hour remainder shows as 30 hours rather
                    // than one day and six hours.
                    DynamicConfig.Builder builder = new DynamicConfig.Builder();
                    builder.setConvertDaysToHours(true);
                    countDownView.dynamicShow(builder.build());
                    // Delay is in seconds and start takes milliseconds, so a delay of 3600 gives a
                    // one-hour countdown, counted from when the item was loaded.
                    countDownView.start(getRemainTime(item));
                    // Nothing happens when the count ends; the row keeps its in-progress look
                    // until the list is reloaded.
                    countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                        }
                    });

                } else if (item.getSuccess() == 1) {
                    tv_state.setText("砍价成功");
                    textView.setVisibility(View.GONE);
                    countDownView.setVisibility(View.GONE);
                    // Only order states 0 to 4 are handled. Any other value hides both buttons.
                    switch (item.getOrderStatus()) {
                        // Order status 0 shows a pay button that builds a single-item settlement
                        // list from this bean.
                        case 0:
                            holder.setGone(R.id.tv_pin_detail, false);
                            holder.setGone(R.id.tv_join, true);
                            holder.setText(R.id.tv_join, "立即支付");
                            holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    // One SettleAccountBean with quantity 1 and pageType 3. The
                                    // piId, specId and pId values are turned into strings by
                                    // concatenating them with an empty string.
                                    List<SettleAccountBean> dataBeanList = new ArrayList<>();
                                    SettleAccountBean settleAccountBean = new SettleAccountBean();
                                    settleAccountBean.setSpecStr(item.getSpecLabelValue());
                                    settleAccountBean.setGrouponId("" + item.getPiId());
                                    settleAccountBean.setSkuid("" + item.getSpecId());
                                    settleAccountBean.setPageType(3);
                                    settleAccountBean.setPromotionId("" + item.getPId());
                                    settleAccountBean.setGoodName(item.getName());
                                    settleAccountBean.setGoodIcon(item.getThumbnail());
                                    settleAccountBean.setGoodNum("1");
                                    settleAccountBean.setPrice(XhrCommonUtils.formatDouble(item.getPrice()));
                                    dataBeanList.add(settleAccountBean);
                                    SettlementAmountActivity.jumpToSettlementAmountActivity(getActivity(), 0, dataBeanList);
                                }
                            });
                            break;
                        // Statuses 1 and 2 both show only the reorder button.
                        case 1:
                            holder.setGone(R.id.tv_pin_detail, false);
                            holder.setGone(R.id.tv_join, true);
                            holder.setText(R.id.tv_join, "再来一单");
                            holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    // pinType is a static field on AppointmentDetailActivity, so
                                    // it is set to 0 before the jump, where the opened screen can
                                    // read it.
                                    AppointmentDetailActivity.pinType = 0;
                                    AppointmentDetailActivity.jumpToAppointmentDetailActivity(getActivity(), 2);
                                }
                            });
                            break;
                        case 2:
                            holder.setGone(R.id.tv_pin_detail, false);
                            holder.setGone(R.id.tv_join, true);
                            holder.setText(R.id.tv_join, "再来一单");
                            holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    AppointmentDetailActivity.pinType = 0;
                                    AppointmentDetailActivity.jumpToAppointmentDetailActivity(getActivity(), 2);
                                }
                            });
                            break;
                        case 3:
                            // The failed label set here applies to status 3 only. The status 4
                            // code then runs as well, replacing this join listener and also
                            // showing the logistics button.
                            tv_state.setText("砍价失败");
                            holder.setGone(R.id.tv_pin_detail, false);
                            holder.setGone(R.id.tv_join, true);
                            holder.setText(R.id.tv_join, "再来一单");
                            holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    AppointmentDetailActivity.pinType = 0;
                                    AppointmentDetailActivity.jumpToAppointmentDetailActivity(getActivity(), 2);
                                }
                            });
                            // falls through to the logistics buttons
                        case 4:
                            // Status 4 shows both buttons; the logistics button passes the order
                            // id as a string.
                            holder.setGone(R.id.tv_pin_detail, true);
                            holder.setGone(R.id.tv_join, true);
                            holder.setText(R.id.tv_join, "再来一单");
                            holder.setText(R.id.tv_pin_detail, "查看物流");
                            holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    AppointmentDetailActivity.pinType = 0;
                                    AppointmentDetailActivity.jumpToAppointmentDetailActivity(getActivity(), 2);
                                }
                            });
                            holder.getView(R.id.tv_pin_detail).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    LogisticsInformationActivity.jumpToLogisticsInformationActivity(getActivity(), "" + item.getOrderId());
                                }
                            });
                            break;
                        // Any other status hides both buttons, while the state text keeps the
                        // succeeded label set above.
                        default:
                            holder.setGone(R.id.tv_pin_detail, false);
                            holder.setGone(R.id.tv_join, false);
                            break;
                    }
                } else {
                    countDownView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    tv_state.setText("砍价失败");
                    holder.setGone(R.id.tv_pin_detail, false);
                    holder.setGone(R.id.tv_join, true);
                    holder.setText(R.id.tv_join, "再来一单");
                    holder.getView(R.id.tv_join).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            AppointmentDetailActivity.pinType = 0;
                            AppointmentDetailActivity.jumpToAppointmentDetailActivity(getActivity(), 2);
                        }
                    });
                }
            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Both attach and detach re-sync the timer from the item's remaining time. The null check
                // skips positions getItem does not map to an item.
                if (baseQuickAdapter.getItem(holder.getAdapterPosition()) != null) {
                    refreshTime(holder, baseQuickAdapter.getItem(holder.getAdapterPosition()));
                }
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                if (baseQuickAdapter.getItem(holder.getAdapterPosition()) != null) {
                    refreshTime(holder, baseQuickAdapter.getItem(holder.getAdapterPosition()));
                }
            }

            private void refreshTime(BaseViewHolder holder, BargainListBean item) {
                // Only in-progress rows have a running timer. A remaining time of zero or less stops
                // it and shows zeros instead of starting from a non-positive time.
                if (item.getSuccess() == 0) {
                    // Uses the end time stored when the bean was first seen. For example, a bean
                    // with a 3600-second delay first seen at elapsed time 10,000 ms ends at
                    // 3,610,000 ms; attaching at 70,000 ms restarts the view with 3,540,000 ms,
                    // which is 59 minutes.
                    long remainTime = getRemainTime(item);
                    if (remainTime > 0) {
                        ((CountdownView) holder.getView(R.id.countDownView)).start(remainTime);
                    } else {
                        ((CountdownView) holder.getView(R.id.countDownView)).stop();
                        ((CountdownView) holder.getView(R.id.countDownView)).allShowZero();
                    }
                }
            }
        };
        // A row tap opens the bargain screen when order status is 0, and the appointment detail
        // screen for any other status, whatever the success value.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick(value = 1000)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BargainListBean item = (BargainListBean) adapter.getData().get(position);
                if (item.getOrderStatus() == 0) {
                    // The bargain screen gets the piId as a string plus a fixed 0.
                    BargainActivity.jumpToBargainActivity(getActivity(), item.getPiId() + "", 0);
                } else {
                    AppointmentDetailActivity.pinType = 0;
                    AppointmentDetailActivity.jumpToAppointmentDetailActivity(getActivity(), 2);
                }

            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }


    @Override
    public MyBargainIngPresenter obtainPresenter() {
        // The presenter is built from the app component reached through the activity, so the
        // fragment must already be attached.
        return new MyBargainIngPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animation, whichever was running, and closes any
        // loading dialog. The null check covers calls made before binding or after unbind.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what equal to 0 carries a list; other messages are ignored here.
        if (message.what == 0) {
            // Unchecked cast: obj must hold a List of BargainListBean, or null.
            List<BargainListBean> listBeans = (List<BargainListBean>) message.obj;
            // A refresh drops every stored end time, so reloaded beans start fresh countdowns from
            // their delay. Load-more keeps the entries of rows already shown.
            if (isRefresh) {
                endTimes.clear();
            }
            if (listBeans != null) {
                // Stamping each bean's end time as it arrives makes the countdown run from when
                // the page loaded, not from when a row is first bound, which for rows further down
                // may be much later.
                for (BargainListBean bean : listBeans) {
                    getRemainTime(bean);
                }
            }
            // The 20 here is the same page size sent with every request in loadData.
            BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, listBeans, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                @Override
                public void onLoadMoreEvent() {
                    // After page 1 has loaded, each load-more moves on to pages 2, 3 and so on.
                    page++;
                }

                @Override
                public void onRefreshEvent() {
                    // Once a refresh has loaded page 1, the next load-more must ask for page 2.
                    page = 2;
                }

                @Override
                public void onEmptyEvent() {

                }
            });
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Returns the milliseconds left until this bean's end time, creating that end time from its
     * delay in seconds on the first call. The result becomes zero or negative once the time has
     * passed, and refreshTime checks for that.
     */
    private long getRemainTime(BargainListBean item) {
        Long endTime = endTimes.get(item);
        if (endTime == null) {
            // elapsedRealtime counts from boot, including deep sleep, and is not affected by
            // changes to the wall clock.
            endTime = SystemClock.elapsedRealtime() + item.getDelay() * 1000L;
            endTimes.put(item, endTime);
        }
        return endTime - SystemClock.elapsedRealtime();
    }

    /**
     * Needs the fragment to be attached, because it reaches the clipboard service through
     * getActivity. It confirms the copy with a short toast.
     */
    private void copyUrl(String url) {
        // 将url复制到剪切板
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(url);

        XhrToastUtil.showTextToastShort(getActivity(), "已复制到剪切板");
    }
}
