/*
 * Shows the detail page for one global-store product and the actions a user can take from it. The
 * screen is started with an id in the "activeId" extra. initData sets up the toolbar and the two
 * image grids, then asks the presenter for the detail. Replies arrive in handleMessage keyed by
 * message.what: case 0 stores a GoodDetailBean and fills the banner, price, HTML body, comment and
 * material grid. Later clicks read that stored bean, so the buy, share and material actions depend
 * on a detail reply having arrived. A Timer advances the banner every 5 s until onDestroy. Most
 * click actions first check for a login token and send the user to LoginActivity when it is empty.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventFreshShoppingCar;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.HtmlBean;
import com.rensalor.xhr.mvp.entity.InitBargainBean;
import com.rensalor.xhr.mvp.presenter.GoodsDetailPresenter;
import com.rensalor.xhr.mvp.ui.adapter.BannerStringAdapter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.mvp.ui.dialog.GlobalSpecificationDialog;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.mvp.ui.dialog.ToastRoundDialog;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GoodEmptyView;
import com.rensalor.xhr.widget.ImageCountView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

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

import org.simple.eventbus.EventBus;

/**
 * The presenter is built in obtainPresenter and answers through handleMessage, hideLoading and
 * showMessage. Views and the shared click handler are wired by ButterKnife in onCreate.
 */
