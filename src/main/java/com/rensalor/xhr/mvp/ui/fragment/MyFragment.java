/*
 * Shows the logged-in user's personal center: a profile header, balances, a rotating ad banner,
 * order tabs and a grid of entries that each open another screen. The presenter's myCenterData
 * request is sent on resume, when the fragment becomes visible with a token, and after a login
 * event. Its result comes back through handleMessage with what 0, which fills the views, starts
 * the banner and writes the server's user type back into the stored login bean. Click guards and
 * visibility rules read that stored type and level, so a refresh changes which screens a tap
 * reaches.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.event.EventChangeHeader;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.BannerBean;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.MyPresenter;
import com.rensalor.xhr.mvp.ui.activity.AddressAdministrationActivity;
import com.rensalor.xhr.mvp.ui.activity.ApplyForLiveActivity;
import com.rensalor.xhr.mvp.ui.activity.ApplySuperXinhongPersonActivity;
import com.rensalor.xhr.mvp.ui.activity.CouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GroupBuyingActivity;
import com.rensalor.xhr.mvp.ui.activity.HongRenSchoolActivity;
import com.rensalor.xhr.mvp.ui.activity.IntroductionToWechatActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MemberExerciseActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.activity.MyBargainActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCardBagActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.MyCouponsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyEarningsActivity;
import com.rensalor.xhr.mvp.ui.activity.MyEvaluationActivity;
import com.rensalor.xhr.mvp.ui.activity.MyFriendActivity;
import com.rensalor.xhr.mvp.ui.activity.MyIntegralActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.MyQrCodeActivity;
import com.rensalor.xhr.mvp.ui.activity.MyRankingListActivity;
import com.rensalor.xhr.mvp.ui.activity.MyShopActivity;
import com.rensalor.xhr.mvp.ui.activity.MySweetActivity;
import com.rensalor.xhr.mvp.ui.activity.MyVipCenterActivity;
import com.rensalor.xhr.mvp.ui.activity.PromoteTheOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.PromoterActivity;
import com.rensalor.xhr.mvp.ui.activity.QaActivity;
import com.rensalor.xhr.mvp.ui.activity.SettingActivity;
import com.rensalor.xhr.mvp.ui.activity.WechatBusinessActivity;
import com.rensalor.xhr.mvp.ui.adapter.MyBannerAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.ViewFindUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.CustomViewPager;
import com.rensalor.xhr.widget.ImageCountView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the IView for MyPresenter: requests go out through mPresenter and results come back only
 * through handleMessage.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements IView {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    CustomViewPager vp;

    @BindView(R.id.ic_red_point)
    ImageView icRedPoint;

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.ll_chat_click)
    LinearLayout llChatClick;
    @BindView(R.id.iv_head_click)
    ImageView ivHeadClick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_vip_level)
    ImageView tvVipLevel;
    @BindView(R.id.tv_my_earnings)
    TextView tvMyEarnings;
    @BindView(R.id.ll_my_earnings)
    LinearLayout llMyEarnings;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyintegral;
    @BindView(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.ll_my_tangyuan)
    LinearLayout llMyTangyuan;
    @BindView(R.id.ll_my_mysmallshop_click)
    LinearLayout llMyMysmallshopClick;
    @BindView(R.id.my_mywechatbusiness_click)
    LinearLayout myMywechatbusinessClick;
    @BindView(R.id.my_collect_click)
    LinearLayout myCollectClick;
    @BindView(R.id.my_juan_click)
    LinearLayout myJuanClick;
    @BindView(R.id.my_special_click)
    LinearLayout mySpecialClick;
    @BindView(R.id.my_activitycenter_click)
    LinearLayout myActivitycenterClick;
    @BindView(R.id.my_hongren_click)
    LinearLayout myHongrenClick;
    @BindView(R.id.my_promoters_click)
    LinearLayout myPromotersClick;

    @BindView(R.id.ll_up_view)
    FrameLayout llUpView;

    @BindView(R.id.my_pin_click)
    LinearLayout myPinClick;
    @BindView(R.id.my_card_click)
    LinearLayout myCardClick;
    @BindView(R.id.my_qoupon_click)
    LinearLayout myQouponClick;
    @BindView(R.id.my_friends_click)
    LinearLayout myFriendsClick;
    @BindView(R.id.my_address_click)
    LinearLayout myAddressClick;
    @BindView(R.id.my_promotorder_click)
    LinearLayout myPromotorderClick;
    @BindView(R.id.my_kefu_click)
    LinearLayout myAdviceClick;

    @BindView(R.id.my_rankinglist_click)
    LinearLayout myRankinglistClick;

    @BindView(R.id.my_my_appraise_click)
    LinearLayout myMyAppraiseClick;

    @BindView(R.id.iv_dm_close_click)
    ImageView ivDmCloseClick;

    @BindView(R.id.my_setting_click)
    LinearLayout mySettingClick;
    @BindView(R.id.my_telecastapply_click)
    LinearLayout myTelecastapplyClick;

    @BindView(R.id.my_vip_center_click)
    LinearLayout myVipCenterClick;
    @BindView(R.id.iv_head_tag)
    ImageView ivHeadTag;
    @BindView(R.id.view_tag)
    View viewTag;

    @BindView(R.id.ll_xhr)
    LinearLayout llXhr;

    @BindView(R.id.vp_ad)
    ViewPager vpAd;

    @BindView(R.id.splash_indicator)
    ImageCountView splashIndicator;

    @BindView(R.id.my_bargain_click)
    LinearLayout myBargainClick;


    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    /**
     * Absolute page position in the banner pager, not the banner index; the shown banner is
     * currentIndex % size. With 3 banners it starts at 300, and one timer tick makes it 301, which
     * is banner 1.
     */
    private int currentIndex;

    /**
     * Replaced with a new adapter on every refresh that carries a non-empty ad list.
     */
    private MyBannerAdapter bannerApt;

    /**
     * Set in onCreateView and released in onDestroyView; bound view fields are only usable between
     * those two calls.
     */
    Unbinder unbinder;
    private MyPagerAdapter mAdapter;
    /**
     * Indexed by page position in getPageTitle; there are only two pages when the user type is not
     * above 0, so the third title is then never read.
     */
    private final String[] mTitles = {"商城订单", "积分订单", "汤圆订单"};
    /**
     * Filled once in initData, in the same order as mTitles, and read by MyPagerAdapter for both
     * count and items.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Takes no arguments, so the fragment needs nothing from a Bundle.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    /**
     * Runs on the main thread and refreshes the center data right after login, with no token
     * check, because the event itself signals a fresh login.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void loginSuccess(EventLoginSuccess event) {
        mPresenter.myCenterData(Message.obtain(this, "msg"));
    }

    /**
     * The token check keeps a logged-out user from triggering a request each time this tab comes
     * into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            mPresenter.myCenterData(Message.obtain(this, "msg"));
        }
    }

    /**
     * Refreshes on every resume while a token exists, so data changed on a screen opened from here
     * shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            mPresenter.myCenterData(Message.obtain(this, "msg"));

        }

        // On resume the special entry stays visible only for type 1 at level 3; INVISIBLE keeps
        // its slot in the layout so the grid does not shift.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 1 && XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getXhrLevel() == 3) {
            mySpecialClick.setVisibility(View.VISIBLE);
        } else {
            mySpecialClick.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the order pages and wires them to the tab strip; the page set depends on the user
     * type stored at this moment and is not rebuilt when the type later changes.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        mFragments.add(new MalOlrdersFragment());
        // Each IntegralOrderFragment page is told which orders to show by the string passed to
        // newInstance.
        mFragments.add(IntegralOrderFragment.newInstance("5"));
        // The third page is added only for a type above 0, so getCount is 2 or 3.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0) {
            mFragments.add(IntegralOrderFragment.newInstance("6"));
        }
        // Replaces the bound vp with the view ViewFindUtils returns for the same id from the
        // activity's decor view; the tab strip below is found the same way.
        Window window = getActivity().getWindow();
        View v = window.getDecorView();
        vp = ViewFindUtils.find(v, R.id.vp);
        mAdapter = new MyFragment.MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);
        // A limit of 4 is above the largest page count of 3, so every order page stays attached
        // while the user switches tabs.
        vp.setOffscreenPageLimit(4);
        ((SlidingTabLayout) ViewFindUtils.find(v, R.id.slidingTabLayout)).setViewPager(vp);

        // At first setup the special entry is shown for type 1 at level 3 and also for type 2;
        // onResume then applies its own rule.
        if ((XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 1 && XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getXhrLevel() == 3) || XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 2) {
            mySpecialClick.setVisibility(View.VISIBLE);
        } else {
            mySpecialClick.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Updates the avatar and nickname straight from the event, without a new request to the
     * server.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeHeader(EventChangeHeader eventChangeHeader) {
        PicassoUtils.getinstance().LoadHeadImage(getActivity(), eventChangeHeader.getHeadUrl(), ivHeadClick);
        tvName.setText(eventChangeHeader.getNickname());
    }

    /**
     * The presenter gets its dependencies from the app component reached through the activity
     * context.
     */
    @Override
    public MyPresenter obtainPresenter() {
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    /**
     * checkNotNull throws on a null message, so no toast is shown for it.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(getActivity(), message);
    }

    /**
     * Expects a non-empty list; handleMessage only calls this when the list has at least one item,
     * so the indicator count and the modulo below never see zero. Each refresh resets the position
     * and installs a new listener, but the timer task is created only once.
     */
    private void initBanner(final List<BannerBean> bannerList) {
        splashIndicator.setCountNum(bannerList.size());

        bannerApt = new MyBannerAdapter(getActivity(), bannerList);
        vpAd.setAdapter(bannerApt);

        // start far from zero so the banner can be scrolled backwards
        currentIndex = 100 * bannerList.size();
        // Jumping to a multiple of the size puts the pager on banner 0, matching the indicator set
        // just below. With 4 banners it starts at 400, which is banner 0.
        vpAd.setCurrentItem(currentIndex);
        splashIndicator.setSelectOrder(0);

        // Keeps currentIndex in step with manual swipes, so the next timer tick moves on from the
        // page the user left rather than the old count.
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Uses the list captured by this call. With 4 banners, page 403 lights indicator 3
                // and page 404 wraps to indicator 0.
                splashIndicator.setSelectOrder(currentIndex % bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The task field stays set after the first call, so later refreshes do not schedule a
        // second task on the same timer.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's background thread; getActivity is null once the
                    // fragment is detached, so the tick is skipped instead of failing.
                    if (getActivity() == null) {
                        return;
                    }
                    // Pager changes have to happen on the main thread, so the increment and page
                    // move are posted there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex++;
                            // After onDestroyView unbinds, the bound pager field is null, so a
                            // tick that arrives then only advances the counter.
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };

            // The first automatic move comes 5000 ms after scheduling and then every 5000 ms after
            // that.
            timer.schedule(task, 5000, 5000);
        }
    }

    /**
     * Created with the fragment and cancelled in onDestroy; field initializers run before any
     * method, so declaring it after initBanner makes no difference.
     */
    private Timer timer = new Timer();
    private TimerTask task;

    /**
     * Only what 0, the center-data result, is handled; any other message is ignored, and a null
     * payload leaves every view unchanged.
     */
    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);

        if (msg.what == 0) {
            MyCenterDataBean myCenterDataBean = (MyCenterDataBean) msg.obj;
            if (myCenterDataBean == null) {
                return;
            }


            // The banner row is shown only when ads exist; GONE removes it from the layout so the
            // header moves up.
            if (myCenterDataBean.getAdvList() != null && myCenterDataBean.getAdvList().size() > 0) {
                rlBanner.setVisibility(View.VISIBLE);
                initBanner(myCenterDataBean.getAdvList());
            } else {
                rlBanner.setVisibility(View.GONE);
            }


            PicassoUtils.getinstance().LoadHeadImage(getActivity(), myCenterDataBean.getHeadicon(), ivHeadClick);
            tvName.setText(myCenterDataBean.getNickname());
            // The card number is shown after a fixed label.
            tvId.setText("会员卡号：" + myCenterDataBean.getCardNo());
            // The level value goes to the image loader for the level icon, with a corner radius of
            // dip2px(0).
            GlideUtils.cornerWithNoBg(this, myCenterDataBean.getLevel(), tvVipLevel, XhrCommonUtils.dip2px(0));

            // A null or empty amount shows "0"; otherwise the string goes through format2Decimal.
            // Points and sweets below follow the same rule.
            if (!TextUtils.isEmpty(myCenterDataBean.getMoney())) {
                tvMyEarnings.setText(XhrCommonUtils.format2Decimal(myCenterDataBean.getMoney()));
            } else {
                tvMyEarnings.setText("0");
            }

            if (!TextUtils.isEmpty(myCenterDataBean.getPoint())) {
                tvMyIntegral.setText(XhrCommonUtils.format2Decimal(myCenterDataBean.getPoint()));
            } else {
                tvMyIntegral.setText("0");
            }

            if (!TextUtils.isEmpty(myCenterDataBean.getSweet())) {
                tvDiscountCoupon.setText(XhrCommonUtils.format2Decimal(myCenterDataBean.getSweet()));
            } else {
                tvDiscountCoupon.setText("0");
            }
            // TextUtils.equals accepts null, so the red point shows only when isRead is exactly
            // "0"; null or any other value hides it.
            if (TextUtils.equals(myCenterDataBean.getIsRead(), "0")) {
                icRedPoint.setVisibility(View.VISIBLE);
            } else {
                icRedPoint.setVisibility(View.GONE);
            }
            // Writes the server's type into the stored login bean, so the click guards and
            // onResume use the fresh value; a non-numeric type throws NumberFormatException here.
            if (!TextUtils.isEmpty(myCenterDataBean.getType())) {
                XhrLoginBean xhrLoginBean = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean();
                xhrLoginBean.getUser().setType(Integer.valueOf(myCenterDataBean.getType()));
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean(xhrLoginBean);
            }

            // A null or empty type counts as a non-member. Earnings and sweets stay in layout but are
            // hidden and disabled, so they cannot be clicked. The llXhr block is removed entirely.
            if (!TextUtils.isEmpty(myCenterDataBean.getType()) && Integer.parseInt(myCenterDataBean.getType()) > 0) {
                llMyEarnings.setVisibility(View.VISIBLE);
                llMyTangyuan.setVisibility(View.VISIBLE);
                llXhr.setVisibility(View.VISIBLE);
                llMyEarnings.setEnabled(true);
                llMyTangyuan.setEnabled(true);
            } else {
                llMyEarnings.setVisibility(View.INVISIBLE);
                llMyTangyuan.setVisibility(View.INVISIBLE);
                llMyEarnings.setEnabled(false);
                llMyTangyuan.setEnabled(false);
                llXhr.setVisibility(View.GONE);
            }

            // The ranking entry is shown only when the flag is exactly "1"; null or any other
            // value removes it from the layout.
            if (TextUtils.equals("1", myCenterDataBean.getPaihangbangIsOpen())) {
                myRankinglistClick.setVisibility(View.VISIBLE);
            } else {
                myRankinglistClick.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The base class builds the view through initView; binding it here fills every BindView field
     * before initData runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);    //绑定到Fragment
        return view;

    }

    /**
     * Unbinding after super releases the bound views, so view fields must not be used after this
     * point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancelling stops the scheduled banner task and ends the timer's thread.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Every listed id routes here. Entries guarded by a type below 1 send the user to
     * IntroductionToWechatActivity and return early, so the target screen opens only for types 1
     * and above.
     */
    @SingleClick(800)
    @OnClick({R.id.ll_back_click, R.id.ll_chat_click, R.id.iv_head_click, R.id.ll_my_earnings, R.id.ll_my_integral, R.id.ll_my_mysmallshop_click, R.id.ll_my_tangyuan, R.id.my_vip_center_click, R.id.my_mywechatbusiness_click, R.id.my_pin_click, R.id.my_collect_click, R.id.my_card_click, R.id.my_special_click, R.id.my_juan_click, R.id.my_qoupon_click, R.id.my_activitycenter_click, R.id.my_friends_click, R.id.my_hongren_click, R.id.my_promoters_click, R.id.my_address_click, R.id.my_promotorder_click, R.id.my_kefu_click, R.id.my_telecastapply_click, R.id.my_advice_click, R.id.my_setting_click, R.id.my_rankinglist_click, R.id.my_bargain_click, R.id.my_my_appraise_click, R.id.iv_dm_close_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                MyQrCodeActivity.jumpMyQrCodeActivity(getActivity());
                break;
            case R.id.ll_chat_click:
                MessageNotificationActivity.jumpToMessageNotificationActivity(getActivity());
                break;
            case R.id.iv_head_click:
                // The stored user id is turned into a string by concatenation before it is passed
                // on.
                MyMainCenterActivity.jumpToMyMainCenterActivity(getActivity(), "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId());
                break;
            case R.id.ll_my_earnings:
                MyEarningsActivity.jumpToMyEarningsActivity(getActivity());
                break;
            case R.id.ll_my_integral:
                MyIntegralActivity.jumpToMyIntegralActivity(getActivity(), 1);
                break;
            case R.id.ll_my_mysmallshop_click:
                // A type below 1 covers 0 and any negative value; the same guard appears on the
                // card, special, promoter, promoted-order and ranking entries.
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                    return;
                }
                MyShopActivity.jumToMyShopActivity(getActivity());
                break;
            case R.id.ll_my_tangyuan:
                MySweetActivity.jumpToMyTangYuanActivity(getActivity());
                break;
            case R.id.my_mywechatbusiness_click:
                WechatBusinessActivity.jumpToWechatBusinessActivity(getActivity());
                break;
            case R.id.my_pin_click:
                GroupBuyingActivity.jumpGroupBuyingActivity(getActivity());
                break;
            case R.id.my_collect_click:
                MyCollectionActivity.jumpMyCollectionActivity(getActivity());
                break;
            case R.id.my_card_click:
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                    return;
                }
                MyCardBagActivity.jumToMyCardBagActivity(getActivity());
                break;
            case R.id.my_special_click:
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                    return;
                }
                ApplySuperXinhongPersonActivity.jumpToApplySuperXinhongPersonActivity(getActivity());
                break;
            case R.id.my_juan_click:
                MyCouponsActivity.jumpToMyCouponsActivity(getActivity());
                break;

            case R.id.my_qoupon_click:
                CouponCollectionActivity.jumToCouponCollectionActivity(getActivity());
                break;
            case R.id.my_activitycenter_click:
                MemberExerciseActivity.jumpToMemberExerciseActivity(getActivity(), true);
                break;

            case R.id.my_friends_click:
                MyFriendActivity.jumpToMyFriendActivity(getActivity());
                break;
            case R.id.my_hongren_click:
                HongRenSchoolActivity.jumpToHongRenSchoolActivity(getActivity());
                break;
            case R.id.my_promoters_click:
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                    return;
                }
                PromoterActivity.jumpPromoterActivity(getActivity());
                break;
            case R.id.my_address_click:
                AddressAdministrationActivity.jumpToAddressAdministrationActivity(getActivity());
                break;
            case R.id.my_promotorder_click:
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                    return;
                }
                PromoteTheOrderActivity.jumpPromoteTheOrderActivity(getActivity());
                break;

            // Customer service opens only when the application object is MyApplication; otherwise
            // the tap does nothing.
            case R.id.my_kefu_click:
                if (getActivity().getApplication() instanceof MyApplication) {
                    MyApplication app = (MyApplication) getActivity().getApplication();
                    app.goToCustomerService();
                }
                break;
            case R.id.my_telecastapply_click:
                // Type 0, and type 1 at levels 1 or 2, get the same toast; type 1 at level 3 opens
                // ApplySuperXinhongPersonActivity; type 2 opens ApplyForLiveActivity. Any other
                // pair, such as type 1 at level 0, matches no branch and the tap does nothing.
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 0) {
                    XhrToastUtil.showTextToastShort(getActivity(), "您还不是超级鑫享家，不可申请直播");
                } else if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 1 & XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getXhrLevel() == 1) {
                    XhrToastUtil.showTextToastShort(getActivity(), "您还不是超级鑫享家，不可申请直播");
                } else if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 1 & XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getXhrLevel() == 2) {
                    XhrToastUtil.showTextToastShort(getActivity(), "您还不是超级鑫享家，不可申请直播");
                } else if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 1 & XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getXhrLevel() == 3) {
                    ApplySuperXinhongPersonActivity.jumpToApplySuperXinhongPersonActivity(getActivity());
                } else if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 2) {
                    ApplyForLiveActivity.jumpToApplyForLiveActivity(getActivity());
                }
                break;
            // Without a token the user is sent to login first; with one, QaActivity opens.
            case R.id.my_advice_click:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(getActivity());
                } else {
                    QaActivity.jumpToQaActivity(getActivity());
                }
                break;
            case R.id.my_setting_click:
                SettingActivity.jumpToSettingActivity(getActivity());
                break;

            case R.id.my_rankinglist_click:
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() < 1) {
                    IntroductionToWechatActivity.jumpToIntroductionToWechatActivity(getActivity());
                    return;
                }
                MyRankingListActivity.jumToMyRankingListActivity(getActivity());
                break;
            case R.id.my_bargain_click:
                MyBargainActivity.jumpMyBargainActivity(getActivity());
                break;

            case R.id.my_vip_center_click:
                MyVipCenterActivity.jumpMyVipCenterActivity(getActivity());
                break;
            case R.id.my_my_appraise_click:
                MyEvaluationActivity.jumpToMyEvaluationActivity(getActivity());
                break;
            // The close icon is listed for clicks but takes no action.
            case R.id.iv_dm_close_click:
                break;
            default:
                break;
        }
    }

    /**
     * Reads the outer fragment's mFragments and mTitles directly and is built on the child
     * fragment manager, so the pages belong to this fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            // The count follows mFragments, so it is 2 or 3 depending on the user type when
            // initData ran.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads mTitles by position; since the count comes from mFragments, the highest
            // position asked for is 2, the last title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        // pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


}
