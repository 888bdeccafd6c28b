/*
 * Shows one page of KPI progress for four levels inside an AutoHeightViewPager, where each level
 * has two money figures, an icon and a completion badge, and the first three also have a connector
 * line. The factory stores the pager and the page index. initData registers the page's root view
 * with the pager, subscribes to the RxBus tag "WechatBusiness", and shows the fourth level only
 * for user type 2. Each WechatBusinessBean posted on that tag is split into four level beans that
 * restyle the matching views. View fields are bound in onCreateView and released, together with
 * the bus subscription, in onDestroyView.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WechatBusinessBean;
import com.rensalor.xhr.mvp.presenter.WechatBusinessPresenter;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.AutoHeightViewPager;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//新营销--好友协作职务主页--KPI
public class wechatBusinessFriendCollaborationKPIFragment extends BaseFragment<WechatBusinessPresenter> implements IView {

    /**
     * Package-private so the ViewBinding class can assign them; they stay null until onCreateView
     * binds them, and are null again after onDestroyView unbinds them.
     */
    ImageView icon1;
    View icon1_line;
    TextView myFansOrderMoney1;
    TextView fansOrderMoney1;
    TextView tv_level4;
    TextView tv4;
    TextView line4;
    ImageView icon2;
    View icon2_line;
    TextView myFansOrderMoney2;
    TextView fansOrderMoney2;
    ImageView icon3;
    View icon3_line;
    TextView myFansOrderMoney3;
    TextView fansOrderMoney3;
    ImageView icon4;
    TextView myFansOrderMoney4;
    TextView fansOrderMoney4;

    /**
     * Completion badges, one per level, restyled from each level's order-money result.
     */
    TextView state1;
    TextView state2;
    TextView state3;
    TextView state4;

    /**
     * Page index in the pager; it is also stored in the arguments, which survive fragment
     * recreation while this field does not.
     */
    int Position;

    /**
     * viewPager is a plain field, not an argument; Position is also kept in the arguments. initData
     * needs both. Create this fragment only through this factory.
     */
    public static wechatBusinessFriendCollaborationKPIFragment newInstance(AutoHeightViewPager viewPager, int Position) {
        wechatBusinessFriendCollaborationKPIFragment fragment = new wechatBusinessFriendCollaborationKPIFragment();
        fragment.viewPager=viewPager;
        fragment.Position=Position;
        // Arguments are restored when the system recreates the fragment through its no-argument
        // constructor, so initData reads Position back from here; viewPager has no such backup.
        Bundle args = new Bundle();
        args.putInt("Position", Position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by newInstance or, failing that, taken from the container in initView; if neither
     * applies it stays null and initData skips the pager registration.
     */
    private AutoHeightViewPager viewPager;
    Unbinder unbinder;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallback for a recreated fragment that has lost its viewPager field: the pager passed in
        // as container is used instead, so setViewForPosition is still called.
        if (viewPager == null && container instanceof AutoHeightViewPager) viewPager = (AutoHeightViewPager) container;
        return inflater.inflate(R.layout.fragment_wechatbusiness_friendcollaboration_kpi, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RxBus.get().register(this);
        // The argument value wins; when the key is absent, the value newInstance put in the field
        // is kept.
        if (getArguments() != null) Position = getArguments().getInt("Position", Position);
        // Must run after Position is restored so the root view is registered under the right page
        // index.
        if (viewPager != null) viewPager.setViewForPosition(mRootView, Position);//需要调用这个方法
        // Type 2 shows the fourth level row and the connector leading to it; every other type
        // hides both.
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() == 2) {
            showHideSpecial(true);
        } else {
            showHideSpecial(false);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }


    @Override
    public WechatBusinessPresenter obtainPresenter() {
        // Needs an attached activity, because the app component is looked up from its context.
        return new WechatBusinessPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    /**
     * TRAMPOLINE runs this on the thread that posts the event, so posters must post from the main
     * thread because the handler changes views; each post restyles all four levels.
     */
    @Subscribe(tags = @Tag("WechatBusiness"), thread = EventThread.TRAMPOLINE)
    public void WechatBusiness(WechatBusinessBean bean) {
        // Each level bean must be non-null, because the level methods dereference it without
        // checks.
        getLevel1(bean.getLevel1());
        getLevel2(bean.getLevel2());
        getLevel3(bean.getLevel3());
        getLevel4(bean.getLevel4());
    }

    /**
     * Empty or null money texts show "0"; result fields must hold integer text, and empty or null
     * reads as 0. Example: myLevelResult "" becomes 0 and tints icon1 #ffdfdfdf.
     * myFansOrderMoneyResult "1" gives the shape_red_40_line badge, the text 已完成 in #fa3620 and a
     * #fffa3620 connector, while "2" still marks the badge done but leaves the connector #E0E0E0.
     */
    private void getLevel1(WechatBusinessBean.Level1Bean bean) {
        myFansOrderMoney1.setText(TextUtils.isEmpty(bean.getMyFansOrderMoney()) ? "0" : bean.getMyFansOrderMoney());//吸引关注
        fansOrderMoney1.setText(TextUtils.isEmpty(bean.getFansOrderMoney()) ? "0" : bean.getFansOrderMoney());
        String myLevelResult = TextUtils.isEmpty(bean.getMyLevelResult()) ? "0" : bean.getMyLevelResult();
        // Only exactly 1 highlights the icon; 0 or any other number leaves it #ffdfdfdf.
        icon1.setColorFilter((Integer.parseInt(myLevelResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#ffdfdfdf"));


        String myFansOrderMoneyResult = TextUtils.isEmpty(bean.getMyFansOrderMoneyResult()) ? "0" : bean.getMyFansOrderMoneyResult();//订单达成
        // Only 0 counts as unfinished here, so any non-zero result shows the completed badge.
        state1.setBackgroundResource(Integer.parseInt(myFansOrderMoneyResult) == 0 ? R.drawable.shape_gray_corner50 : R.drawable.shape_red_40_line);
        state1.setText(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "未完成" : "已完成");
        state1.setTextColor(Color.parseColor(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "#ffffff" : "#fa3620"));

        // Unlike the badge, the connector needs the result to be exactly 1.
        icon1_line.setBackgroundColor((Integer.parseInt(myFansOrderMoneyResult) == 1) && (Integer.parseInt(myFansOrderMoneyResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#E0E0E0"));

    }

    /**
     * Same mapping as getLevel1, applied to the level 2 views and icon2_line.
     */
    private void getLevel2(WechatBusinessBean.Level2Bean bean) {
        myFansOrderMoney2.setText(TextUtils.isEmpty(bean.getMyFansOrderMoney()) ? "0" : bean.getMyFansOrderMoney());//吸引关注
        fansOrderMoney2.setText(TextUtils.isEmpty(bean.getFansOrderMoney()) ? "0" : bean.getFansOrderMoney());

        String myLevelResult = TextUtils.isEmpty(bean.getMyLevelResult()) ? "0" : bean.getMyLevelResult();
        icon2.setColorFilter((Integer.parseInt(myLevelResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#ffdfdfdf"));


        String myFansOrderMoneyResult = TextUtils.isEmpty(bean.getMyFansOrderMoneyResult()) ? "0" : bean.getMyFansOrderMoneyResult();//订单达成
        state2.setBackgroundResource(Integer.parseInt(myFansOrderMoneyResult) == 0 ? R.drawable.shape_gray_corner50 : R.drawable.shape_red_40_line);
        state2.setText(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "未完成" : "已完成");
        state2.setTextColor(Color.parseColor(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "#ffffff" : "#fa3620"));

        icon2_line.setBackgroundColor((Integer.parseInt(myFansOrderMoneyResult) == 1) && (Integer.parseInt(myFansOrderMoneyResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#E0E0E0"));

    }


    /**
     * Same mapping as getLevel1 for level 3; icon3_line is also shown or hidden by showHideSpecial
     * together with the level 4 row.
     */
    private void getLevel3(WechatBusinessBean.Level3Bean bean) {
        myFansOrderMoney3.setText(TextUtils.isEmpty(bean.getMyFansOrderMoney()) ? "0" : bean.getMyFansOrderMoney());//吸引关注
        fansOrderMoney3.setText(TextUtils.isEmpty(bean.getFansOrderMoney()) ? "0" : bean.getFansOrderMoney());
        String myLevelResult = TextUtils.isEmpty(bean.getMyLevelResult()) ? "0" : bean.getMyLevelResult();
        icon3.setColorFilter((Integer.parseInt(myLevelResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#ffdfdfdf"));

        String myFansOrderMoneyResult = TextUtils.isEmpty(bean.getMyFansOrderMoneyResult()) ? "0" : bean.getMyFansOrderMoneyResult();//订单达成
        state3.setBackgroundResource(Integer.parseInt(myFansOrderMoneyResult) == 0 ? R.drawable.shape_gray_corner50 : R.drawable.shape_red_40_line);
        state3.setText(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "未完成" : "已完成");
        state3.setTextColor(Color.parseColor(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "#ffffff" : "#fa3620"));

        icon3_line.setBackgroundColor((Integer.parseInt(myFansOrderMoneyResult) == 1) && (Integer.parseInt(myFansOrderMoneyResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#E0E0E0"));

    }


    /**
     * Same mapping for the last level, with no connector because none follows it; these views are
     * still updated while hidden for users other than type 2.
     */
    private void getLevel4(WechatBusinessBean.Level4Bean bean) {
        myFansOrderMoney4.setText(TextUtils.isEmpty(bean.getMyFansOrderMoney()) ? "0" : bean.getMyFansOrderMoney());//吸引关注
        fansOrderMoney4.setText(TextUtils.isEmpty(bean.getFansOrderMoney()) ? "0" : bean.getFansOrderMoney());
        String myLevelResult = TextUtils.isEmpty(bean.getMyLevelResult()) ? "0" : bean.getMyLevelResult();
        icon4.setColorFilter((Integer.parseInt(myLevelResult) == 1) ? Color.parseColor("#fffa3620") : Color.parseColor("#ffdfdfdf"));


        String myFansOrderMoneyResult = TextUtils.isEmpty(bean.getMyFansOrderMoneyResult()) ? "0" : bean.getMyFansOrderMoneyResult();//订单达成
        state4.setBackgroundResource(Integer.parseInt(myFansOrderMoneyResult) == 0 ? R.drawable.shape_gray_corner50 : R.drawable.shape_red_40_line);
        state4.setText(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "未完成" : "已完成");
        state4.setTextColor(Color.parseColor(Integer.parseInt(myFansOrderMoneyResult) == 0 ? "#ffffff" : "#fa3620"));

    }


    /**
     * Binding happens after super builds the root view, and every method that touches the view
     * fields depends on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //创建 Unbinder 对象并绑定到 View
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Unbinder 对象解绑
        if (unbinder != Unbinder.EMPTY) unbinder.unbind();
        // Pairs with the register call in initData, so no bus event reaches a fragment whose views
        // have been cleared.
        RxBus.get().unregister(this);
    }

    /**
     * GONE rather than INVISIBLE removes these views from the layout, so the page gets shorter
     * when the fourth level is hidden.
     */
    public void showHideSpecial(boolean isShow) {
        if (isShow) {
            icon3_line.setVisibility(View.VISIBLE);
            icon4.setVisibility(View.VISIBLE);
            tv_level4.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            myFansOrderMoney4.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            fansOrderMoney4.setVisibility(View.VISIBLE);
            state4.setVisibility(View.VISIBLE);
        } else {
            icon3_line.setVisibility(View.GONE);
            icon4.setVisibility(View.GONE);
            tv_level4.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            myFansOrderMoney4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            fansOrderMoney4.setVisibility(View.GONE);
            state4.setVisibility(View.GONE);
        }

    }


}
