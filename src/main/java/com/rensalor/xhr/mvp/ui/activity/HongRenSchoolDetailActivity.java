/*
 * Shows one lesson. initData finds the views, wires the back row and asks the presenter for the
 * lesson named by the "id" extra. handleMessage then fills the title, time and WebView from the
 * reply. The views are looked up before the request is sent, so they exist by the time the reply
 * reaches handleMessage.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.SchoolDetails;
import com.rensalor.xhr.mvp.presenter.HongRenSchoolDetailPresenter;
import com.rensalor.xhr.utils.Base64Util;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 红人学院 lesson (from HongRenSchoolActivity): the lesson "id" extra, loaded with schooldetails.
 */
public class HongRenSchoolDetailActivity extends BaseActivity<HongRenSchoolDetailPresenter> implements IView {

    /**
     * Assigned with findViewById in initData rather than by a binding class.
     */
    private TextView tvTitle;
    private TextView tvTime;
    private WebView webView;

    public static void jumpToHongRenSchoolDetailActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, HongRenSchoolDetailActivity.class);
        // The key "id" must match the one initData reads back.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hong_ren_school_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        webView = findViewById(R.id.webView);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter unchanged.
        mPresenter.schooldetails(Message.obtain(this, "msg"), getIntent().getStringExtra("id"));
    }

    @Override
    public HongRenSchoolDetailPresenter obtainPresenter() {
        return new HongRenSchoolDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only code 0 is handled; any other code is ignored.
        if (message.what == 0) {
            SchoolDetails details = (SchoolDetails) message.obj;
            tvTitle.setText(details.getTitle());
            tvTime.setText(details.getCreateTime());
            // The content field holds Base64 text; it is decoded to HTML and shown as UTF-8
            // text/html, with null base and history URLs.
            webView.loadDataWithBaseURL(null, Base64Util.decode(details.getContent()), "text/html", "UTF-8", null);
        }
    }
}
