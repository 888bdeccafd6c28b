/*
 * Shows the signed-in user's account page: profile header, balance counters, an unread-message
 * dot, an auto-scrolling advert banner and shortcuts to orders, addresses, reviews, favourites,
 * coupons and customer service. Each onResume asks MyPresenter for the account data, and
 * handleMessage case 0 writes that data into the views. ButterKnife fills the view fields in
 * onCreateView and clears them in onDestroyView, so view access is only valid in between. The
 * banner shares currentIndex between the page listener and a Timer task, which runs on a
 * background thread but moves the pager on the UI thread. A main-thread event subscriber updates
 * the avatar and name without waiting for a reload.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventChangeHeader;
import com.rensalor.xhr.mvp.entity.BannerBean;
import com.rensalor.xhr.mvp.entity.MyCenterDataBean;
import com.rensalor.xhr.mvp.presenter.MyPresenter;
import com.rensalor.xhr.mvp.ui.activity.GlobalAddressAdministrationActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalCouponCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMyCollectionActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMyCouponsActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalMyEvaluationActivity;
import com.rensalor.xhr.mvp.ui.activity.GlobalShoppingOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.MessageNotificationActivity;
import com.rensalor.xhr.mvp.ui.adapter.MyBannerAdapter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.ImageCountView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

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

public class GlobalMyFragment extends BaseFragment<MyPresenter> implements IView {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; it is null before the
     * view exists.
     */
    Unbinder unbinder;
    /**
     * Replaced with a new adapter each time account data with adverts arrives.
     */
    private MyBannerAdapter bannerApt;
    public static GlobalMyFragment newInstance() {
        return new GlobalMyFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_global, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen opened below refreshes the
        // counters, the banner and the red dot.
        mPresenter.myCenterData(Message.obtain(this,"msg"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getActivity().getWindow().getDecorView();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void changeHeader(EventChangeHeader changeHeader){
        // Delivered on the main thread because it writes straight into the views.
        PicassoUtils.getinstance().LoadHeadImage(getActivity(),changeHeader.getHeadUrl(),ivHeadClick);
        tvName.setText(changeHeader.getNickname());
    }
    @Override
    public MyPresenter obtainPresenter() {
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Created once per fragment and kept, so later banner reloads reuse the same running task.
     */
    private  TimerTask task;
    /**
     * Pager position shared by the swipe listener and the timer; both change it only on the UI
     * thread.
     */
    private int currentIndex;
    private void initBanner(final List<BannerBean> bannerList) {
        // The caller only passes a non-empty list, which matters because the modulo in
        // onPageSelected would divide by zero on an empty one.
        splashIndicator.setCountNum(bannerList.size());
        bannerApt = new MyBannerAdapter(getActivity(), bannerList);
        vpAd.setAdapter(bannerApt);
        // start far from zero so the pager can loop in both directions
        currentIndex = bannerList.size() * 100;
        vpAd.setCurrentItem(currentIndex);
        // The start index is a multiple of the list size, so it maps to indicator slot 0; with 4
        // adverts the pager starts at 400, and 400 % 4 = 0.
        splashIndicator.setSelectOrder(0);
        // Replaces the listener from any earlier load, so only the newest list size is used in the
        // modulo.
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the timer in step with manual swipes, so the next automatic advance
                // continues from the page the user chose.
                currentIndex = position;
                // Maps the large pager position back to an advert slot; with 4 adverts, position
                // 403 gives 403 % 4 = 3.
                splashIndicator.setSelectOrder(currentIndex % bannerList.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the first load schedules the task; later loads only reset currentIndex, and the
        // running task keeps advancing from it.
        if(task==null){
            task =new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, where the fragment may already be detached; with
                    // no activity the tick is skipped.
                    Activity activity = getActivity();
                    if (activity == null){
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentIndex++;
                            // vpAd is set to null when the views are unbound, so a tick that
                            // arrives after onDestroyView does nothing.
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            // The first advance comes 5 seconds after scheduling, and then one every 5 seconds.
            timer.schedule(task, 5000, 5000);
        }
    }

    FrameLayout llUpView;
    LinearLayout llChatClick;
    ImageView ivHeadClick;
    TextView tvName;
    ImageView tvVipLevel;
    TextView tvId;
    TextView tvMyEarnings;
    TextView tvMyIntegral;
    TextView tvDiscountCoupon;

    ViewPager vpAd;
    ImageCountView splashIndicator;
    ImageView ivDmCloseClick;
    LinearLayout myActivitycenterClick;
    LinearLayout myAddressClick;
    LinearLayout myMyAppraiseClick;
    LinearLayout myCollectClick;
    LinearLayout myQouponClick;
    LinearLayout llMyintegral;
    ImageView ivHeadTag;
    LinearLayout llMyEarnings;
    LinearLayout llMyTangyuan;
    RelativeLayout rlBanner;
    View viewTag;
    ImageView icRedPoint;


    /**
     * One Timer thread per fragment; it is cancelled in onDestroy, which ends all scheduled ticks.
     */
    private Timer timer = new Timer();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call creates the layout through initView, so the view exists before
        // ButterKnife looks up its children.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null, which is why the timer tick checks vpAd first.
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background timer thread together with the fragment, not with its view.
        timer.cancel();
    }
    @Override
    public void showLoading() {
        LoadingDialogUtil.show(getActivity());
    }
    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }
    @Override
    public void showMessage(String message) {
        // A null message throws here before any toast is attempted.
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(getActivity(), message);
    }
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; other codes are ignored.
        switch (message.what){
            case 0:
                // obj must be a MyCenterDataBean; a null obj leaves the views unchanged.
                MyCenterDataBean data = (MyCenterDataBean) message.obj;
                if (data==null){
                    return;
                }
                // The banner area is hidden when the advert list is null or empty, which also
                // keeps initBanner from getting an empty list.
                if (data.getAdvList()!=null && data.getAdvList().size()>0){
                    rlBanner.setVisibility(View.VISIBLE);
                    initBanner(data.getAdvList());
                }else {
                    rlBanner.setVisibility(View.GONE);
                }
                PicassoUtils.getinstance().LoadHeadImage(getActivity(),data.getHeadicon(),ivHeadClick);
                tvName.setText(data.getNickname());
                tvId.setText("会员卡号："+data.getCardNo());
                GlideUtils.cornerWithNoBg(this, data.getLevel(), tvVipLevel, XhrCommonUtils.dip2px(0));
                // TextUtils.isEmpty treats null and "" alike, so a missing value shows "0"; the
                // two blocks below follow the same rule.
                if (!TextUtils.isEmpty(data.getMoney())){
                    tvMyEarnings.setText(data.getMoney());
                }else {
                    tvMyEarnings.setText("0");
                }
                if (!TextUtils.isEmpty(data.getPoint())){
                    tvMyIntegral.setText(data.getPoint());
                }else{
                    tvMyIntegral.setText("0");
                }
                if (!TextUtils.isEmpty(data.getSweet())){
                    tvDiscountCoupon.setText(data.getSweet());
                }else{
                    tvDiscountCoupon.setText("0");
                }
                // The dot is shown only when isRead is exactly "0"; null or any other value hides
                // it, and TextUtils.equals handles null.
                if (TextUtils.equals(data.getIsRead(),"0")){
                    icRedPoint.setVisibility(View.VISIBLE);
                }else {
                    icRedPoint.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * All click views from the binding class route here; an id without a case does nothing.
     */
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chat_click:
                MessageNotificationActivity.jumpToMessageNotificationActivity(getActivity());
                break;
            case R.id.my_activitycenter_click:
                //客服中心
                ConsultSource source = new ConsultSource(null, "示例商城客服", null);
                source.productDetail = getProductDetail();
                Unicorn.openServiceActivity(getActivity(),"示例商城客服",source);
                break;
            case R.id.my_address_click:
                GlobalAddressAdministrationActivity.jumpToGlobalAddressAdministrationActivity(getActivity());
                break;
            case R.id.my_my_appraise_click:
                GlobalMyEvaluationActivity.jumpToMyEvaluationActivity(getActivity());
                break;
            case R.id.my_collect_click:
                GlobalMyCollectionActivity.jumpMyCollectionActivity(getActivity());
                break;
            case R.id.my_qoupon_click:
                GlobalCouponCollectionActivity.jumToGlobalCouponCollectionActivity(getActivity());
                break;
            case R.id.all_orders_click:
                // The last argument picks the order list: 0 for all orders, 1 for obligation, 2
                // for to-send, 3 for waiting-for-receipt and 4 for to-be-evaluated, as the cases
                // below show.
                GlobalShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,0);
                break;
            case R.id.to_send_the_goods_click:
                GlobalShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,2);
                break;
            case R.id.obligation_click:
                GlobalShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,1);
                break;
            case R.id.wait_for_receiving_click:
                GlobalShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,3);
                break;
            case R.id.remain_to_be_evaluated_click:
                GlobalShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,4);
                break;
            case R.id.my_juan_click:
                GlobalMyCouponsActivity.jumpToMyCouponsActivity(getActivity());
                break;
        }
    }

    /**
     * Builds a new product card from fixed values and a single tag on each call; it uses no
     * fragment state.
     */
    private static ProductDetail getProductDetail() {
        ProductDetail.Tag tags = new ProductDetail.Tag();
        tags.setLabel("2342342");
        tags.setUrl("http://www.baidu.com");
        ArrayList<ProductDetail.Tag> objects = new ArrayList<>();
        objects.add(tags);

        ProductDetail.Builder builder = new ProductDetail.Builder().setTitle("23456")
                .setDesc("asdfasd").setPicture("https://images.example/temp/IMG_1946.JPG")
                .setUrl("http://qiyukf.com/").setNote("备注哈哈哈哈").setShow(1).setExt("2222222")
                .setTags(objects);

        return builder.build();
    }
}
