/*
 * Shows the signed-in user's shop: a header with one month's earnings summary and a 7- or 30-day
 * chart page in a WebView, above a two-column staggered grid of the shop's goods loaded 20 at a
 * time. Requests go through MyShopPresenter, and replies come back to handleMessage keyed by what:
 * 0 fills the header from a ShopEarningsMonBean, 1 passes a page of MyShopGoodsBean to the paging
 * helper, and 2 removes a deleted item at the data index carried in arg1. initData builds the
 * adapter, header view, pickers and WebView, and onResume uses header views created there, so
 * initData must have run first. The page, isRefresh and day fields are the state shared by the
 * load-more listener, the pickers and the message handler.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.spanutils.SpanBuild;
import com.lk.playvideolibrary2.NiceUtil;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.HttpConstant;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.entity.ShopEarningsMonBean;
import com.rensalor.xhr.mvp.presenter.MyShopPresenter;
import com.rensalor.xhr.mvp.ui.dialog.MyLittleShopEditorDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.DateTimeHelper;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Acts as the IView for MyShopPresenter, so every result from the presenter arrives through
 * handleMessage on the Message obtained with this activity as target.
 */
public class MyShopActivity extends BaseActivity<MyShopPresenter> implements IView {

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.up_view)
    FrameLayout llUpView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smallLayout)
    SmartRefreshLayout smallLayout;

    /**
     * Next page number to request. Starts at 1, and the paging callbacks in handleMessage move it
     * on, so a load-more always asks for the page after the last one received.
     */
    private int page = 1;
    /**
     * Tells the paging helper whether the next list reply replaces the data (true) or is appended
     * (false). It is set just before each goods request.
     */
    private boolean isRefresh = true;

    private View topView;
    private ImageView ivShopHeadClick;
    private TextView tvShopName;
    private TextView tvShopId;
    private TextView tvDay;
    private TextView tvShouYi;
    private TextView tvBuy;
    private TextView tvShare;
    private TextView tvFans;
    private TextView tvData;
    private WebView webLine;
    private LinearLayout ll_sy;
    private LinearLayout ll_buy;
    private LinearLayout ll_share;
    private LinearLayout ll_fans;
    private LinearLayout ll_share_material_click;
    private AutoScaleWidthImageView ivLiveIntroduce;
    private TextView tv_mingxi;
    View viewTag;
    private RecyclerView rlShoppingJuan;
    private TextView tvMoreRecommend;
    private RecyclerView rlBigLogo;
    private RecyclerView rlHotPay;
    private AutoScaleWidthImageView ivAdvertisement;
    private TextView tv_big_logo;
    private TextView tv_boutique;
    /**
     * Holds the goods list, and the header inflated in initRecyclerView sits at adapter position
     * 0, so data indexes and adapter positions differ by getHeaderLayoutCount().
     */
    private BaseQuickAdapter<MyShopGoodsBean, BaseViewHolder> baseQuickAdapter;
    public static void jumToMyShopActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyShopActivity.class));
    }

    /**
     * Pixel width of one grid column image. It is computed once in initRecyclerView and used by
     * every convert call to size the waterfall image.
     */
    private int imageViewWidht = 0;
    private TimePickerView timePickerView;
    /**
     * Last month picked in the time picker, as yyyy-MM. It is only sent with the earnings request
     * and is not restored on resume.
     */
    private String time_str;
    private OptionsPickerView yearPickerView;

    private List<String> yearList = new ArrayList<>();
    /**
     * Day span for the WebView chart, "7" or "30". The year picker rewrites it and initWeb appends
     * it as the days query parameter.
     */
    private String day = "7";
    /**
     * Reused buffer of goods ids for a delete request. It is cleared before each use so only the
     * tapped item's id is sent.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Shop name from the latest earnings reply. It stays null until the first case 0 message and
     * is passed to the edit screen from the right-hand button.
     */
    private String shopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts paging from page 1 as a refresh, so returning from another screen
        // (for example after a delete or an edit) replaces the list instead of appending to it.
        page = 1;
        isRefresh = true;
        // This also overwrites any month picked earlier with the current one, keeping the label in
        // step with the request sent on the next line.
        tvDay.setText(getNowDate());
        mPresenter.shopEarningsMon(Message.obtain(this, "msg"), "" + getNowDate());
        // Asks for the first 20 goods of the signed-in user's shop. The reply arrives as what 1,
        // and because isRefresh is true it replaces the adapter data.
        mPresenter.myShopGoods(Message.obtain(this, "msg"), page + "", "20", "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        initRecyclerView();
        initTimePicker();
        initYearPicker();
        // Loads the chart with the default 7-day span. The year picker later reloads it with 7 or
        // 30.
        initWeb("" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId(), day);
        loadData();
    }

    private void loadData() {
        // Pull-to-refresh is off, so onRefresh below only runs if refresh is enabled elsewhere.
        // Reloading from page 1 otherwise happens only in onResume.
        smallLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smallLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page without changing it. The page number is advanced only
                // after the reply is handled, through onLoadMoreEvent.
                isRefresh = false;
                mPresenter.myShopGoods(Message.obtain(MyShopActivity.this, "msg"), page + "", "20", "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as onResume: page 1 as a replacing refresh. The paging callback then
                // sets page to 2 for the next load-more.
                page = 1;
                isRefresh = true;
                mPresenter.myShopGoods(Message.obtain(MyShopActivity.this, "msg"), page + "", "20", "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
            }
        });
    }

    private void initRecyclerView() {
        // Two vertical columns of different height. GAP_HANDLING_NONE, together with
        // invalidateSpanAssignments on each scroll state change, re-lays items so items are
        // re-laid across both columns instead of the layout manager's own gap handling.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // No item animator, so removals and rebinds (such as the delete in handleMessage case 2)
        // don't animate while the staggered spans are reassigned.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        // Each column is half the screen after 24dp of total margin. On a 1080px screen at density
        // 3, 24dp is 72px, so (1080 - 72) / 2 = 504px.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dp2px(this, 24)) / 2;
        baseQuickAdapter = new BaseQuickAdapter<MyShopGoodsBean, BaseViewHolder>(R.layout.item_my_shopy) {
            @Override
            protected void convert(BaseViewHolder helper, final MyShopGoodsBean item) {
                // Loads the thumbnail at the column width with only the top corners rounded by
                // 9dp, so images of any aspect ratio fill the column.
                GlideUtils.LoadWaterFallsImage(MyShopActivity.this, item.getThumbnail(), (ImageView) helper.getView(R.id.iv),
                        imageViewWidht, NiceUtil.dp2px(this.mContext, 9), RoundedCornersTransformation.CornerType.TOP);
                helper.addOnClickListener(R.id.tv_share);
                helper.addOnClickListener(R.id.rl_more);
                helper.setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_number, VideoUtil.toWatchCount(item.getShareCount() + "") + "人已分享")
                        .setText(R.id.tv_share, "分享赚 ¥" + XhrCommonUtils.formatDouble(item.getShareMoney()));

                helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The dialog reports a choice code: 0 opens the tag screen, and any other
                        // value deletes this item from the shop.
                        new MyLittleShopEditorDialog(MyShopActivity.this, new MyLittleShopEditorDialog.OnCloseListener() {
                            @Override
                            public void onClick(int msg, String content) {
                                if (msg == 0) {
                                    AddTagsActivity.jumpToAddTagsActivity(MyShopActivity.this);
                                } else {
                                    // adapter position includes the header view; data index does not
                                    int dataPosition = helper.getAdapterPosition() - baseQuickAdapter.getHeaderLayoutCount();
                                    // Only the tapped item is sent, joined by toUrlStr.
                                    // dataPosition is passed along and comes back as arg1 in the
                                    // what 2 reply, so the same row is removed.
                                    ids.clear();
                                    ids.add("" + baseQuickAdapter.getData().get(dataPosition).getId());
                                    mPresenter.deleteMyShopGoods(Message.obtain(MyShopActivity.this, "msg"), XhrCommonUtils.toUrlStr(ids), dataPosition);
                                }
                            }
                        }).show();
                    }
                });

                helper.getView(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Sharing needs a login token. With an empty or missing token the user is
                        // sent to login instead of the share page.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(MyShopActivity.this);
                        } else {
                            GoodShareActivity.jumpToRecommendActivity(MyShopActivity.this, item.getId() + "");
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail for the tapped item by its id. The -1 is passed through
                // unchanged.
                GoodsDetailActivity.jumpToGoodsDetailActivity(MyShopActivity.this, "" + baseQuickAdapter.getData().get(position).getId(), -1);
            }
        });

        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there. addHeaderView below then places
        // it in the adapter.
        topView = getLayoutInflater().inflate(R.layout.add_myshop_top, (ViewGroup) recyclerView.getParent(), false);
        ivShopHeadClick = (ImageView) topView.findViewById(R.id.iv_shop_head_click);
        tvShopName = (TextView) topView.findViewById(R.id.tv_shop_name);
        tvShopId = (TextView) topView.findViewById(R.id.tv_shop_id);
        tvDay = (TextView) topView.findViewById(R.id.tv_day);
        tvShouYi = (TextView) topView.findViewById(R.id.tv_shou_yi);
        tvBuy = (TextView) topView.findViewById(R.id.tv_buy);
        tvShare = (TextView) topView.findViewById(R.id.tv_share);
        tvFans = (TextView) topView.findViewById(R.id.tv_fans);
        tvData = (TextView) topView.findViewById(R.id.tv_data);
        webLine = (WebView) topView.findViewById(R.id.web_line);
        ll_share_material_click = (LinearLayout) topView.findViewById(R.id.ll_share_material_click);
        ivLiveIntroduce = (AutoScaleWidthImageView) topView.findViewById(R.id.iv_live_introduce);
        tv_mingxi = (TextView) topView.findViewById(R.id.tv_mingxi);
        ll_sy = (LinearLayout) topView.findViewById(R.id.ll_sy);
        ll_buy = (LinearLayout) topView.findViewById(R.id.ll_buy);
        ll_share = (LinearLayout) topView.findViewById(R.id.ll_share);
        ll_fans = (LinearLayout) topView.findViewById(R.id.ll_fans);
        // From here on getHeaderLayoutCount() is 1, which the delete path and the what 2 handler
        // subtract or add to convert between adapter positions and data indexes.
        baseQuickAdapter.addHeaderView(topView);

        ll_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyEarningsActivity.jumpToMyEarningsActivity(MyShopActivity.this);
            }
        });

        ll_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users with type below 1 get the introduction page. Others see promoted orders,
                // and both ll_buy and ll_share lead to the same two screens.
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(MyShopActivity.this);
                } else {
                    PromoteTheOrderActivity.jumpPromoteTheOrderActivity(MyShopActivity.this);
                }
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(MyShopActivity.this);
                } else {
                    PromoteTheOrderActivity.jumpPromoteTheOrderActivity(MyShopActivity.this);
                }
            }
        });

        ll_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same type check as the order tiles, but qualifying users go to the promoter
                // (fans) list.
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(MyShopActivity.this);
                } else {
                    PromoterActivity.jumpPromoterActivity(MyShopActivity.this);
                }
            }
        });

        ll_share_material_click.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MaterialLibraryActivity.jumpToMaterialLibraryActivity(MyShopActivity.this);
            }
        });

        tv_mingxi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MyEarningsActivity.jumpToMyEarningsActivity(MyShopActivity.this);
            }
        });

        // The month label opens the year-month picker. The null check covers a tap before
        // initTimePicker has run.
        tvDay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (timePickerView != null) {
                    timePickerView.show();
                }
            }
        });

        // The report label opens the 7/30-day picker, which reloads the chart WebView.
        tvData.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (yearPickerView != null) {
                    yearPickerView.show();
                }
            }
        });
    }

    private void initWeb(String id, String days) {
        // A plain WebViewClient keeps link navigation inside this WebView, and JavaScript is
        // enabled because the chart page relies on it.
        webLine.setWebViewClient(new WebViewClient());
        webLine.getSettings().setJavaScriptEnabled(true);
        // The user id is appended straight after WEB_LINE, then days as a second query parameter,
        // e.g. id 42 and days 7 give WEB_LINE + "42&days=7".
        webLine.loadUrl(HttpConstant.WEB_LINE + id + "&days=" + days);
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and the Calendar keeps the current
            // time, which narrows the selectable range to start today.
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();
        try {
            endDate.setTime(DateTimeHelper.parseStringToDate("2040-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //时间选择器
        timePickerView = new TimePickerBuilder(MyShopActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Locale.US keeps the request value in Latin digits, e.g. 2021-03, while the label
                // below uses the localized yyyy年MM月 form.
                time_str = new SimpleDateFormat("yyyy-MM", Locale.US).format(date);
                tvDay.setText(DateTimeHelper.formatToString(date, "yyyy年MM月"));
                // Re-queries the earnings for the picked month. The reply arrives as what 0 and
                // refreshes the header figures.
                mPresenter.shopEarningsMon(Message.obtain(MyShopActivity.this, "msg"), time_str);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabel("", "", "", "", "", "")
                .isCenterLabel(false).setTitleText("").setTitleSize(14).setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.blue))
                .setContentTextSize(14).setTextColorCenter(getResources().getColor(R.color.black)).setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.bg_line)).setRangDate(startDate, endDate).setDate(selectedDate).build();

    }

    private void initYearPicker() {
        // The option text itself decides the span, so the label compared in onOptionsSelect must
        // match these strings exactly. Any other selection falls back to 30 days.
        yearList.add("近7日数据报表");
        yearList.add("近30日数据报表");

        yearPickerView = new OptionsPickerBuilder(MyShopActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvData.setText(yearList.get(options1));

                if (TextUtils.equals(yearList.get(options1), "近7日数据报表")) {
                    day = "7";
                } else {
                    day = "30";
                }

                // Reloads the whole chart page with the new span instead of updating it in place.
                initWeb("" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId(), day);
            }
        }).setTitleText("").setTitleSize(14).setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.black))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.blue))
                .setContentTextSize(14).setTextColorCenter(getResources().getColor(R.color.black)).setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.bg_line)).setSelectOptions(0).build();
        yearPickerView.setPicker(yearList);
    }

    private String getNowDate() {
        // Only the year and month are kept, always with Latin digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        return sdf.format(curDate);
    }

    @Override
    public MyShopPresenter obtainPresenter() {
        // The presenter gets the app component from this context, so it can reach the shared
        // repositories and the network layer.
        return new MyShopPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // One hide call ends both pull and load-more states, because it can't tell which one
        // started the request. The null check covers a call before the views are bound.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The what codes come from MyShopPresenter: 0 is the earnings summary, 1 is a goods page,
        // 2 is a confirmed delete.
        switch (message.what) {
            case 0:
                final ShopEarningsMonBean shopEarningsMonBean = (ShopEarningsMonBean) message.obj;
                // A null earnings reply leaves the header and shopTitle unchanged.
                if (shopEarningsMonBean == null) return;
                shopTitle = shopEarningsMonBean.getShopName();
                GlideUtils.headRound(this, shopEarningsMonBean.getHeadicon(), ivShopHeadClick);
                tvShopName.setText(shopEarningsMonBean.getShopName());
                // The tvShopId view shows the all-time sales total here, not an id, formatted by
                // formatDouble.
                tvShopId.setText("总销售额：" + XhrCommonUtils.formatDouble(shopEarningsMonBean.getAllMoney()));
                if (!TextUtils.isEmpty(shopEarningsMonBean.getMoney() + "")) {
                    // Builds "¥:" at 12 and the amount at 18, both bold, in one span so the
                    // currency sign stays smaller than the figure.
                    SpanBuild build = SpanBuild.get("¥:").setTextIsBold().setTextSize(12, true)
                            .append(XhrCommonUtils.formatDouble(shopEarningsMonBean.getMoney()))
                            .setTextIsBold()
                            .setTextSize(18, true);
                    tvShouYi.setText(build.build(tvShouYi));
                } else {
                    SpanBuild build = SpanBuild.get("¥:").setTextIsBold().setTextSize(12, true)
                            .append("0")
                            .setTextIsBold()
                            .setTextSize(18, true);
                    tvShouYi.setText(build.build(tvShouYi));
                }

                if (!TextUtils.isEmpty(shopEarningsMonBean.getOrderNum() + "")) {
                    tvBuy.setText(shopEarningsMonBean.getOrderNum() + "");
                } else {
                    tvBuy.setText("0");
                }

                if (!TextUtils.isEmpty(shopEarningsMonBean.getShareNum() + "")) {
                    tvShare.setText(shopEarningsMonBean.getShareNum() + "");
                } else {
                    tvShare.setText("0");
                }

                if (!TextUtils.isEmpty(shopEarningsMonBean.getFansNum() + "")) {
                    tvFans.setText(shopEarningsMonBean.getFansNum() + "");
                } else {
                    tvFans.setText("0");
                }
                break;
            case 1:
                List<MyShopGoodsBean> list = (List<MyShopGoodsBean>) message.obj;
                // Page size 20 must match the size sent in every myShopGoods call, because the
                // helper compares the list size with it to decide whether more pages exist.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        // After an appended page the next load-more asks for the following one,
                        // e.g. 2 becomes 3.
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        // After a replacing load of page 1 the next load-more must ask for page 2.
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {
                    }
                });
                break;
            case 2:
                // arg1 holds the data index that was sent with deleteMyShopGoods, not an adapter
                // position.
                int position = (int) message.arg1;
                baseQuickAdapter.remove(position);
                // The header offset converts the data index back to an adapter position, e.g. data
                // index 2 with one header becomes position 3.
                baseQuickAdapter.notifyItemChanged(position + baseQuickAdapter.getHeaderLayoutCount());
                break;
        }
    }

    @OnClick({R.id.ll_back_click, R.id.ll_right_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.ll_right_click:
                // Passes the shop name from the last earnings reply, which is null if none has
                // arrived yet.
                EditCommodityActivity.jumToEditCommodityActivity(MyShopActivity.this, shopTitle);
                break;
        }
    }
}
