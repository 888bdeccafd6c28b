/*
 * Shows the user's 汤圆 record: the totals gained and used, and a list of entries, all from one
 * sweetDetail request to SweetSoupPresenter. initData binds the views, creates an adapter with no
 * data and then sends the request. handleMessage, on what == 0, fills the totals and replaces the
 * adapter's rows with the bean's list. The two TextViews and the adapter are fields because they
 * are filled after initData returns.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MySweetDetailBean;
import com.rensalor.xhr.mvp.presenter.SweetSoupPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 汤圆明细 (from MySweetActivity): the totals gained and used and the 汤圆 ledger, from sweetDetail.
 */
public class SweetSoupActivity extends BaseActivity<SweetSoupPresenter> implements IView {

    private TextView tvGain;
    private TextView tvUse;
    /**
     * Created without data; rows appear only when handleMessage calls setNewData.
     */
    private BaseQuickAdapter<MySweetDetailBean.dataListBean, BaseViewHolder> adapter;

    public static void jumpToSweetSoupActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SweetSoupActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sweet_soup;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        findViewById(R.id.ll_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGain = findViewById(R.id.tv_gain);
        tvUse = findViewById(R.id.tv_use);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // One row per ledger line, drawn as the points ledger draws its rows.
        adapter = new BaseQuickAdapter<MySweetDetailBean.dataListBean, BaseViewHolder>(R.layout.item_integral_subsidiary) {
            @Override
            protected void convert(BaseViewHolder holder, MySweetDetailBean.dataListBean item) {
                TextView tvNumber = holder.getView(R.id.tv_number);
                holder.setText(R.id.tv_title, item.getTitle());
                // Only positive amounts get a "+"; a negative keeps its own minus sign and zero
                // shows as "0". For example, 5 gives "+5" and -3 gives "-3".
                tvNumber.setText((item.getSweetNum() > 0 ? "+" : "") + item.getSweetNum());
                // Positive amounts are red (#fa3620); zero and negative amounts are black.
                tvNumber.setTextColor(Color.parseColor(item.getSweetNum() > 0 ? "#fa3620" : "#000000"));
                holder.setText(R.id.tv_content, item.getRemark());
                holder.setText(R.id.tv_time, item.getAddTime());
                // The icon gets 7 dp corners, converted to pixels.
                GlideUtils.cornerWith11(SweetSoupActivity.this, item.getIcon(), (ImageView) holder.getView(R.id.iv_icon), XhrCommonUtils.dip2px(7));
            }
        };
        recyclerView.setAdapter(adapter);
        // Sent only after the adapter is set on the list, because the reply fills that adapter.
        mPresenter.sweetDetail(Message.obtain(this, "msg"));
    }

    @Override
    public SweetSoupPresenter obtainPresenter() {
        return new SweetSoupPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Replies with any other code leave the totals and list untouched.
        if (message.what == 0) {
            MySweetDetailBean bean = (MySweetDetailBean) message.obj;
            // Prefixing "" turns the total into a String. If the total were numeric, setText(int)
            // would otherwise read it as a resource id.
            tvGain.setText("" + bean.getGetSweet());
            tvUse.setText("" + bean.getUseSweet());
            // setNewData replaces the rows instead of appending to them.
            adapter.setNewData(bean.getDataList());
        }
    }
}
