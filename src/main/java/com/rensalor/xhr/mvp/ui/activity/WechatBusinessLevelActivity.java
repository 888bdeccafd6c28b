/*
 * Shows a horizontal strip of cards and handles a tap on the back area. initData sets the status
 * bar and builds the list once. It uses a ScaleLayoutManager that does not wrap around and a
 * BaseQuickAdapter fed with the strings from ImageUtil.imageUrls1. A CenterSnapHelper makes each
 * scroll settle on one card. The view fields are filled by ButterKnife.bind in onCreate, and
 * onViewClicked is reached only through the click listeners that this binding attaches.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.WechatBusinessLevelPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.falls.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class WechatBusinessLevelActivity extends BaseActivity<WechatBusinessLevelPresenter> implements IView{
    LinearLayout llLeftClick;
    RecyclerView recyclerView;
    TextView   tvShareNumber;
    TextView   tvShareNumberClick;
    TextView   tvSignInNumber;
    TextView   tvSignInNumberClick;
    TextView   tvFansShareNumber;
    TextView   tvFansShareNumberClick;
    TextView   tvFansEffectiveShareNumber;
    TextView   tvFansEffectiveShareNumberClick;
    TextView   tvExplain;
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;

    /**
     * Data source handed to the adapter; it is filled only in initRecyclerView, which initData
     * calls once.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Starts this screen without extras, because nothing is read back from the intent.
     */
    public static void jumpToWechatBusinessLevelActivity(Activity activity){
        Intent intent = new Intent(activity,WechatBusinessLevelActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wechat_business_level;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The second argument is 15dp converted to pixels and used as the gap between cards;
        // setInfinite(false) makes scrolling stop at the first and last card instead of looping.
        ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(this, XhrCommonUtils.dip2px(15));
        scaleLayoutManager.setInfinite(false);
        //每个大小都一样
        scaleLayoutManager.setMinScale(1);
        recyclerView.setLayoutManager(scaleLayoutManager);
        // convert leaves each row as the plain item layout, so the URL strings only decide how
        // many cards appear; N strings give N cards.
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wechat_business_level) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        String[] imageUrls = ImageUtil.imageUrls1;
        for (String imageUrl : imageUrls) {
            list.add(imageUrl);
        }
        // setNewData passes the filled list to the adapter and redraws the strip with one card per
        // string.
        baseQuickAdapter.setNewData(list);
        // Makes a scroll or fling come to rest with one card centred in the RecyclerView.
        CenterSnapHelper mSnapHelper = new CenterSnapHelper();
        mSnapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public WechatBusinessLevelPresenter obtainPresenter() {
        return new WechatBusinessLevelPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message code is matched, so every message from the presenter falls through to default
        // and is ignored.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click routing through WechatBusinessLevelActivity_ViewBinding,
        // which searches the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Only the back area has a case here; taps on the four counter links also arrive, match no
     * case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
        }
    }




}
