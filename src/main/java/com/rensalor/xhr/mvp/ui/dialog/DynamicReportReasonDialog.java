/*
 * Lists report reasons in a vertical RecyclerView and hands the tapped reason's text back to the
 * caller. The list and the currently selected reason come in through the constructor. onCreate
 * binds the views and builds the adapter, whose rows mark the one whose text equals that reason. A
 * row tap calls the listener with that row's text and closes the dialog; cancel and close only
 * dismiss. Views are unbound in onStop.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.XhrReportReasonListBean;

import java.util.List;

public class DynamicReportReasonDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    private Unbinder mUnbinder;
    private Context context;
    private OnCloseListener listener;
    /**
     * Entries are shown in the order given. Each entry's getReason() is both the text displayed
     * and the value reported back.
     */
    private List<XhrReportReasonListBean> listBeans;

    /**
     * Compared with each row's text to decide the marker icon. A null reason matches only rows
     * whose text is also null, since TextUtils.equals treats two nulls as equal.
     */
    private String reason;

    private BaseQuickAdapter<XhrReportReasonListBean, BaseViewHolder> baseQuickAdapter;

    public DynamicReportReasonDialog(Activity context, List<XhrReportReasonListBean> listBeans, String reason, OnCloseListener listener) {
        super(context, R.style.FdbDialog);
        ImmersionBar.with(context, this).navigationBarEnable(false).init();
        this.listBeans = listBeans;
        this.context = context;
        this.listener = listener;
        this.reason = reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_report_reason);
        mUnbinder = ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // convert runs each time a row is bound, so the marker is recomputed whenever a row is
        // recycled.
        baseQuickAdapter = new BaseQuickAdapter<XhrReportReasonListBean, BaseViewHolder>(R.layout.item_dialog_dynami_creport_reason) {
            @Override
            protected void convert(BaseViewHolder helper, XhrReportReasonListBean item) {
                helper.setText(R.id.rv_reason, item.getReason());
                // The visibility flag follows this comparison. With reason "A", for example, only
                // rows whose text is "A" get true and every other row gets false.
                if (TextUtils.equals(reason, item.getReason())) {
                    helper.setGone(R.id.iv_temporary_click, true);
                } else {
                    helper.setGone(R.id.iv_temporary_click, false);
                }
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        // setNewData is called after setAdapter, so the data goes into the adapter that is already
        // attached to the list.
        baseQuickAdapter.setNewData(listBeans);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The row is read from the adapter's current data by position, so the text
                    // sent is exactly what that row showed. With no listener, the tap is ignored
                    // and the dialog stays open.
                    listener.onClick(baseQuickAdapter.getData().get(position).getReason());
                    dismiss();
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // EMPTY is skipped and the field is nulled so unbind never runs twice, which would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }

    public interface OnCloseListener {
        /**
         * Receives the chosen row's reason text.
         */
        void onClick(String content);
    }
}
