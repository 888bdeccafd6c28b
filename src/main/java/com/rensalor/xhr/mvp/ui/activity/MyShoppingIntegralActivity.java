/*
 * Shows a product paid in points or in 汤圆. It reads type and goodId from the launching intent and
 * asks the presenter for the matching details. The presenter answers through handleMessage: what 0
 * renders points and 1 renders 汤圆 (both from the same GoodDetailBean), 2 shows a dialog and 3
 * shows a toast. A reply fills a looping banner advanced by a timer, the text fields, and two
 * WebViews loaded with Base64-decoded HTML. goodDetailBean, specId and realgoodId are set by that
 * reply and read by the click handlers, so checkout, cart and share only act on real data once a
 * reply has arrived.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.presenter.MyShoppingIntegralPresenter;
import com.rensalor.xhr.mvp.ui.adapter.MyShoppingIntegralBannerAdapter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.mvp.ui.dialog.ToastRoundDialog;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.ImageCountView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的购物 积分/汤圆商品详情
 */
public class MyShoppingIntegralActivity extends BaseActivity<MyShoppingIntegralPresenter> implements IView {

    @BindView(R.id.web_point_detail_good)
    WebView web_point_detail_good;
    @BindView(R.id.tv_point_detail_ex_num)
    TextView tv_point_detail_ex_num;
    @BindView(R.id.tv_point_detail_title)
    TextView tv_point_detail_title;
    @BindView(R.id.tv_danwei1)
    TextView tvDanwei1;
    @BindView(R.id.tv_danwei2)
    TextView tvDanwei2;
    @BindView(R.id.tv_point_detail_des)
    TextView tv_point_detail_des;
    @BindView(R.id.splash_indicator)
    ImageCountView splashIndicator;
    @BindView(R.id.vp_ad)
    ViewPager vpAd;
    @BindView(R.id.tl_title_view)
    RelativeLayout tlTitleView;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.web_point_detail_iamge)
    WebView web_point_detail_iamge;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_ty_count)
    TextView tv_ty_count;
    @BindView(R.id.tv_add_shoppingcar)
    TextView tvAddShoppingcar;

    private MyShoppingIntegralBannerAdapter bannerApt;
    /**
     * ViewPager position, not a banner index; it starts at banner count times 100, grows with each
     * timer tick, and gives the indicator dot when taken modulo the banner count.
     */
    private int currentIndex;//当前位置
    private List<String> bannerList;
    /**
     * Created at most once, so later banner replies reuse the task already on the timer.
     */
    private TimerTask task;
    private View view;
    private PopupWindow myPop;
    /**
     * Only 5 or 6 trigger a detail request in initData; the default 0 loads nothing.
     */
    private int type;//0代表商品 5代表积分商品 6代表汤圆商品
    private String goodId = "";
    private String specId = "";
    /**
     * Filled only when the exchange button is pressed, from the first spec entry.
     */
    private String skuId = "";
    /**
     * Good id of the first spec entry, which the cart request sends in place of goodId.
     */
    private String realgoodId = "";
    /**
     * Stays 0 unless type is 5 or 6; any value other than 5 selects the 汤圆 share URL.
     */
    private int productType;    //5积分商品 6 汤圆商品
    private GoodDetailBean goodDetailBean;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_up_date_click)
    LinearLayout llUpDateClick;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    @BindView(R.id.celebrity_binding)
    TextView celebrityBinding;
    @BindView(R.id.tv_last_danwei)
    TextView tvLastDanwei;

    /**
     * One timer for the activity's lifetime; it is cancelled in onDestroy and cannot schedule
     * again after that.
     */
    private Timer timer = new Timer();

    /**
     * Pass 5 or 6 as type, since those are the only values initData requests details for.
     */
    public static void jumpToMyShoppingIntegralActivity( Activity activity,int type,String goodId) {
        Intent intent = new Intent(activity, MyShoppingIntegralActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("goodId",goodId);
        activity.startActivity(intent);
    }


    @Override
    public int initView( Bundle savedInstanceState) {
        // Returns the layout resource id instead of inflating the layout here.
        return R.layout.activity_my_shopping_integral;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,5);
        type=getIntent().getIntExtra("type",0);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        goodId=getIntent().getStringExtra("goodId");
        if (type==5){
            productType=5;
            // The result arrives later in handleMessage with what 0; the 汤圆 request below answers
            // with what 1.
            mPresenter.pointGoodsDetails(Message.obtain( this, "msg"),goodId);
        }else if (type==6){
            productType=6;
            mPresenter.goodsDumplings(Message.obtain( this, "msg"),goodId);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage( String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage( Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:
                // Points reply: the first spec entry supplies specId before rendering and
                // realgoodId after it; the add-to-cart button needs both.
                goodDetailBean= (GoodDetailBean) message.obj;
                if (goodDetailBean!=null&&goodDetailBean.getSpecSetting()!=null&&goodDetailBean.getSpecSetting().size()>0){
                    specId=goodDetailBean.getSpecSetting().get(0).getId();
                }
                initBanner(goodDetailBean.getGoods().getBanners());
                showJifen();
                if (goodDetailBean.getSpecSetting()!=null&&goodDetailBean.getSpecSetting().size()>0){
                    realgoodId=goodDetailBean.getSpecSetting().get(0).getGoodId();
                }
                break;
            case 1:
                // 汤圆 reply; same steps as case 0, but the units are labelled 汤圆.
                goodDetailBean= (GoodDetailBean) message.obj;
                if (goodDetailBean!=null&&goodDetailBean.getSpecSetting()!=null&&goodDetailBean.getSpecSetting().size()>0){
                    specId=goodDetailBean.getSpecSetting().get(0).getId();
                }
                initBanner(goodDetailBean.getGoods().getBanners());
                showTangYuan();
                if (goodDetailBean.getSpecSetting()!=null&&goodDetailBean.getSpecSetting().size()>0){
                    realgoodId=goodDetailBean.getSpecSetting().get(0).getGoodId();
                }
                break;
            case 2:
                // The presenter picks the presentation: 2 shows its text in a rounded dialog, 3
                // shows it as a short toast.
                new ToastRoundDialog(this,(String) message.obj).show();
                break;
            case 3:
                ToastUtils.showShortToast(this,(String) message.obj);
                break;
        }
    }



    private void initBanner(String string) {
        bannerList = new ArrayList<>();
        // Parses a JSON-like array by removing quotes and brackets and splitting on commas; for
        // example ["a.jpg","b.jpg"] becomes a.jpg and b.jpg, a size of 2.
        bannerList = Arrays.asList(string.replace("\"", "").replace("[", "").replace("]", "").split(","));
        splashIndicator.setCountNum(bannerList.size());
        bannerApt = new MyShoppingIntegralBannerAdapter(MyShoppingIntegralActivity.this, bannerList);
        vpAd.setAdapter(bannerApt);
        // With 3 banners the pager starts at 300, and 300 % 3 = 0 matches setSelectOrder(0) below.
        currentIndex = bannerList.size() * 100;
        vpAd.setCurrentItem(currentIndex);
        splashIndicator.setSelectOrder(0);
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int i, float v, int i1) {
            }

            @Override
            public void onPageSelected( int i) {
                currentIndex = i;
                // Maps the page back to a dot; with 3 banners, page 304 selects dot 1.
                splashIndicator.setSelectOrder(currentIndex % bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged( int i) {

            }
        });

        // Scheduling the same TimerTask a second time would throw, so a repeated reply keeps the
        // existing task.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the timer's background thread, but the ViewPager may only
                    // be changed on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex++;
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // First advance after 5 seconds, then one every 5 seconds until onDestroy cancels the
            // timer.
            timer.schedule(task, 5000, 5000);
        }
    }

    private void showJifen() {
        if (goodDetailBean==null) {
            return;
        }
        // The price fills both tv_jifen and tv_ty_count; only the unit labels differ between
        // showJifen and showTangYuan.
        tv_jifen.setText(goodDetailBean.getGoods().getPrice());
        tv_point_detail_title.setText(goodDetailBean.getGoods().getName());
        tv_point_detail_des.setText(goodDetailBean.getGoods().getDescription());
        tv_point_detail_ex_num.setText("已兑换"+goodDetailBean.getGoods().getSales()+"件");
        // The details are Base64 HTML, loaded with a null base URL, so relative links in it have
        // nothing to resolve against.
        web_point_detail_good.loadDataWithBaseURL(null, Base64Util.decode(goodDetailBean.getGoods().getDetails()), "text/html", "UTF-8", null);
        tv_ty_count.setText(goodDetailBean.getGoods().getPrice());
        tvDanwei1.setText("积分");
        tvJine.setText("支付积分:");
        tvDanwei2.setText("积分");
        if (!TextUtils.isEmpty(goodDetailBean.getGoods().getDetails())){
            web_point_detail_good.loadDataWithBaseURL(null, Base64Util.decode(goodDetailBean.getGoods().getDetails()), "text/html", "UTF-8", null);
        }
        // The exchange rules go to the second WebView only when present; otherwise that view is
        // left unchanged.
        if (!TextUtils.isEmpty(goodDetailBean.getExchangeRules())){
            web_point_detail_iamge.loadDataWithBaseURL(null, Base64Util.decode(goodDetailBean.getExchangeRules()), "text/html", "UTF-8", null);
        }
    }

    /**
     * Mirrors showJifen but labels every unit as 汤圆.
     */
    private void showTangYuan() {
        if (goodDetailBean==null) {
            return;
        }
        tv_jifen.setText(goodDetailBean.getGoods().getPrice());
        tv_point_detail_title.setText(goodDetailBean.getGoods().getName());
        tv_point_detail_des.setText(goodDetailBean.getGoods().getDescription());
        tv_point_detail_ex_num.setText("已兑换"+goodDetailBean.getGoods().getSales()+"件");
        web_point_detail_good.loadDataWithBaseURL(null, Base64Util.decode(goodDetailBean.getGoods().getDetails()), "text/html", "UTF-8", null);
        tv_ty_count.setText(goodDetailBean.getGoods().getPrice());
        tvDanwei1.setText("汤圆");
        tvJine.setText("支付汤圆:");
        tvDanwei2.setText("汤圆");
        if (!TextUtils.isEmpty(goodDetailBean.getGoods().getDetails())){
            web_point_detail_good.loadDataWithBaseURL(null, Base64Util.decode(goodDetailBean.getGoods().getDetails()), "text/html", "UTF-8", null);
        }
        if (!TextUtils.isEmpty(goodDetailBean.getExchangeRules())){
            web_point_detail_iamge.loadDataWithBaseURL(null, Base64Util.decode(goodDetailBean.getExchangeRules()), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // Binding needs super.onCreate to have set the content view already, or the required
        // lookups fail.
        super.onCreate(savedInstanceState);
        //绑定控件
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the banner task before teardown so it no longer posts page changes to this
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * SingleClick throttles repeated clicks to one per 1000 ms on top of the ButterKnife click
     * binding.
     */
    @SingleClick(1000)
    @OnClick({R.id.ll_back, R.id.iv_share, R.id.tv_change, R.id.iv_pop, R.id.tv_add_shoppingcar})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_change:
                // Checkout uses the first spec id as the sku. It sends a single item with quantity
                // "1", spec "默认", and empty price, promotion and groupon ids, and does nothing
                // until details have loaded.
                if (goodDetailBean!=null&&goodDetailBean.getSpecSetting()!=null&&goodDetailBean.getSpecSetting().size()>0){
                    skuId=goodDetailBean.getSpecSetting().get(0).getId();
                }
                if (goodDetailBean==null){
                    break;
                }
                List<SettleAccountBean> data=new ArrayList<>();
                SettleAccountBean bean=new SettleAccountBean();
                bean.setSpecStr("默认");
                bean.setGrouponId("");
                bean.setSkuid(skuId);
                bean.setPageType(type);
                bean.setPromotionId("");
                bean.setGoodName(goodDetailBean.getGoods().getName());
                bean.setGoodIcon(goodDetailBean.getGoods().getThumbnail());
                bean.setGoodNum("1");
                bean.setPrice("");
                data.add(bean);
                SettlementAmountActivity.jumpToSettlementAmountActivity(this,0,data);
                break;
            case R.id.iv_pop:
                popWindowShowDown();
                break;
            case R.id.tv_add_shoppingcar:
                String pageType="";
                // 0 sends no request; 5 maps to cart page type "2" and 6 to "3"; any other nonzero
                // type sends an empty page type.
                if (type!=0){
                    if (type==5){
                        pageType="2";
                    }else if (type==6){
                        pageType="3";
                    }
                    // realgoodId and specId keep their "" defaults if the reply had no spec
                    // entries.
                    mPresenter.addGoodCar(Message.obtain( this, "msg"),realgoodId,specId,"1",pageType);
                }
                break;
        }
    }

    /**
     * The first tap builds and shows the popup; later taps toggle it between shown and dismissed.
     */
    private void popWindowShowDown() {
        if (myPop == null) {
            showDown();
        } else {
            if (myPop != null) {
                myPop.setFocusable(true);
            }
            if (myPop.isShowing()) {
                myPop.dismiss();
            } else {
                myPop.showAtLocation(ivPop, Gravity.BOTTOM, 0, 0);
            }
        }
    }




    //弹出收藏/消息菜单
    private void showDown() {
        if (myPop == null) {
            view = LayoutInflater.from(this).inflate(R.layout.popwindow_integral, null, false);
            // MATCH_PARENT in both directions makes the popup cover the screen; a tap on its
            // rl_view background dismisses it.
            myPop = new PopupWindow(view,
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            LinearLayout collectionLayout = view.findViewById(R.id.ll_collection);
            LinearLayout messageLayout = view.findViewById(R.id.ll_message);
            TextView tv_collection = view.findViewById(R.id.tv_collection);
            TextView tv_message = view.findViewById(R.id.tv_message);
            RelativeLayout rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
            rl_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    myPop.dismiss();

                }
            });
            collectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    tv_collection.setTextColor(Color.parseColor("#333333"));
                    myPop.dismiss();
                    // Collection maps type as the cart does (5 to "2", 6 to "3") but sends the
                    // intent's goodId, not realgoodId.
                    if (type!=0){
                        String data="";
                        if (type==5){
                            data="2";
                        }else if (type==6){
                            data="3";
                        }

                        mPresenter.addCollection(Message.obtain( MyShoppingIntegralActivity.this,"msg"),goodId,data);

                    }
                }
            });
            messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    tv_message.setTextColor(Color.parseColor("#333333"));
                    myPop.dismiss();
                    MessageNotificationActivity.jumpToMessageNotificationActivity(MyShoppingIntegralActivity.this);
                }
            });
            // A non-null background together with outside-touchable lets touches outside the
            // content dismiss the popup.
            myPop.setBackgroundDrawable(new ColorDrawable());
            myPop.setOutsideTouchable(true);
            // measure(0, 0) uses unspecified size specs so the content has measured sizes before
            // it is fitted over the status bar.
            myPop.getContentView().measure(0, 0);
            XhrCommonUtils.fitPopupWindowOverStatusBar(myPop, true);
            myPop.showAtLocation(ivPop, Gravity.BOTTOM, 0, 0);
        } else {
            myPop.showAtLocation(ivPop, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showShareDialog() {
        new BargainShareAPPDialog(this, new BargainShareAPPDialog.OnCloseListener() {
            @Override
            public void onClick( BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String flag) {
                // Builds the share link from the logged-in user's data: the nickname goes through
                // stringToUnicode, the head icon is URI-encoded, and the other values are appended
                // as they are.
                String url = "";
                if (productType==5){
                    url = Constant.URL_SHARE_JIFEN +"busId="+goodId
                            + "&"+"inviteCode="+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode()
                            + "&"+"userId="+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()
                            + "&"+"userName="+ XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname())
                            + "&"+"headIcon="+Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon())
                            + "&"+"productType="+productType;
                }else {
                    url = Constant.URL_SHARE_TANGYUAN +"busId="+goodId
                            + "&"+"inviteCode="+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode()
                            + "&"+"userId="+XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()
                            + "&"+"userName="+ XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname())
                            + "&"+"headIcon="+Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon())
                            + "&"+"productType="+productType;
                }

                XhrLogUtil.d(getClass().getName(),url);
                // The "保存链接" flag copies the link; any other flag shares only if details have
                // loaded; the dialog closes in both cases.
                if (TextUtils.equals("保存链接", flag)) {
                    Log.e("tretrt",flag+"sadasdasd");
                    copyUrl(url);
                } else if (goodDetailBean != null) {
                    String imageUrl = goodDetailBean.getGoods().getThumbnail();
                    String title =goodDetailBean.getGoods().getName();
                    EasyThirdParty.getInstance().shareUrl(MyShoppingIntegralActivity.this,
                            share_media, "超划算，快来和我一起拼" + title, "超划算，快来和我一起拼" + title, url, imageUrl, new UMShareListener() {
                                @Override
                                public void onStart( SHARE_MEDIA share_media) {
                                    // The share is reported to the presenter when sharing starts,
                                    // not when it succeeds.
                                    mPresenter.share(Message.obtain( MyShoppingIntegralActivity.this,"msg"),goodId,XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()+"");
                                }

                                @Override
                                public void onResult( SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError( SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel( SHARE_MEDIA share_media) {

                                }
                            });
                }
                dialog.dismiss();
            }
        }).show();
    }

    //复制链接
    private void copyUrl(String url) {
        // The activity's clipboard service receives the finished URL as plain text through
        // ClipboardManager.setText.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(url);
        XhrToastUtil.showTextToastShort(this, "已复制到剪切板");
    }
}
