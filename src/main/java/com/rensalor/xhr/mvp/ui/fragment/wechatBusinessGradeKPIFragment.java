/*
 * Shows four levels of KPI figures and completion states, filled from a WechatBusinessBean that
 * arrives over RxBus with the tag "WechatBusiness". newInstance stores the hosting
 * AutoHeightViewPager and a page index. initView inflates the layout, and initData registers on
 * the bus and hands the root view to the pager. onDestroyView unbinds the views and unregisters.
 * Each event runs getLevel1 to getLevel4 in turn; they write the amounts and counts, tint the
 * level icon, set two status labels and, for levels one to three, color the connecting line.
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
import com.rensalor.xhr.widget.AutoHeightViewPager;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/*
成员KPI
 */
public class wechatBusinessGradeKPIFragment extends BaseFragment<WechatBusinessPresenter>
        implements IView {

    /**
     * Hosting pager, given by newInstance or taken from the container in initView; while it is
     * still null, initData skips setViewForPosition.
     */
    private AutoHeightViewPager viewPager;
    /**
     * Page index of this fragment, passed with the root view to setViewForPosition; it stays 0
     * when newInstance was not used.
     */
    int Position;
    /**
     * Views for level 1; levels 2 and 3 have the same set, while level 4 has no line view. These
     * fields are assigned by wechatBusinessGradeKPIFragment_ViewBinding, not by annotations in
     * this class.
     */
    ImageView icon1;
    View icon1_line;
    TextView myOrderMoney1;
    TextView orderMoney1;
    TextView myOrderNumber1;
    TextView orderNumber1;

    ImageView icon2;
    View icon2_line;
    TextView myOrderMoney2;
    TextView orderMoney2;
    TextView myOrderNumber2;
    TextView orderNumber2;

    ImageView icon3;
    View icon3_line;
    TextView myOrderMoney3;
    TextView orderMoney3;
    TextView myOrderNumber3;
    TextView orderNumber3;

    ImageView icon4;
    TextView myOrderMoney4;
    TextView orderMoney4;
    TextView myOrderNumber4;
    TextView orderNumber4;

    /**
     * Status labels, two per level: state1, state3, state5 and state7 show the money result of
     * levels 1 to 4, and the even-numbered ones show the order-count result.
     */
    TextView state1;
    TextView state2;
    TextView state3;
    TextView state4;
    TextView state5;
    TextView state6;
    TextView state7;
    TextView state8;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind
     * throws.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to follow the base inflation because the fields are looked up inside the
        // returned view; ButterKnife.bind finds the _ViewBinding class by name and fills every
        // view field, failing if an id is absent from the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Keeps the pager and index in plain fields, not in a Bundle, so a fragment built with the
     * default constructor has no pager and a Position of 0; initView then falls back to the
     * container.
     */
    public static wechatBusinessGradeKPIFragment newInstance(AutoHeightViewPager viewPager, int Position) {
        wechatBusinessGradeKPIFragment fragment = new wechatBusinessGradeKPIFragment();
        fragment.viewPager = viewPager;
        fragment.Position = Position;
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When no pager was supplied, a container that is itself an AutoHeightViewPager is
        // adopted. Inflating with attachToRoot false leaves the job of adding the view to the
        // container.
        if (viewPager == null && container instanceof AutoHeightViewPager) viewPager = (AutoHeightViewPager) container;
        return inflater.inflate(R.layout.fragment_wechatbusiness_grade_kpi, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets WechatBusiness receive events; each register here is paired with the
        // unregister in onDestroyView.
        RxBus.get().register(this);
        if (viewPager != null) {
            // mRootView is the root view held by the base class; this step is skipped when no
            // pager was found.
            viewPager.setViewForPosition(mRootView, Position);
        }
    }


    @Override
    public WechatBusinessPresenter obtainPresenter() {
        // Built from the app component reached through the hosting activity, so getActivity must
        // be non-null when this runs.
        return new WechatBusinessPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before it reaches snackbarText.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    /**
     * Receives beans posted with the tag "WechatBusiness"; TRAMPOLINE delivers on the posting
     * thread, so the view updates below need the post to come from the main thread.
     */
    @Subscribe(tags = {
            @Tag("WechatBusiness")
    }, thread = EventThread.TRAMPOLINE)
    public void WechatBusiness(WechatBusinessBean wechatBusinessBean) {
        // Levels are written in order from 1 to 4; a parse exception in one level stops the later
        // ones and leaves their views as they were.
        getLevel1(wechatBusinessBean.getLevel1());
        getLevel2(wechatBusinessBean.getLevel2());
        getLevel3(wechatBusinessBean.getLevel3());
        getLevel4(wechatBusinessBean.getLevel4());
    }


    /**
     * Null or empty strings show as "0". Result fields are parsed as ints: the icon and line are
     * highlighted only for exactly 1, while a label reads incomplete only for exactly 0. For
     * example, LevelResult "1" tints icon1; "" becomes "0" and leaves it grey; MyOrderMoneyResult
     * "2" marks state1 completed but keeps the line grey. Non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    private void getLevel1(WechatBusinessBean.Level1Bean level1) {

        myOrderMoney1.setText(TextUtils.isEmpty(level1.getMyOrderMoney()) ? "0" : level1.getMyOrderMoney());
        orderMoney1.setText(TextUtils.isEmpty(level1.getOrderMoney()) ? "0" : level1.getOrderMoney());
        myOrderNumber1.setText(TextUtils.isEmpty(level1.getMyOrderNumber()) ? "0" : level1.getMyOrderNumber());
        orderNumber1.setText(TextUtils.isEmpty(level1.getOrderNumber()) ? "0" : level1.getOrderNumber());
        String LevelResult = TextUtils.isEmpty(level1.getLevelResult()) ? "0" : level1.getLevelResult();
        int LevelResult_int= Integer.parseInt(LevelResult);
        icon1.setColorFilter(LevelResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#ffdfdfdf"));

        String MyOrderMoneyResult=TextUtils.isEmpty(level1.getMyOrderMoneyResult())?"0":level1.getMyOrderMoneyResult();
        int MyOrderMoneyResult_int=Integer.parseInt(MyOrderMoneyResult);
        // A value of 0 gives the grey shape with white text; any other value gives the red line
        // shape with highlight text.
        state1.setBackgroundResource(MyOrderMoneyResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);//0未完成1完成
        state1.setText(MyOrderMoneyResult_int==0?"未完成":"已完成");
        state1.setTextColor(MyOrderMoneyResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        String MyOrderNumberResult=TextUtils.isEmpty(level1.getMyOrderNumberResult())?"0":level1.getMyOrderNumberResult();
        int MyOrderNumberResult_int=Integer.parseInt(MyOrderNumberResult);
        state2.setBackgroundResource(MyOrderNumberResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);
        state2.setText(MyOrderNumberResult_int==0?"未完成":"已完成");
        state2.setTextColor(MyOrderNumberResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        // The line is highlighted only when the money and count results both equal 1; if either is
        // 0, it stays grey.
        icon1_line.setBackgroundColor(MyOrderMoneyResult_int==1&&MyOrderNumberResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#E0E0E0"));

    }


    /**
     * Same rules as getLevel1, writing the level-2 views, state3 for money and state4 for count.
     */
    private void getLevel2(WechatBusinessBean.Level2Bean level2) {

        myOrderMoney2.setText(TextUtils.isEmpty(level2.getMyOrderMoney()) ? "0" : level2.getMyOrderMoney());
        orderMoney2.setText(TextUtils.isEmpty(level2.getOrderMoney()) ? "0" : level2.getOrderMoney());
        myOrderNumber2.setText(TextUtils.isEmpty(level2.getMyOrderNumber()) ? "0" : level2.getMyOrderNumber());
        orderNumber2.setText(TextUtils.isEmpty(level2.getOrderNumber()) ? "0" : level2.getOrderNumber());
        String LevelResult = TextUtils.isEmpty(level2.getLevelResult()) ? "0" : level2.getLevelResult();
        int LevelResult_int= Integer.parseInt(LevelResult);
        icon2.setColorFilter(LevelResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#ffdfdfdf"));


        String MyOrderMoneyResult=TextUtils.isEmpty(level2.getMyOrderMoneyResult())?"0":level2.getMyOrderMoneyResult();
        int MyOrderMoneyResult_int=Integer.parseInt(MyOrderMoneyResult);
        state3.setBackgroundResource(MyOrderMoneyResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);//0未完成1完成
        state3.setText(MyOrderMoneyResult_int==0?"未完成":"已完成");
        state3.setTextColor(MyOrderMoneyResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        String MyOrderNumberResult=TextUtils.isEmpty(level2.getMyOrderNumberResult())?"0":level2.getMyOrderNumberResult();
        int MyOrderNumberResult_int=Integer.parseInt(MyOrderNumberResult);
        state4.setBackgroundResource(MyOrderNumberResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);
        state4.setText(MyOrderNumberResult_int==0?"未完成":"已完成");
        state4.setTextColor(MyOrderNumberResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        icon2_line.setBackgroundColor(MyOrderMoneyResult_int==1&&MyOrderNumberResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#E0E0E0"));
    }

    /**
     * Same rules as getLevel1 for level 3, using state5, state6 and icon3_line.
     */
    private void getLevel3(WechatBusinessBean.Level3Bean level3) {
        myOrderMoney3.setText(TextUtils.isEmpty(level3.getMyOrderMoney()) ? "0" : level3.getMyOrderMoney());
        orderMoney3.setText(TextUtils.isEmpty(level3.getOrderMoney()) ? "0" : level3.getOrderMoney());
        myOrderNumber3.setText(TextUtils.isEmpty(level3.getMyOrderNumber()) ? "0" : level3.getMyOrderNumber());
        orderNumber3.setText(TextUtils.isEmpty(level3.getOrderNumber()) ? "0" : level3.getOrderNumber());
        String LevelResult = TextUtils.isEmpty(level3.getLevelResult()) ? "0" : level3.getLevelResult();
        int LevelResult_int= Integer.parseInt(LevelResult);
        icon3.setColorFilter(LevelResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#ffdfdfdf"));


        String MyOrderMoneyResult=TextUtils.isEmpty(level3.getMyOrderMoneyResult())?"0":level3.getMyOrderMoneyResult();
        int MyOrderMoneyResult_int=Integer.parseInt(MyOrderMoneyResult);
        state5.setBackgroundResource(MyOrderMoneyResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);//0未完成1完成
        state5.setText(MyOrderMoneyResult_int==0?"未完成":"已完成");
        state5.setTextColor(MyOrderMoneyResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        String MyOrderNumberResult=TextUtils.isEmpty(level3.getMyOrderNumberResult())?"0":level3.getMyOrderNumberResult();
        int MyOrderNumberResult_int=Integer.parseInt(MyOrderNumberResult);
        state6.setBackgroundResource(MyOrderNumberResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);
        state6.setText(MyOrderNumberResult_int==0?"未完成":"已完成");
        state6.setTextColor(MyOrderNumberResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        icon3_line.setBackgroundColor(MyOrderMoneyResult_int==1&&MyOrderNumberResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#E0E0E0"));
    }

    /**
     * Same rules as getLevel1 for level 4 with state7 and state8; with no line view, the two
     * results drive only the labels.
     */
    private void getLevel4(WechatBusinessBean.Level4Bean level4) {
        myOrderMoney4.setText(TextUtils.isEmpty(level4.getMyOrderMoney()) ? "0" : level4.getMyOrderMoney());
        orderMoney4.setText(TextUtils.isEmpty(level4.getOrderMoney()) ? "0" : level4.getOrderMoney());
        myOrderNumber4.setText(TextUtils.isEmpty(level4.getMyOrderNumber()) ? "0" : level4.getMyOrderNumber());
        orderNumber4.setText(TextUtils.isEmpty(level4.getOrderNumber()) ? "0" : level4.getOrderNumber());
        String LevelResult = TextUtils.isEmpty(level4.getLevelResult()) ? "0" : level4.getLevelResult();
        int LevelResult_int= Integer.parseInt(LevelResult);
        icon4.setColorFilter(LevelResult_int==1?
                Color.parseColor("#fffa3620"):
                Color.parseColor("#ffdfdfdf"));


        String MyOrderMoneyResult=TextUtils.isEmpty(level4.getMyOrderMoneyResult())?"0":level4.getMyOrderMoneyResult();
        int MyOrderMoneyResult_int=Integer.parseInt(MyOrderMoneyResult);
        state7.setBackgroundResource(MyOrderMoneyResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);//0未完成1完成
        state7.setText(MyOrderMoneyResult_int==0?"未完成":"已完成");
        state7.setTextColor(MyOrderMoneyResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

        String MyOrderNumberResult=TextUtils.isEmpty(level4.getMyOrderNumberResult())?"0":level4.getMyOrderNumberResult();
        int MyOrderNumberResult_int=Integer.parseInt(MyOrderNumberResult);
        state8.setBackgroundResource(MyOrderNumberResult_int==0?R.drawable.shape_gray_corner50:R.drawable.shape_red_40_line);
        state8.setText(MyOrderNumberResult_int==0?"未完成":"已完成");
        state8.setTextColor(MyOrderNumberResult_int==0?Color.parseColor("#ffffff"):Color.parseColor("#fa3620"));

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound view field, and unregistering pairs with the register in
        // initData, so after this method events no longer reach those fields.
        super.onDestroyView();
        unbinder.unbind();
        RxBus.get().unregister(this);
    }

}
