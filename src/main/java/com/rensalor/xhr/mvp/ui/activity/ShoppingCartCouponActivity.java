/*
 * Shows the user's coupons for a cart in two swipeable tabs, usable and unusable, and returns the
 * one tapped to the calling activity. A caller starts it through
 * jumpToShoppingCartCouponActivityForResult. initData reads the page type and cart items from the
 * intent and asks the presenter for the list, and the reply comes back through handleMessage with
 * what 0. That handler splits the list, marks the highest-value usable coupon as selected, builds
 * both fragments and the pager adapter, and attaches the pager to the tab strip. Tapping a coupon
 * in the usable tab sets RESULT_OK with its id and formatted amount, then finishes.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.DiscountBean;
import com.rensalor.xhr.mvp.presenter.ShoppingCartCouponPresenter;
import com.rensalor.xhr.mvp.ui.fragment.ShoppingCartCouponUnusableFragment;
import com.rensalor.xhr.mvp.ui.fragment.ShoppingCartCouponUsableFragment;
import com.rensalor.xhr.utils.ViewFindUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShoppingCartCouponActivity extends BaseActivity<ShoppingCartCouponPresenter> implements IView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    CustomViewPager vp;

    private int pageType;
    private String cartItems;

    /**
     * The intent keys "pageType" and "cartItems" must match those read in initData, and the pick
     * comes back to the caller's onActivityResult under requestCode.
     */
    public static void jumpToShoppingCartCouponActivityForResult(Activity mActivity, int pageType, String cartItems, int requestCode){
        Intent intent = new Intent(mActivity,ShoppingCartCouponActivity.class);
        intent.putExtra("pageType",pageType);
        intent.putExtra("cartItems",cartItems);
        mActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        // A missing pageType defaults to 0; it is sent to the presenter as a string and is also
        // passed to both fragments.
        pageType = getIntent().getIntExtra("pageType",0);
        cartItems = getIntent().getStringExtra("cartItems");
        // The request carries this activity as the message target, so the answer arrives in
        // handleMessage; no pages exist until then.
        mPresenter.selectDiscountListByUser(Message.obtain(this, "msg"),String.valueOf(pageType),cartItems);
    }

    @Override
    public ShoppingCartCouponPresenter obtainPresenter() {
        return new ShoppingCartCouponPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what){
            case 0:
                // msg.obj must be the full coupon list. Each entry goes to exactly one of the two
                // lists, and the largest discount value among usable ones is tracked; for usable
                // values 5, 10 and 10, maxDisCountValue ends at 10.
                List<DiscountBean> discountBeanList =(List<DiscountBean>) msg.obj;
                List<DiscountBean> usableList = new ArrayList<>();
                List<DiscountBean> unusableList = new ArrayList<>();
                float maxDisCountValue = 0;
                for (DiscountBean discountBean : discountBeanList) {
                    if (discountBean.isUsable()){
                        usableList.add(discountBean);
                        if (maxDisCountValue<discountBean.getDiscount().getDisValue()){
                            maxDisCountValue = discountBean.getDiscount().getDisValue();
                        }
                    }else {
                        unusableList.add(discountBean);
                    }
                }

                // preselect the first usable coupon with the highest value
                if (usableList.size()>0){
                    for (DiscountBean discountBean : usableList) {
                        // Exact float equality holds here because the maximum was copied from one
                        // of these same values; with 5, 10 and 10 only the first 10 is marked, and
                        // break leaves the second unselected.
                        if (discountBean.getDiscount().getDisValue()==maxDisCountValue){
                            discountBean.setSelect(true);
                            break;
                        }
                    }
                }

                // Titles are rebuilt with counts, so 3 usable and 2 unusable give (3) and (2); the
                // array must line up with the two fragments added below, since getPageTitle
                // indexes it by position.
                mTitles = new String[]{"可用优惠券("+usableList.size()+")","不可用优惠券("+unusableList.size()+")"};
                mUsableFragment = ShoppingCartCouponUsableFragment.newInstance(pageType);
                mUsableFragment.setOnClickListener(new ShoppingCartCouponUsableFragment.OnClickListener() {
                    @Override
                    public void onClick(DiscountBean discountBean) {
                        Intent intent = new Intent();
                        // A null bean still returns RESULT_OK, but with no extras.
                        if (discountBean != null){
                            intent.putExtra("discountId",discountBean.getId());
                            // Use type 0 is formatted as an amount off, "-¥10.0" for 10; any other
                            // type shows the value followed by 折, e.g. 8.5折.
                            intent.putExtra("discountMoney",discountBean.getDiscount().getUseType()==0
                                    ?"-\u00a5"+discountBean.getDiscount().getDisValue()
                                    :discountBean.getDiscount().getDisValue()+"折");
                        }
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
                mFragments.add(mUsableFragment);
                mUnusableFragment = ShoppingCartCouponUnusableFragment.newInstance(pageType);
                mFragments.add(mUnusableFragment);

                View decorView = getWindow().getDecorView();
                // The pager is looked up again from the decor view, which replaces the bound vp
                // reference before the adapter is set.
                vp = (CustomViewPager) ViewFindUtils.find(decorView, R.id.vp);

                mAdapter = new MyPagerAdapter(getSupportFragmentManager());

                vp.setAdapter(mAdapter);
                // A limit of 2 covers both pages, so neither is torn down when the user swipes
                // between tabs.
                vp.setOffscreenPageLimit(2);

                ((SlidingTabLayout) ViewFindUtils.find(decorView, R.id.slidingTabLayout)).setViewPager(vp);

                // The split lists are handed to the fragments only after the adapter and tab strip
                // are attached.
                mUsableFragment.setList(usableList);
                mUnusableFragment.setList(unusableList);
                break;
        }
    }


    /**
     * Titles without counts; handleMessage replaces them before the adapter first reads them.
     */
    private String[] mTitles = {"可用优惠券","不可用优惠券"};

    /**
     * Filled only in handleMessage, with the usable page at index 0 and the unusable page at 1;
     * the adapter reports this list's size as its page count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    private ShoppingCartCouponUnusableFragment mUnusableFragment;
    private ShoppingCartCouponUsableFragment mUsableFragment;
    private class MyPagerAdapter extends FragmentPagerAdapter{

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Ids follow the fragment instances, so pages restored after recreation are not reused
         * in place of the fragments built for the loaded data.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(mFragments.get(position));
        }

        /**
         * Has no body, so the superclass's detaching of a page that leaves the offscreen range is
         * skipped.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * The binding class routes clicks on the back row here.
     */
    @SingleClick(1000)
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
