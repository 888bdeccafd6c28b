/*
 * Shows the tracking history of one shipment. initData reads the express code from the intent,
 * sets up the list, and asks the presenter for the details with a Message tied to this view. The
 * result comes back in handleMessage, which fills the list and the carrier and tracking-number
 * headers. Each row is drawn as a step on a vertical timeline: the first entry is highlighted, and
 * the timeline has no connecting line past either end.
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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ExpressDetailBean;
import com.rensalor.xhr.mvp.presenter.LogisticsInformationPresenter;
import com.rensalor.xhr.utils.DateUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LogisticsInformationActivity extends BaseActivity<LogisticsInformationPresenter> implements IView {


    /**
     * The express code is stored under the "orderId" key, which is the key initData reads back.
     */
    public static void jumpToLogisticsInformationActivity(Activity context, String expressCode) {
        Intent intent = new Intent(context, LogisticsInformationActivity.class);
        intent.putExtra("orderId", expressCode);
        context.startActivity(intent);
    }
    /**
     * These views are assigned by LogisticsInformationActivity_ViewBinding; initRecyclerView and
     * handleMessage both use them.
     */
    LinearLayout llBackClick;
    RecyclerView recyclerView;
    ImageView ivHeadClick;
    TextView tvName;
    TextView tvId;


    private String orderId;
    private BaseQuickAdapter<ExpressDetailBean.DataBean, BaseViewHolder> baseQuickAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_logistics_information; //这个 View 将作为 setContentView() 的参数
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        orderId = getIntent().getStringExtra("orderId");
        initRecyclerView();
        // The Message carries this view as its target, so the presenter can answer through
        // handleMessage. The adapter must already exist by then, which is why initRecyclerView
        // runs first.
        mPresenter.expressDetail(Message.obtain(this, "msg"), orderId);

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<ExpressDetailBean.DataBean, BaseViewHolder>(R.layout.item_logistivsinformation) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressDetailBean.DataBean item) {
                TextView tv_content = helper.getView(R.id.tv_content);
                TextView tv_day = helper.getView(R.id.tv_day);
                TextView tv_time = helper.getView(R.id.tv_time);
                tv_content.setText(item.getContext());
                tv_day.setText(DateUtil.getWantDate(item.getFtime(), "MM-dd"));
                tv_time.setText(DateUtil.getWantDate(item.getFtime(), "HH:mm"));
                // Each branch sets visibility, background and color both ways, because rows are
                // recycled and would otherwise keep a previous row's look.
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.iv_top).setVisibility(View.GONE);
                    helper.getView(R.id.iv_bottom).setBackgroundResource(R.drawable.shape_dash_line_gray);
                    // Row 0 is the latest step: it has no line above it, the current-step icon and
                    // red text (0xfffa3620, an opaque ARGB color).
                    helper.setImageResource(R.id.iv_icon, R.drawable.step_current);
                    tv_content.setTextColor(0xfffa3620);
                } else {
                    helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_top).setBackgroundResource(R.drawable.shape_dash_line_gray);
                    helper.getView(R.id.iv_bottom).setBackgroundResource(R.drawable.shape_dash_line_gray);
                    helper.setImageResource(R.id.iv_icon, R.drawable.step_default);
                    tv_content.setTextColor(0xff989898);
                }
                // Example with three entries: row 0 hides its top line, row 1 shows both lines,
                // and row 2 hides its bottom line. A single entry hides both.
                if (helper.getAdapterPosition() == baseQuickAdapter.getData().size() - 1) {
                    helper.getView(R.id.iv_bottom).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_top).setBackgroundResource(R.drawable.shape_dash_line_gray);
                    helper.getView(R.id.iv_bottom).setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }


    @Override
    public LogisticsInformationPresenter obtainPresenter() {
        return new LogisticsInformationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Only what 0 is handled, and obj is cast to ExpressDetailBean, so any sender of what 0
        // must put that type in obj.
        if (msg.what == 0) {
            ExpressDetailBean expressDetailBean = (ExpressDetailBean) msg.obj;
            // setNewData replaces the whole list, so the rows show only this response.
            baseQuickAdapter.setNewData(expressDetailBean.getData());
            tvName.setText("物流公司：" + expressDetailBean.getCom());
            tvId.setText("快递单号：" + expressDetailBean.getNu());
        }
    }

    /**
     * Bound to ll_back_click by the view binding; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
