/*
 * Shows a library of shared materials as one tab per category, each tab backed by a
 * ShareMaterialFragment in a ViewPager. initData asks the presenter for the category list using
 * the current search key; the reply in handleMessage rebuilds every tab and fragment and selects a
 * tab. Selecting a tab posts an EventMaterialFresh carrying that category's id and the search key
 * for the fragments to load. A search screen started from the right button returns a new key
 * through onActivityResult, which repeats the request and rebuilds the tabs.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventMaterialFresh;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;
import com.rensalor.xhr.mvp.entity.TabInfo;
import com.rensalor.xhr.mvp.presenter.MaterialLibraryPresenter;
import com.rensalor.xhr.mvp.ui.adapter.DefaultFragmentPagerAdapter;
import com.rensalor.xhr.mvp.ui.fragment.ShareMaterialFragment;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 素材库
 *
 */
public class MaterialLibraryActivity extends BaseActivity<MaterialLibraryPresenter> implements IView {
    public static void jumpToMaterialLibraryActivity(Activity activity) {
        activity.startActivity(new Intent(activity,MaterialLibraryActivity.class));
    }

    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.tab_course)
    TabLayout tabCourse;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private  List<TabInfo> tabInfos=new ArrayList<>();
    private  List<TabInfo> newTabInfos=new ArrayList<>();//Tab标题
    /**
     * Index of the tab to select after a rebuild; it is never reassigned in this class, so the
     * first tab is the one that gets selected.
     */
    private int postionsrcoll=-1;
    /**
     * Search text sent with the category request and with every tab event; it starts empty and is
     * replaced only by a search result.
     */
    private String key;

        @Override
        public int initView(Bundle savedInstanceState) {
            return R.layout.activity_material_library;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            XhrCommonUtils.setStatusBarMode(MaterialLibraryActivity.this, 1);
            initTab();
            key="";
            // key must be set before the request, because requestHttpData sends it and the tab
            // listener reads it later.
            requestHttpData();
        }

        private void requestHttpData() {
            // The loading dialog opened here is closed by hideLoading.
            LoadingDialogUtil.show(this);
            mPresenter.shareMaterial(Message.obtain(this, "msg"),"",key,"1","10000");
        }

        private void initTab() {
            tabCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The event carries the id from tabInfos, which works because tabs and
                    // tabInfos are built in the same order, one tab per category.
                    if (tab.getPosition()!=0){
                        if (tabInfos!=null&&tabInfos.size()>0){
                            EventBus.getDefault().post(new EventMaterialFresh(tabInfos.get(tab.getPosition()).getId(),key));
                        }
                    }else{
                        EventBus.getDefault().post(new EventMaterialFresh(tabInfos.get(0).getId(),key));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    @Override
    public MaterialLibraryPresenter obtainPresenter() {
        return new MaterialLibraryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Message what 0 carries the category response; a null response leaves the
                // existing tabs in place.
                ShopMetaierBean businessShopBean = (ShopMetaierBean) message.obj;
                if(businessShopBean==null){
                    return;
                }
                if (tabInfos!=null){
                    // tabInfos still refers to the previous response's list, so it is cleared
                    // along with the fragments and titles before being replaced, and every list
                    // starts empty for the rebuild.
                    tabInfos.clear();
                }
                fragmentList.clear();
                newTabInfos.clear();
                tabInfos=businessShopBean.getXhrCategoryList();
                if (tabInfos!=null&&tabInfos.size()>0){
                    // For each category, one title entry and one fragment are added, so with three
                    // categories there are three tabs and three fragments at matching indexes.
                    for (int i=0;i<tabInfos.size();i++){
                        TabInfo tab = new TabInfo();
                        tab.setTabName(tabInfos.get(i).getName());
                        newTabInfos.add(tab);
                        fragmentList.add(ShareMaterialFragment.newInstance());
                    }
                }
                DefaultFragmentPagerAdapter adapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, newTabInfos);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(1);
                tabCourse.setupWithViewPager(viewPager);
                // An empty category list gives zero tabs, so there is no tab to select and no
                // event is posted.
                if (tabCourse.getTabCount()==0){
                    return;
                }
                if (postionsrcoll==-1){
                    tabCourse.getTabAt(0).select();
                }else{
                    tabCourse.getTabAt(postionsrcoll).select();
                }
        }
    }

    @OnClick({R.id.ll_left_click, R.id.ll_right_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.ll_right_click:
                SearchActivity.jumpToSearchActivityForResult(this,"MatterialLibraryActivity",0,1);
                break;
            default:
                break;
        }
    }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != RESULT_OK) return;
            // Request code 1 matches the last argument passed to SearchActivity in onViewClicked;
            // the returned "key" replaces the search text and the whole category list is requested
            // and rebuilt again.
            if (requestCode == 1) {//搜索
                key=data.getExtras().getString("key");
                requestHttpData();
            }
        }
}
