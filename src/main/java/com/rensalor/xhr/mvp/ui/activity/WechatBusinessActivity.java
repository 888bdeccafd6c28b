/*
 * Shows the user's WeChat-business level, this month's order count and amount, an HTML explanation
 * and KPI tabs. initData registers with RxBus, enables JavaScript in the WebView, prepares the
 * fragment list and page listener, shows the loading dialog and asks the presenter for data. The
 * reply arrives in handleMessage, which builds the tabs from the level and fills the texts and the
 * WebView. It then posts the bean on RxBus under the tag "WechatBusiness". onDestroy tears down
 * the WebView and unregisters from RxBus.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.WechatBusinessBean;
import com.rensalor.xhr.mvp.presenter.WechatBusinessPresenter;
import com.rensalor.xhr.mvp.ui.fragment.wechatBusinessFriendCollaborationKPIFragment;
import com.rensalor.xhr.mvp.ui.fragment.wechatBusinessGradeKPIFragment;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.AutoHeightViewPager;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class WechatBusinessActivity extends BaseActivity<WechatBusinessPresenter> implements IView {

    /**
     * Tab titles pair one-to-one with the fragments added in handleMessage: two titles for levels
     * up to 3, one for higher levels.
     */
    private String[] mTitles = {"等级KPI考核", "朋友协作KPI"};
    private String[] mTitles1 = {"朋友协作KPI"};

    AutoScaleWidthImageView icon;
    TextView tv_period_of_validity;
    TextView tv_nowOrderNumber;
    TextView tv_nowOrderMoney;
    TextView tv_explain;
    WebView webView;
    SlidingTabLayout slidingTabLayout;
    NestedScrollView scrollView;
    AutoHeightViewPager viewPager;

    /**
     * Created in initData and filled in handleMessage; set to null in onDestroy.
     */
    private ArrayList<Fragment> mFragments = null;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wechat_business;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RxBus.get().register(this);
        XhrCommonUtils.setStatusBarMode(this, 1);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        mFragments = new ArrayList<>();

        // When a page is selected the pager recomputes its height for that page, so a shorter tab
        // does not keep the height of a taller one.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The loading dialog stays up until handleMessage hides it, which happens for any reply
        // code.
        showLoading();
        wechatBusiness();
    }

    /**
     * 界面跳转
     */
    public static void jumpToWechatBusinessActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, WechatBusinessActivity.class));
    }

    @Override
    public WechatBusinessPresenter obtainPresenter() {
        return new WechatBusinessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    private void wechatBusiness() {
        mPresenter.wechatBusiness(Message.obtain(this, "msg"));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        hideLoading();
        switch (message.what) {
            // Only reply code 0 carries a WechatBusinessBean in obj; other codes just dismiss the
            // loading dialog.
            case 0: 
                WechatBusinessBean wechatBusinessBean = (WechatBusinessBean)message.obj;

                // Levels 3 and below, including 0 or negative values, get both the grade KPI and
                // friend-collaboration tabs; higher levels get only the friend-collaboration tab
                // at index 0.
                if(wechatBusinessBean.getMyXhrLevel() <= 3){//不是超级鑫享家  显示等级KPI考核
                    mFragments.add(wechatBusinessGradeKPIFragment.newInstance(viewPager, 0));
                    mFragments.add(wechatBusinessFriendCollaborationKPIFragment.newInstance(viewPager, 1));
                    slidingTabLayout.setViewPager(viewPager, mTitles, this, mFragments);
                }else{
                    mFragments.add(wechatBusinessFriendCollaborationKPIFragment.newInstance(viewPager, 0));
                    slidingTabLayout.setViewPager(viewPager, mTitles1, this, mFragments);
                }
                slidingTabLayout.setIndicatorWidthEqualTitle(true);

                Log.e("getHtmlStr", com.rensalor.xhr.utils.Base64Util.decode(wechatBusinessBean.getHtmlStr()));
                // The HTML comes encoded in the bean and is decoded with Base64Util before
                // loading, with a null base URL and utf-8 encoding.
                webView.loadDataWithBaseURL(null, com.rensalor.xhr.utils.Base64Util.decode(wechatBusinessBean.getHtmlStr()), "text/html", "utf-8", null);
                String levelName = "";
                // Levels 1 to 4 choose the badge and name; any other level leaves the icon
                // unchanged and the name empty.
                switch (wechatBusinessBean.getMyXhrLevel()){
                    case 1:
                        icon.setBackgroundResource(R.drawable.wechat_business_level);
                        levelName = "初级鑫享家";
                        break;
                    case 2:
                        icon.setBackgroundResource(R.drawable.wechat_business_level2);
                        levelName = "中级鑫享家";
                        break;
                    case 3:
                        icon.setBackgroundResource(R.drawable.wechat_business_level3);
                        levelName = "高级鑫享家";
                        break;
                    case 4:
                        icon.setBackgroundResource(R.drawable.wechat_business_level4);
                        levelName = "超级鑫享家";
                        break;
                    default:
                        break;
                }

                String nextXhrLevelName = "";
                switch (wechatBusinessBean.getNextXhrLevel()){
                    case 1:
                        nextXhrLevelName = "初级";
                        break;
                    case 2:
                        nextXhrLevelName = "中级";
                        break;
                    case 3:
                        nextXhrLevelName = "高级";
                        break;
                    case 4:
                        nextXhrLevelName = "超级";
                        break;
                    default:
                        break;
                }

                tv_period_of_validity.setText(levelName);
                tv_nowOrderNumber.setText("本月完成订单："+wechatBusinessBean.getNowOrderNumber()+"单");
                tv_nowOrderMoney.setText("本月完成金额：¥ "+wechatBusinessBean.getNowOrderMoney());
                // For example, with next level 3 this reads "本月KPI已达成高级成就，下月将成为高级鑫享家。"; an unknown
                // next level leaves the level word empty.
                tv_explain.setText("本月KPI已达成"+nextXhrLevelName+"成就，下月将成为"+nextXhrLevelName+"鑫享家。");
                if(wechatBusinessBean.getMyXhrLevel() == 4){
                    //超级鑫享家则下方说明隐藏
                    tv_explain.setVisibility(View.GONE);
                }
                // Posted after the views are filled, so subscribers to this tag receive the same
                // bean the screen just showed.
                RxBus.get().post("WechatBusiness", wechatBusinessBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_left_click:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is emptied, its history cleared and it is removed from its parent before
        // destroy(), so it is detached when destroyed.
        mFragments.clear();
        mFragments = null;
        if(null != webView){
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Releases the RxBus registration taken in initData.
        RxBus.get().unregister(this);
    }
}