public class GlobalGoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements IView {
    @BindView(R.id.toolbaretail)
    Toolbar toolbaretail;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    ImageCountView indicator;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.tv_good_detail_price)
    TextView tv_good_detail_price;
    @BindView(R.id.tv_good_detail_label)
    TextView tv_good_detail_label;
    @BindView(R.id.tv_good_detail_name)
    TextView tv_good_detail_name;
    @BindView(R.id.tv_good_detail_sort)
    TextView tv_good_detail_sort;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.ll_detail_normal_bottom)
    LinearLayout ll_detail_normal_bottom;
    @BindView(R.id.ll_detail_material)
    LinearLayout ll_detail_material;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.tv_save_material)
    TextView tvSaveMaterial;
    @BindView(R.id.tv_share_material)
    TextView tvShareMaterial;
    @BindView(R.id.rl_sucai)
    RecyclerView rl_sucai;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rl_goods)
    RecyclerView rl_goods;

    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_comment_content)
    LinearLayout ll_comment_content;
    @BindView(R.id.iv_good_detail_comment_head)
    ImageView iv_good_detail_comment_head;

    @BindView(R.id.iv_no_comment)
    ImageView iv_no_comment;
    @BindView(R.id.tv_add_shop_car)
    TextView tv_add_shop_car;
    @BindView(R.id.tv_goBuy)
    TextView tv_goBuy;
    @BindView(R.id.tv_good_detail_comment_nick)
    TextView tv_good_detail_comment_nick;
    @BindView(R.id.tv_good_detail_comment_time)
    TextView tv_good_detail_comment_time;
    @BindView(R.id.tv_good_detail_comment_content)
    TextView tv_good_detail_comment_content;
    @BindView(R.id.nesv)
    NestedScrollView NestedScrollView;
    @BindView(R.id.web_good_detail)
    WebView web_good_detail;

    @BindView(R.id.tv_share_get)
    TextView tv_share_get;

    /**
     * Tabs recoloured by tabSelect. initData attaches a listener to each entry present when it
     * runs, so entries added later get no click handling.
     */
    List<TextView> tabList = new ArrayList<>();

    private String goodId;
    /**
     * Drives the banner auto-scroll. stopTimer cancels it in onDestroy and clears the reference.
     */
    private Timer timer = new Timer();
    /**
     * Created once by initBanner. While it is non-null, a later detail reply does not schedule a
     * second auto-scroll task.
     */
    private TimerTask task;
    private BannerStringAdapter bannerApt;
    /**
     * Pager position, not image index. The image shown is currentIndex % banner count.
     */
    private int currentIndex;
    private BaseQuickAdapter<String, BaseViewHolder> goodsAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> sucaiAdapter;

    private View view;
    /**
     * Built lazily by showDown on the first tap of iv_more and reused on later taps. view holds
     * its inflated content.
     */
    private PopupWindow myPop;

    private String activeId;
    /**
     * 10dp in pixels, set in initData and added to both tab scroll offsets in tabSelect.
     */
    private int spaceHeight;
    /**
     * Latest detail reply. It is null until handleMessage case 0 runs, and the buy, share and
     * material actions read it.
     */
    private GoodDetailBean goodDetailBean;
    /**
     * Spec dialog from the most recent goToBuy. Each call replaces it with a new instance.
     */
    private GlobalSpecificationDialog dialog;

    /**
     * Starts the screen without an activeId extra, so initData passes a null id to the presenter.
     */
    public static void jumpToGoodsDetailActivity(Activity activity) {
        Intent intent = new Intent(activity, GlobalGoodsDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Puts goodId under the "activeId" key that initData reads back. goodType is not put in the
     * intent.
     */
    public static void jumpToGoodsDetailActivity(Activity activity, String goodId, int goodType) {
        Intent intent = new Intent(activity, GlobalGoodsDetailActivity.class);
        intent.putExtra("activeId", goodId);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_detail_global;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 4);
        // The toolbar and both adapters are set up before the detail request, so they already
        // exist when handleMessage fills them.
        setToolBar();
        initSucaiList();
        initGoodsList();
        activeId = getIntent().getStringExtra("activeId");
        // goodId mirrors activeId. The presenter calls, share URL and navigation clicks all use
        // goodId.
        goodId = activeId;
        // The request is asynchronous. handleMessage case 0 later casts message.obj to
        // GoodDetailBean.
        mPresenter.globalGoodsDetails(Message.obtain(this, "msg"), activeId);
        spaceHeight = XhrCommonUtils.dip2px(10);

        for (int i = 0; i < tabList.size(); i++) {
            // finalI copies the loop index so each anonymous listener captures its own tab number.
            final int finalI = i;
            tabList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tabSelect(finalI);

                }
            });
        }


    }

    /**
     * Colours the chosen tab #333333 and the rest #989898, then collapses the app bar and scrolls
     * the content to that tab's section.
     */
    private void tabSelect(int index) {
        for (int j = 0; j < tabList.size(); j++) {
            if (j == index) {
                tabList.get(j).setTextColor(Color.parseColor("#333333"));
            } else {
                tabList.get(j).setTextColor(Color.parseColor("#989898"));
            }
        }
        switch (index) {
            case 0:
                appBar.setExpanded(false);
                NestedScrollView.scrollTo(0, 0);
                break;
            case 1:
                // post defers the scroll until after layout, so getHeight returns measured sizes
                // instead of 0. For example, with a 600px material block at density 3, the scroll
                // is 600 + 30 + 30 = 660px.
                ll_detail_material.post(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(false);
                        NestedScrollView.scrollTo(0, ll_detail_material.getHeight() + XhrCommonUtils.dip2px(10) + spaceHeight);
                    }
                });
                break;
            case 2:
                // Adds the comment block and 20dp. With 600px material, a 400px comment block and
                // density 3, the scroll is 600 + 400 + 60 + 30 = 1090px.
                ll_comment.post(new Runnable() {
                    @Override
                    public void run() {
                        appBar.setExpanded(false);
                        NestedScrollView.scrollTo(0, ll_detail_material.getHeight() + ll_comment.getHeight() + XhrCommonUtils.dip2px(20) + spaceHeight);
                    }
                });
                break;
        }
    }

    private void initGoodsList() {
        // Three-column grid of the comment's pictures, filled by showCommentUI.
        rl_goods.setLayoutManager(new GridLayoutManager(this, 3));
        goodsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_good) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView iv_hot_good = helper.getView(R.id.iv_img);
                GlideUtils.cornerWith11(GlobalGoodsDetailActivity.this, item, iv_hot_good, XhrCommonUtils.dip2px(6));

            }
        };
        rl_goods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Previews every comment picture full screen, starting at the tapped one. The
                // modulo keeps the start index within the list size.
                ImagePreview
                        .getInstance()
                        .setContext(GlobalGoodsDetailActivity.this)
                        // 直接传url List
                        .setImageList(goodsAdapter.getData())
                        .setIndex(position % goodsAdapter.getData().size())
                        // 开启预览
                        .start();
            }
        });
    }

    private void initSucaiList() {
        // Material thumbnails, filled in handleMessage from getXhrMatter().getImgList().
        rl_sucai.setLayoutManager(new GridLayoutManager(this, 3));
        sucaiAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_good) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView iv_hot_good = helper.getView(R.id.iv_img);
                GlideUtils.cornerWith11(GlobalGoodsDetailActivity.this, item, iv_hot_good, XhrCommonUtils.dip2px(6));

            }
        };
        rl_sucai.setAdapter(sucaiAdapter);
        sucaiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any thumbnail opens the full material screen for this product rather
                // than a preview.
                GlobalAllMertairalActivity.jumpToAllMertairalActivity(GlobalGoodsDetailActivity.this, goodId);
            }
        });
        // Shown while the adapter holds no data, for example before a detail reply or when the
        // reply has no material list.
        sucaiAdapter.setEmptyView(new GoodEmptyView(this, R.drawable.sucai_empty));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the 5 s banner task once the activity is destroyed. The viewPager
        // null check inside the task is a second guard.
        stopTimer();
    }

    /**
     * Cancels and clears both timer and task. A second call does nothing, because each is checked
     * for null.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private void initBanner(String goodImage) {
        //初始化ViewPager
        List<String> bannerList = XhrCommonUtils.toListBean(goodImage);
        indicator.setCountNum(bannerList.size());
        bannerApt = new BannerStringAdapter(this, bannerList);
        viewPager.setAdapter(bannerApt);
        // The pager starts far from position 0. With 4 images it is asked for page 400, and 400 %
        // 4 = 0 keeps the indicator on the first dot.
        currentIndex = bannerList.size() * 100;
        viewPager.setCurrentItem(currentIndex);
        indicator.setSelectOrder(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Guards against modulo by zero when the banner list is empty.
                if (bannerList.size() > 0) {
                    indicator.setSelectOrder(currentIndex % bannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The task is only built on the first reply, so repeated detail replies never stack extra
        // 5 s advances.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, and the ViewPager may only be
                    // changed on the main thread, so the step is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Advances from the last selected position. A manual swipe resets the
                            // base through onPageSelected.
                            currentIndex++;
                            if (viewPager != null) {
                                viewPager.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // First advance after 5 s, then every 5 s until stopTimer.
            timer.schedule(task, 5000, 5000);
        }
    }


    private void setToolBar() {
        // The collapsing title is disabled, so the toolbar is shown and faded by the offset
        // listener below instead.
        toolbarLayout.setTitleEnabled(false);
        //滑动更改透明度
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is negative while collapsing, so abs gives the distance scrolled.
                // With a total range of 400 and an offset of 100, the white background gets alpha
                // 255 * 0.25 = 63.
                int offset = Math.abs(i);
                toolbaretail.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), (float) offset / appBarLayout.getTotalScrollRange()));
                // Two halves, split at range / 2 with integer division. An offset exactly at the
                // midpoint matches neither branch, so the previous alpha and icons stay.
                if (offset < appBarLayout.getTotalScrollRange() / 2) {
                    toolbaretail.setTitle("");
                    // In the lower half, toolbar and share icon fade out as the bar collapses.
                    // With a range of 400 and an offset of 100, alpha is (200 - 100) / 200 = 0.5.
                    toolbaretail.setAlpha((float) (appBarLayout.getTotalScrollRange() / 2 - offset * 1) / (float) (appBarLayout.getTotalScrollRange() / 2));
                    shareImg.setAlpha((float) (appBarLayout.getTotalScrollRange() / 2 - offset * 1) / (float) (appBarLayout.getTotalScrollRange() / 2));
                    shareImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_good_share));
                    iv_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_good_more));
                    iv_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_good_back));
                } else if (offset > appBarLayout.getTotalScrollRange() / 2) {
                    // In the upper half, they fade back in with the white icon set. With a range
                    // of 400 and an offset of 300, alpha is (300 - 200) / 200 = 0.5.
                    float alphaValue = ((float) (offset - appBarLayout.getTotalScrollRange() / 2) * 1) / (float) (appBarLayout.getTotalScrollRange() / 2);
                    toolbaretail.setAlpha(alphaValue);
                    shareImg.setAlpha(alphaValue);
                    iv_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_back_white));
                    shareImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_share_white));
                    iv_more.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_more_white));
                    toolbaretail.setAlpha(alphaValue);
                }
            }
        });


    }

    /**
     * Scales only the alpha of color by fraction and keeps its RGB. For example, an opaque color
     * with fraction 0.5 gives alpha (int) (255 * 0.5) = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public GoodsDetailPresenter obtainPresenter() {
        // Builds the presenter from the app component held by this context.
        return new GoodsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by LoadingDialogUtil.show in the click handlers. showLoading is
        // empty, so only those explicit calls show it.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws before showing the snackbar if message is null.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                //新的商品详情
                goodDetailBean = (GoodDetailBean) message.obj;
                showNormalGoodUI(goodDetailBean.getGoods());
                //评论
                showCommentUI(goodDetailBean.getGoodComment());
                //素材
                if (goodDetailBean.getXhrMatter() != null && goodDetailBean.getXhrMatter().getImgList() != null) {
                    sucaiAdapter.setNewData(goodDetailBean.getXhrMatter().getImgList());
                }
                break;
            // Case 2 shows the text the presenter sent. Cases 3 and 6 show fixed success toasts,
            // and case 6 also posts a cart refresh event.
            case 2:
                new ToastRoundDialog(this, (String) message.obj).show();
                break;
            case 3:
                new ToastRoundDialog(this, "添加成功").show();
                break;

            case 4:
                // Casts obj to InitBargainBean and opens the bargain screen with its initiate id
                // and 0.
                BargainActivity.jumpToBargainActivity(this, ((InitBargainBean) message.obj).getSalesPromotionInitiateId(), 0);
                break;
            case 6:
                // Lets subscribers to EventFreshShoppingCar reload the cart.
                EventBus.getDefault().post(new EventFreshShoppingCar());
                new ToastRoundDialog(this, "加入成功").show();
                break;
            case 7:
                HtmlBean htmlBean = (HtmlBean) message.obj;
                // Case 7 carries an HtmlBean whose HTML is shown in a notes dialog with a fixed
                // title.
                PromotionNotesDialog promotionNotesDialog = new PromotionNotesDialog(this, htmlBean.getHtml(), "拼团玩法");
                promotionNotesDialog.show();
                break;
            default:
                break;

        }
    }

    /**
     * Fills the shared fields and then sets the label and buy buttons. The label is shown only
     * when the first label contains "LABEL_NEW"; any other first label hides it.
     */
    private void showNormalGoodUI(GoodDetailBean.GoodsBean goodsBean) {
        showCommonUI(goodsBean);
        if (goodsBean.getLabelsArr() != null && goodsBean.getLabelsArr().size() > 0) {
            String goodLabel = (String) goodsBean.getLabelsArr().get(0);
            tv_good_detail_label.setVisibility(View.VISIBLE);
            if (goodLabel.contains("LABEL_NEW")) {
                tv_good_detail_label.setText("新品");
            } else {
                tv_good_detail_label.setVisibility(View.GONE);
            }
        } else {
            tv_good_detail_label.setVisibility(View.GONE);
        }
        // Three button states. With no token, only the filled buy button shows. A user type above
        // 0 gets both buttons with an outlined buy button. Other logged-in users get both buttons
        // with a filled buy button.
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            tv_goBuy.setVisibility(View.VISIBLE);
            tv_add_shop_car.setVisibility(View.GONE);
            tv_goBuy.setBackgroundResource(R.drawable.shape_login_global);
            tv_goBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
                tv_goBuy.setVisibility(View.VISIBLE);
                tv_add_shop_car.setVisibility(View.VISIBLE);
                tv_goBuy.setBackgroundResource(R.drawable.shape_red_40_line_global);
                tv_goBuy.setTextColor(ContextCompat.getColor(this, R.color.global_color));
            } else {
                tv_goBuy.setVisibility(View.VISIBLE);
                tv_goBuy.setBackgroundResource(R.drawable.shape_login_global);
                tv_goBuy.setTextColor(ContextCompat.getColor(this, R.color.white));
                tv_add_shop_car.setVisibility(View.VISIBLE);
            }
        }
        ll_detail_material.setVisibility(View.VISIBLE);
        ll_detail_normal_bottom.setVisibility(View.VISIBLE);
        ll_money.setVisibility(View.VISIBLE);
        ll_sort.setVisibility(View.VISIBLE);
    }

    private void showCommentUI(GoodDetailBean.GoodCommentBean goodCommentBean) {
        // A null comment hides the comment content and picture grid and shows the no-comment image
        // instead.
        if (goodCommentBean == null) {
            ll_comment_content.setVisibility(View.GONE);
            rl_goods.setVisibility(View.GONE);
            iv_no_comment.setVisibility(View.VISIBLE);
            return;
        }
        ll_comment_content.setVisibility(View.VISIBLE);

        rl_goods.setVisibility(View.VISIBLE);
        iv_no_comment.setVisibility(View.GONE);
        GlideUtils.headRound(this, goodCommentBean.getUserIcon(), iv_good_detail_comment_head);
        tv_good_detail_comment_nick.setText(goodCommentBean.getUserName());
        // createTime must be a numeric millisecond string. Long.valueOf throws
        // NumberFormatException otherwise.
        tv_good_detail_comment_time.setText(XhrCommonUtils.getDateTimeFromMillisecond(Long.valueOf(goodCommentBean.getCreateTime())));
        tv_good_detail_comment_content.setText(goodCommentBean.getContent());

        String goodPic = goodCommentBean.getPics();
        // Pics come as a bracketed, comma-separated string. "[u1,u2]" becomes ["u1", "u2"]. Spaces
        // after commas are kept in each URL. Arrays.asList gives a fixed-size list. With no pics
        // the adapter keeps whatever it showed before; an empty bracketed list "[]" has no pics.
        if (goodPic != null && !TextUtils.isEmpty(goodPic.replace("[", "").replace("]", ""))) {
            List<String> list1 = Arrays.asList(goodPic.replace("[", "").
                    replace("]", "").split(","));
            goodsAdapter.setNewData(list1);
        }
    }

    private void showCommonUI(GoodDetailBean.GoodsBean goodsBean) {
        // Runs on every detail reply. initBanner replaces the banner adapter each time, but reuses
        // the existing timer task.
        initBanner(goodsBean.getBanners());
        tv_good_detail_price.setText(XhrCommonUtils.format2Decimal(goodsBean.getPrice()));
        tvContent.setText(goodsBean.getDescription());
        tv_good_detail_name.setText(goodsBean.getName());
        tv_good_detail_sort.setText(goodsBean.getSortDescription());
        // The save and share material buttons show only when the material imgs string parses to at
        // least one URL. When getXhrMatter is null, they keep their current visibility.
        if (goodDetailBean != null && goodDetailBean.getXhrMatter() != null) {
            List<String> imgs = XhrCommonUtils.toListBean(goodDetailBean.getXhrMatter().getImgs());
            if (imgs == null || imgs.size() < 1) {
                tvSaveMaterial.setVisibility(View.GONE);
                tvShareMaterial.setVisibility(View.GONE);


            } else {
                tvSaveMaterial.setVisibility(View.VISIBLE);
                tvShareMaterial.setVisibility(View.VISIBLE);

            }

        }

        // The detail body arrives Base64-encoded and is decoded, then loaded as UTF-8 HTML. With a
        // null base URL, relative paths in it have no site to resolve against.
        web_good_detail.loadDataWithBaseURL(null, Base64Util.decode(goodsBean.getDetails())
                , "text/html", "UTF-8", null);
    }

    private List<String> toSubMatterList(List<String> stringList) {
        if (stringList != null && stringList.size() > 6) {
            return stringList.subList(0, 5);
        }
        return stringList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.ll_introduce, R.id.share_img, R.id.tv_good_detail_all_comment, R.id.tv_goBuy, R.id.tv_add_shop_car, R.id.tv_good_detail_all_material, R.id.tv_save_material, R.id.tv_share_get, R.id.tv_share_material, R.id.tv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_introduce:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    LoadingDialogUtil.show(this);
                    mPresenter.group_booking_rules(Message.obtain(this, "msg"));
                }
                break;
            case R.id.tv_shop_car:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {

                    GlobalMainActivity.jumpToGlobalMainActivity(this, "1");

                }
                break;
            case R.id.tv_goBuy:
            // Both buttons open the same spec dialog with checkout type 1. They check login
            // through isLogined rather than the token test used by the other cases.
            case R.id.tv_add_shop_car:
                if (XhrCommonUtils.isLogined()) {
                    goToBuy(1);
                } else {
                    goLoginActivity();
                }
                break;

            case R.id.tv_save_material:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    // Reads goodDetailBean.getXhrMatter(), so it relies on a detail reply with
                    // material having arrived. The buttons are hidden when that material has no
                    // images.
                    saveMaterial(goodDetailBean.getXhrMatter().getContent(), goodDetailBean.getXhrMatter().getImgs());
                }
                break;
            case R.id.tv_share_material:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    // Same reliance on the stored material. The image string is parsed again here
                    // for the share screen.
                    ShareMaterialActivity.jumpToShareMaterialActivity(this, goodDetailBean.getXhrMatter().getContent(),
                            XhrCommonUtils.toListBean(goodDetailBean.getXhrMatter().getImgs()));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_get:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    GoodShareActivity.jumpToRecommendActivity(this, goodId);
                }
                break;
            case R.id.tv_good_detail_all_comment:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    GlobalGoodsCommentActivity.jumpToGoodsCommentActivity(this, goodId);
                }
                break;
            case R.id.tv_good_detail_all_material:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    GlobalAllMertairalActivity.jumpToAllMertairalActivity(this, goodId);
                }
                break;
            case R.id.share_img:
                // Opens the share dialog without a login check. The URL built there reads the
                // stored user's invite code, id, nickname and head icon.
                showShareDialog();
                break;
            case R.id.iv_more:
                popWindowShowDown();
                break;
            default:
                break;
        }
    }

    private void goLoginActivity() {
        LoginActivity.jumpToLoginActivity(this);
    }


    /**
     * Copies the material text and saves its images after storage permission is granted.
     */
    private void saveMaterial(String content, String imgs) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when both storage permissions are granted.
                        // Any refusal takes the toast branch.
                        if (granted) {
                            //已允许
                            LoadingDialogUtil.show(GlobalGoodsDetailActivity.this);
                            // The text goes to the clipboard first, then the images are saved.
                            // Both save callbacks close the loading dialog so it never stays open.
                            XhrCommonUtils.copyText(GlobalGoodsDetailActivity.this, content, false);
                            XhrCommonUtils.savePics(GlobalGoodsDetailActivity.this, XhrCommonUtils.toListBean(imgs), new XhrCommonUtils.OnSaveListener() {
                                @Override
                                public void onSaveSuccessEvent() {
                                    LoadingDialogUtil.cancel();
                                    XhrToastUtil.TextToast("保存成功");
                                }

                                @Override
                                public void onSaveFailEvent() {
                                    LoadingDialogUtil.cancel();
                                    XhrToastUtil.TextToast("保存出错");
                                }
                            });

                        } else {
                            //未允许
                            XhrToastUtil.showTextToastShort(GlobalGoodsDetailActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                        }
                    }
                });
    }

    private void showShareDialog() {
        // Builds this product's share link when the user picks a target. It either copies the link
        // or shares it through the social SDK.
        BargainShareAPPDialog bargainShareAPPDialog = new BargainShareAPPDialog(this, new BargainShareAPPDialog.OnCloseListener() {
            @Override
            public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String shareType) {
                // Query order is busId, inviteCode, userId, userName, headIcon, productType=1. The
                // nickname is escaped by stringToUnicode and the head icon URL is percent-encoded
                // by Uri.encode.
                String url = Constant.URL_SHARE_GOOD + "busId=" + goodId +
                        "&inviteCode=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode() +
                        "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()
                        + "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname()) +
                        "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon()) + "&productType=1";
                XhrLogUtil.d(this.getClass().getName(), url);
                // The fixed "save link" choice copies the URL to the clipboard. Every other choice
                // shares it with the goods thumbnail and name.
                if (TextUtils.equals("保存链接", shareType)) {
                    Log.e("tretrt", shareType + "sadasdasd");
                    copyUrl(url);
                } else {
                    String imgUrl = goodDetailBean.getGoods().getThumbnail();
                    String goodName = goodDetailBean.getGoods().getName();
                    EasyThirdParty.getInstance().shareUrl(GlobalGoodsDetailActivity.this, share_media, "超划算，快来和我一起拼" + goodName,
                            "超划算，快来和我一起拼" + goodName,
                            url, imgUrl, new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media1) {
                                    // The share is reported to the presenter when sharing starts,
                                    // not when it succeeds. The result, error and cancel callbacks
                                    // do nothing.
                                    mPresenter.share(Message.obtain(GlobalGoodsDetailActivity.this, "msg"), goodId, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media1) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media1, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media1) {

                                }
                            });
                }
                // The dialog is dismissed after either branch.
                dialog.dismiss();
            }
        });
        bargainShareAPPDialog.show();
    }


    //复制文本
    private void copyUrl(String text) {
        // Puts the text on the system clipboard and confirms with a short toast.
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        XhrToastUtil.showTextToastShort(this, "已复制到剪切板");
    }

    private void goToBuy(int checkOutType) {
        // Passes the stored detail to the spec dialog, so goodDetailBean must already be set.
        dialog = new GlobalSpecificationDialog(this, checkOutType, goodDetailBean);
        dialog.initData(new GlobalSpecificationDialog.OnAddShopCarListener() {
            @Override
            public void OnAddShopCarEvent(String specName, String specId) {
                // Adds one unit of the chosen spec to the cart with an empty last argument. The
                // second listener does nothing.
                mPresenter.globalAddGoodCar(Message.obtain(GlobalGoodsDetailActivity.this, "msg"), goodId, specName, specId, "1", "");
            }

        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();

    }

    /**
     * The first tap builds and shows the menu. Later taps toggle it between shown and dismissed.
     */
    private void popWindowShowDown() {
        if (myPop == null) {
            showDown();
        } else {
            if (myPop != null) {
                // Keeping the popup focusable lets it take key events, so back closes it rather
                // than the activity.
                myPop.setFocusable(true);
            }
            if (myPop.isShowing()) {
                myPop.dismiss();
            } else {
                myPop.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    private void showDown() {
        if (myPop == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pop_golbal_more, null, false);
            // Full-screen popup. The ll_view area acts as a backdrop that closes it.
            myPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_collection);
            LinearLayout ll_message = (LinearLayout) view.findViewById(R.id.ll_message);
            TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
            LinearLayout ll_add_shop = (LinearLayout) view.findViewById(R.id.ll_add_shop);
            TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
            LinearLayout ll_view = (LinearLayout) view.findViewById(R.id.ll_view);

            // Add-to-shop and message rows are hidden. Only collection and the backdrop respond
            // here.
            ll_add_shop.setVisibility(View.GONE);
            ll_message.setVisibility(View.GONE);
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPop.dismiss();
                }
            });

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogUtil.show(GlobalGoodsDetailActivity.this);
                    // Adds this product to the user's collection with type "1". The loading dialog
                    // shown first is closed by hideLoading.
                    mPresenter.globalAddCollection(Message.obtain(GlobalGoodsDetailActivity.this, "msg"), goodId,"1");
                    myPop.dismiss();

                }
            });
            ll_add_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogUtil.show(GlobalGoodsDetailActivity.this);
                    mPresenter.globalAddGoodsToShop(Message.obtain(GlobalGoodsDetailActivity.this, "msg"), goodId);
                    myPop.dismiss();

                }
            });
            ll_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageNotificationActivity.jumpToMessageNotificationActivity(GlobalGoodsDetailActivity.this);
                    myPop.dismiss();

                }
            });
            // A background drawable together with outside touch lets taps outside the content
            // dismiss the popup.
            myPop.setBackgroundDrawable(new ColorDrawable());
            myPop.setOutsideTouchable(true);
            // Measures the content with no size limits before positioning.
            myPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // fitPopupWindowOverStatusBar is called with true before the popup is shown.
            XhrCommonUtils.fitPopupWindowOverStatusBar(myPop, true);
            // Shown relative to the window that holds iv_more, at the bottom with no offset.
            myPop.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);
        } else {
            myPop.showAtLocation(iv_more, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, which needs them to finish shares that return from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
