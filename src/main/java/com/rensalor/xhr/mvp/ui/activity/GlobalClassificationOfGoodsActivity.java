/*
 * Shows one product category: a header with the cover image and a featured new product, then one
 * tab per brand, where each page is a fragment listing that brand's goods. initData sends the
 * category type from the launch intent to the presenter and attaches the pager's page listener.
 * The response arrives in handleMessage with what == 0. Only the first element of the returned
 * list is used; its brands fill titleList, tabInfos and fragmentList, and initTab hands the titles
 * and fragments to the tab layout. Selecting a page enlarges its tab title and sets the pager
 * height to that page's view height.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.rensalor.xhr.mvp.entity.ClassificationOfGoodsBean;
import com.rensalor.xhr.mvp.entity.GoodTopListBean;
import com.rensalor.xhr.mvp.entity.TabInfo;
import com.rensalor.xhr.mvp.presenter.ClassificationOfGoodsPresenter;
import com.rensalor.xhr.mvp.ui.adapter.DefaultFragmentPagerAdapter;
import com.rensalor.xhr.mvp.ui.fragment.GlobalClassificationOfGoodsFragment;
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

public class GlobalClassificationOfGoodsActivity extends BaseActivity<ClassificationOfGoodsPresenter> implements IView {

    private String type;
    LinearLayout llLeftClick;
    TextView etSearch;
    LinearLayout llRightClick;
    TextView tvTitle;
    ImageView ivBg;
    ImageView ivGoods;
    TextView tvContent;
    TextView tvTag;
    TextView tvCurrentPrice;
    RelativeLayout rlCourseMenu;
    SlidingTabLayout tabCourse;
    CustomViewsPager viewPager;
    /**
     * titleList, fragmentList and tabInfos are parallel: index i holds brand i's title, its
     * fragment and its tab info. All three are cleared together before they are refilled.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private DefaultFragmentPagerAdapter adapter;
    private List<TabInfo> tabInfos = new ArrayList<>();

    /**
     * This list is replaced by each response and becomes null when the response carries none,
     * which is why onViewClicked checks for null as well as for empty.
     */
    private List<ClassificationOfGoodsBean> list = new ArrayList<>();

    public static void jumpToClassificationOfGoodsActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, GlobalClassificationOfGoodsActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_classification_of_goods_global;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);

        // The type extra written by jumpToClassificationOfGoodsActivity is read here and sent to
        // the presenter as the category.
        type = getIntent().getStringExtra("type");
        mPresenter.globalClassificationOfGoods(Message.obtain(this, "msg"), type);

        initViewPager();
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

        if (message.what == 0) {
            list = (List<ClassificationOfGoodsBean>) message.obj;
            if (list == null) {
                return;
            }

            // An empty list leaves the header and the tabs as they were.
            if (list.size() > 0) {
                GlideUtils.homeAd(this, list.get(0).getCover(), ivBg, XhrCommonUtils.dp2px(this, 8));   //展示头部的图片
                // The featured product's image, name, description and price are filled only when a
                // new product is present; otherwise those views keep their earlier content.
                if(list.get(0).getBeNew() != null){
                    GlideUtils.homeAd(this, list.get(0).getBeNew().getThumbnail(), ivGoods, XhrCommonUtils.dp2px(this, 8));

                    tvTitle.setText(list.get(0).getBeNew().getName());
                    tvContent.setText(list.get(0).getBeNew().getSortDescription());
                    tvCurrentPrice.setText(XhrCommonUtils.format2Decimal(list.get(0).getBeNew().getPrice()));
                }


                tabInfos.clear();
                fragmentList.clear();
                titleList.clear();
                //创建tab对象和Fragment对象，并把TabInfo添加到集合
                for (int i = 0; i < list.get(0).getBrandList().size(); i++) {
                    TabInfo temp = new TabInfo();
                    titleList.add(list.get(0).getBrandList().get(i).getName());
                    temp.setTabName(list.get(0).getBrandList().get(i).getName());
                    tabInfos.add(temp);

                    List<GoodTopListBean> topList = new ArrayList<>();

                    for (int j = 0; j < list.get(0).getBrandList().get(i).getGoodList().size(); j++) {
                        GoodTopListBean bean = new GoodTopListBean();
                        bean.setPrice(list.get(0).getBrandList().get(i).getGoodList().get(j).getPrice());
                        bean.setName(list.get(0).getBrandList().get(i).getGoodList().get(j).getName());
                        bean.setThumbnail(list.get(0).getBrandList().get(i).getGoodList().get(j).getThumbnail());
                        bean.setId(list.get(0).getBrandList().get(i).getGoodList().get(j).getId());

                        topList.add(bean);
                    }

                    //初始化并添加Fragment
                    fragmentList.add(GlobalClassificationOfGoodsFragment.newInstance(topList));
                }


                initTab();
            }
        }
    }

    @Override
    public ClassificationOfGoodsPresenter obtainPresenter() {
        return new ClassificationOfGoodsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void initTab() {
        // Without brands there is no tab: setViewPager refuses empty titles and tab 0 is missing.
        if (titleList.isEmpty()) {
            return;
        }
        // fragmentList was created as an ArrayList, so this cast holds.
        tabCourse.setViewPager(viewPager, titleList.toArray(new String[titleList.size()]), this, (ArrayList<Fragment>) fragmentList);
        // Tab 0 starts at 14, the size used for the selected tab. The other tabs are set to 12
        // only on the first page change.
        tabCourse.getTitleView(0).setTextSize(14);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_view:
                // 数据未加载或没有新品时不跳转
                if (list != null && !list.isEmpty() && list.get(0).getBeNew() != null) {
                    GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(this, list.get(0).getBeNew().getId(), -1);
                }
                break;
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_right_click:
                // The scanner opens only after camera permission is granted.
                needCameraPermission();
                break;
            case R.id.et_search:
                SearchActivity.jumpToSearchActivity(this, "ClassificationOfGoodsActivity", 0);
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
                // The selected tab's title is set to 14 and every other title to 12.
                for (int j = 0; j < tabCourse.getTabCount(); j++) {
                    if (j == i) {
                        tabCourse.getTitleView(j).setTextSize(14);
                    } else {
                        tabCourse.getTitleView(j).setTextSize(12);
                    }
                }

                viewPager.setCurrentItem(i);

                // The pager is resized to the measured height of the view of fragment i, so its
                // height follows the selected page.
                int height = fragmentList.get(i).getView().getMeasuredHeight();

                //改变viewPager高
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                // The height is written into the pager's existing LinearLayout params and then
                // reapplied so that it takes effect.
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void needCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean for the camera request: true opens ScanActivity, and
        // false shows a toast.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startActivity(new Intent(GlobalClassificationOfGoodsActivity.this, ScanActivity.class));
                } else {
                    XhrToastUtil.showTextToastShort(GlobalClassificationOfGoodsActivity.this, "相机权限被拒绝");
                }
            }
        });
    }
}
