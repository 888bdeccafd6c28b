/*
 * Shows one goods category screen for the "type" passed in the launching Intent: initData sends
 * that type to the presenter, and handleMessage takes the resulting list of
 * ClassificationOfGoodsBean. From the first entry it fills a featured-goods header and builds one
 * tab title and one ClassificationOfGoodsFragment per brand. Those titles and fragments sit in
 * parallel lists whose indices match, and SlidingTabLayout binds them to the pager. When a page is
 * selected, its tab title gets the larger text size and the pager takes the page's measured
 * height. Clicks arrive through onViewClicked from the generated binding class.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.BrandListBean;
import com.rensalor.xhr.mvp.entity.ClassificationOfGoodsBean;
import com.rensalor.xhr.mvp.entity.GoodTopListBean;
import com.rensalor.xhr.mvp.entity.TabInfo;
import com.rensalor.xhr.mvp.presenter.ClassificationOfGoodsPresenter;
import com.rensalor.xhr.mvp.ui.adapter.DefaultFragmentPagerAdapter;
import com.rensalor.xhr.mvp.ui.fragment.ClassificationOfGoodsFragment;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.CustomViewsPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ClassificationOfGoodsActivity extends BaseActivity<ClassificationOfGoodsPresenter> implements IView {

    LinearLayout llLeftClick;
    TextView etSearch;
    LinearLayout llRightClick;
    ImageView ivGoods;
    TextView tvTitle;
    TextView tvContent;
    TextView tvTag;
    TextView tvCurrentPrice;
    private String type;
    SlidingTabLayout tabCourse;
    RelativeLayout rlCourseMenu;
    CustomViewsPager viewPager;
    ImageView ivBg;
    private DefaultFragmentPagerAdapter adapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TabInfo> tabInfos = new ArrayList<>();
    private List<ClassificationOfGoodsBean> list = new ArrayList<>();


    /**
     * Callers start the screen here; the type string goes under the "type" key that initData reads
     * back, and it may be null.
     */
    public static void jumpToClassificationOfGoodsActivity(Activity activity, String type){
        Intent intent=new Intent(activity,ClassificationOfGoodsActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and wires clicks to onViewClicked, so those fields are
        // null until this line has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏模式
        XhrCommonUtils.setStatusBarMode(this, 1);
        type=getIntent().getStringExtra("type");
        // The data comes back through handleMessage; initViewPager only attaches a listener, so it
        // does not need the data to be there yet.
        mPresenter.ClassificationOfGoods(Message.obtain(this,"msg"),type);
        initViewPager();
    }

    @Override
    public ClassificationOfGoodsPresenter obtainPresenter() {
        return new ClassificationOfGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_classification_of_goods;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message makes checkNotNull throw rather than show an empty snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only code 0 is handled, and its obj is cast unchecked to a list of
        // ClassificationOfGoodsBean.
        if (message.what == 0){
            list = (List<ClassificationOfGoodsBean>) message.obj;
            // A null obj stops here with the views unchanged, but the list field is now null,
            // which is why the cl_view click checks for null.
            if (list==null){
                return;
            }
            // Only the first entry of the list is used; an empty list changes nothing on screen.
            if (list.size()>0){
                GlideUtils.homeAd(this, list.get(0).getCover(), ivBg, XhrCommonUtils.dp2px(this,8.0F));
                // The header text and image are set only when beNew is present, so otherwise any
                // earlier values stay.
                if (list.get(0).getBeNew() != null) {
                    GlideUtils.homeAd(this, list.get(0).getBeNew().getThumbnail(), ivGoods, XhrCommonUtils.dp2px(this,8.0F));
                    tvTitle.setText(list.get(0).getBeNew().getName());
                    tvContent.setText(list.get(0).getBeNew().getSortDescription());
                    tvCurrentPrice.setText(XhrCommonUtils.format2Decimal(list.get(0).getBeNew().getPrice()));
                }
                // Clearing all three lists before refilling keeps index i of titleList, tabInfos
                // and fragmentList on the same brand when the data arrives again.
                tabInfos.clear();
                fragmentList.clear();
                titleList.clear();
                // Each brand becomes one tab; for example brands with 2, 0 and 5 goods give three
                // titles and three fragments holding 2, 0 and 5 items.
                for (int i = 0; i < list.get(0).getBrandList().size(); i++) {
                    TabInfo tabInfo = new TabInfo();
                    titleList.add(list.get(0).getBrandList().get(i).getName());
                    tabInfo.setTabName(list.get(0).getBrandList().get(i).getName());
                    tabInfos.add(tabInfo);
                    List<GoodTopListBean> data=new ArrayList<>();
                    for (int j=0;j<list.get(0).getBrandList().get(i).getGoodList().size();j++){
                        // Only price, name, thumbnail and id are copied from each good into the
                        // bean handed to the fragment.
                        GoodTopListBean listBean=new GoodTopListBean();
                        listBean.setPrice(list.get(0).getBrandList().get(i).getGoodList().get(j).getPrice());
                        listBean.setName(list.get(0).getBrandList().get(i).getGoodList().get(j).getName());
                        listBean.setThumbnail(list.get(0).getBrandList().get(i).getGoodList().get(j).getThumbnail());
                        listBean.setId(list.get(0).getBrandList().get(i).getGoodList().get(j).getId());
                        data.add(listBean);
                    }
                    fragmentList.add(ClassificationOfGoodsFragment.newInstance(data));
                }
                // With no brands the tabs are never bound, which keeps initTab from reading title
                // view 0 when none exists.
                if (!titleList.isEmpty()) {
                    initTab();
                }
            }
        }
    }

    private void initTab() {
        // Titles and fragments must have the same length and order. The cast works because
        // fragmentList is created as an ArrayList.
        tabCourse.setViewPager(viewPager, titleList.toArray(new String[titleList.size()]), this, (ArrayList<Fragment>) fragmentList);
        // The first tab starts at size 14, the same size onPageSelected gives a selected tab.
        tabCourse.getTitleView(0).setTextSize(14);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.et_search:
                //跳转到搜索
                SearchActivity.jumpToSearchActivity(this,"ClassificationOfGoodsActivity",0);
                break;
            case R.id.ll_right_click:
                needCameraPermission();
                break;
            case R.id.cl_view:
                //进入商品详情
                if (list != null && !list.isEmpty() && list.get(0).getBeNew() != null) {
                    GoodsDetailActivity.jumpToGoodsDetailActivity(this,list.get(0).getBeNew().getId(),-1);
                }
                break;
            default:
                break;
        }
    }
    private void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected tab gets size 14 and all others 12; selecting page 1 of 3 gives 12,
                // 14, 12.
                for (int tab = 0; tab < tabCourse.getTabCount(); tab++) {
                    if (tab == i) {
                        tabCourse.getTitleView(tab).setTextSize(14);
                    } else {
                        tabCourse.getTitleView(tab).setTextSize(12);
                    }
                }
                viewPager.setCurrentItem(i);
                // The pager is resized to the measured height of the selected page's fragment view,
                // so its height follows the current page. The value is a height despite the
                // variable name.
                View page = fragmentList.get(i).getView();
                // A fragment whose view has not been created yet returns null, and the pager then
                // keeps its current height.
                if (page == null) {
                    return;
                }
                int width = page.getMeasuredHeight();
                // This cast needs the pager's parent to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height = width;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * Camera permission is requested at click time; if it is granted ScanActivity opens, and if
     * not a short toast is shown.
     */
    private void needCameraPermission() {
        final RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startActivity(new Intent(ClassificationOfGoodsActivity.this, ScanActivity.class));

                        } else {
                            XhrToastUtil.showTextToastShort(ClassificationOfGoodsActivity.this,"相机权限被拒绝");
                        }
                    }
                });
    }
}
