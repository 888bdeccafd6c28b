/*
 * Shows a vertical list of school lessons and opens a lesson's detail page when a row is tapped.
 * initData sets up the list and adapter, then asks the presenter for the list. The presenter
 * answers through handleMessage, where code 0 carries the rows that replace the adapter's data and
 * decide whether the no-data layout shows. rvList and layoutNoHttp are filled in by
 * HongRenSchoolActivity_ViewBinding, and initData dereferences rvList, so that binding must run
 * before initData.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.SchoollistBean;
import com.rensalor.xhr.mvp.presenter.HongRenSchoolPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 红人学院: the school list from HongRenSchoolPresenter.schoollist, first page of 10; a lesson opens
 * HongRenSchoolDetailActivity.
 */
public class HongRenSchoolActivity extends BaseActivity<HongRenSchoolPresenter> implements IView {

    /**
     * Package-private so the binding class in this package can assign it; the binding sets it back
     * to null in unbind.
     */
    RecyclerView rvList;
    LinearLayout layoutNoHttp;

    /**
     * Created in initData before the request is sent, so it already exists when handleMessage
     * receives the reply.
     */
    private BaseQuickAdapter<SchoollistBean, BaseViewHolder> mAdapter;

    public static void jumpToHongRenSchoolActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HongRenSchoolActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hong_ren_school;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // convert fills one row per SchoollistBean; rows are recycled, so every view in the row is
        // set again on each call.
        mAdapter = new BaseQuickAdapter<SchoollistBean, BaseViewHolder>(R.layout.item_hong_ren_school) {
            @Override
            protected void convert(BaseViewHolder helper, SchoollistBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                // The last argument is 7 dp converted to pixels for this screen's density.
                GlideUtils.cornerWith11(HongRenSchoolActivity.this, item.getCover(), (ImageView) helper.getView(R.id.iv_image), XhrCommonUtils.dip2px(7));
            }
        };
        // A lesson opens its page.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row's id is what the
                // detail page receives as its "id" extra.
                HongRenSchoolDetailActivity.jumpToHongRenSchoolDetailActivity(HongRenSchoolActivity.this, mAdapter.getData().get(position).getId());
            }
        });
        rvList.setAdapter(mAdapter);
        // Message.obtain(this, ...) addresses the reply to this view's handleMessage; page "1" and
        // size "10" are passed as strings.
        mPresenter.schoollist(Message.obtain(this, "msg"), "1", "10");
    }

    @Override
    public HongRenSchoolPresenter obtainPresenter() {
        return new HongRenSchoolPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                // For code 0, obj is a List<SchoollistBean>. Null or empty shows the no-data layout.
                List<SchoollistBean> list = (List<SchoollistBean>) message.obj;
                layoutNoHttp.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
                mAdapter.setNewData(list);
                break;
        }
    }

    /**
     * Called by the back row's click listener in the binding class.
     */
    public void onViewClicked() {
        finish();
    }
}
